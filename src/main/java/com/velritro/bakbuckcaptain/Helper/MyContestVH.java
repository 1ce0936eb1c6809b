/*
 * Holds a contest list row's three text views, which ButterKnife.bind fills when the holder is
 * created.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.R;

public class MyContestVH extends RecyclerView.ViewHolder {

    /**
     * All three bindings are optional, so a row layout missing an ID leaves that field null.
     */
    @BindView(R.id.tv_question)
    @Nullable
    TextView tv_question;


    @BindView(R.id.tv_status)
    @Nullable
    TextView tv_status;

    @BindView(R.id.tv_sr_no)
    @Nullable
    TextView tv_sr_no;

    public MyContestVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
