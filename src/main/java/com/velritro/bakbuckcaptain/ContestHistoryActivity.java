/*
 * Shows the contests saved in the local Room database as a vertical list, and reloads that list
 * each time the screen resumes. An AsyncTask runs the query, and its result becomes a new
 * ContestHistoryAdapter. The floating button opens CreateContestActivity so the user can make
 * another contest.
 */
package com.velritro.bakbuckcaptain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velritro.bakbuckcaptain.Adapters.ContestHistoryAdapter;
import com.velritro.bakbuckcaptain.Room.Contest;
import com.velritro.bakbuckcaptain.Room.LocalDatabase;

import java.util.List;

/**
 * Lists the contests saved on the device; each row uploads its contest (ContestHistoryAdapter).
 */
public class ContestHistoryActivity extends AppCompatActivity {

    private Context mContext;

    @BindView(R.id.recycler_contest_history)
    RecyclerView recycler_contest_history;
    @BindView(R.id.fab_create_contest)
    FloatingActionButton fab_create_contest;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_history);
        ButterKnife.bind(this);

        mContext = this;
        toolbar.setTitle(getString(R.string.txt_hintSavedContests));
        toolbar.setTitleTextColor(Color.WHITE);
        recycler_contest_history.setLayoutManager(new LinearLayoutManager(mContext));

        fab_create_contest.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CreateContestActivity.class);
            // The value "createcontent" matches neither "youtubecontainer" nor "websitecontainer",
            // and no "posturl" extra is set, so CreateContestActivity opens its four-step contest
            // wizard rather than the browser used for posts.
            intent.putExtra("check", "createcontent");
            startActivity(intent);
        });
    }

    // Reloads on every return, so a contest saved meanwhile shows up.
    @Override
    protected void onResume() {
        super.onResume();
        populateLocalContests();
    }

    /**
     * Reads the saved contests off the main thread, then shows them. Also called by the adapter
     * after an uploaded contest is deleted.
     */
    public void populateLocalContests() {
        new GetLocalContests().execute();
    }

    /**
     * The Room query runs on a background thread, and the list comes back on the main thread in
     * onPostExecute, where the RecyclerView can be changed.
     */
    private class GetLocalContests extends AsyncTask<Void, Integer, List<Contest>> {

        @Override
        protected List<Contest> doInBackground(Void... voids) {
            return LocalDatabase.getInstance(mContext).contestDao().getAll();
        }

        @Override
        protected void onPostExecute(List<Contest> contests) {
            // Each load sets a fresh adapter that replaces the old list in full, so contests saved
            // or deleted since the last load show correctly without any diffing.
            recycler_contest_history.setAdapter(new ContestHistoryAdapter(ContestHistoryActivity.this, contests));
        }
    }
}
