/*
 * Holds a list row's two container views, which ButterKnife.bind fills from the row's view when
 * the holder is created.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.R;

public class LoaderVH extends RecyclerView.ViewHolder {

    /**
     * Optional: a row layout without this ID leaves the field null, so callers must check it
     * before use.
     */
    @BindView(R.id.ll_progressContainer)
    @Nullable
    LinearLayout ll_progressContainer;

    @BindView(R.id.ll_postContainer)
    @Nullable
    LinearLayout ll_postContainer;

    public LoaderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
