/*
 * Shows a screen whose one button opens ReviewCompetitionActivity. Its view field is injected by
 * ButterKnife from activity_review_list.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReviewListActivity extends AppCompatActivity {

    // Widgets

    @BindView(R.id.btn_review_competition)
    Button btn_review_competition;

    /**
     * Set to this activity in onCreate and used as the Context for the Intent built in the click
     * listener.
     */
    private Context mContext;

    //region ACTIVITY_LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        // Must follow setContentView, because binding searches the inflated layout.
        // btn_review_competition stays null until this returns.
        ButterKnife.bind(this);
        mContext = ReviewListActivity.this;
        btn_review_competition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReviewCompetitionActivity.class);
                ReviewListActivity.this.startActivity(intent);
            }
        });
    }
    //endregion


}//end class
