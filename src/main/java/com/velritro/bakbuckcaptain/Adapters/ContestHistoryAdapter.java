/*
 * Lists contests saved in the local Room database, and lets each row be uploaded to the server or
 * deleted. An upload tap while online locks the row's button and runs UploadFileToServer, which
 * posts the question as a multipart form. If the question is saved, an "mcq-image" question starts
 * four UploadImageFileToServer tasks, one per option image; every other type goes straight to
 * deleteContest. deleteContest shows success and, after two seconds, runs ContestDeleteTask, which
 * removes the contest and asks ContestHistoryActivity to reload the list. Every failure path ends
 * in exitCreateContest, which unlocks the button for a retry.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velritro.bakbuckcaptain.ContestHistoryActivity;
import com.velritro.bakbuckcaptain.Helper.Config;
import com.velritro.bakbuckcaptain.Helper.FileUtils;
import com.velritro.bakbuckcaptain.Helper.Multipart;
import com.velritro.bakbuckcaptain.R;
import com.velritro.bakbuckcaptain.Room.Contest;
import com.velritro.bakbuckcaptain.Room.LocalDatabase;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestHistoryAdapter extends RecyclerView.Adapter<ContestHistoryAdapter.ViewHolder> {
    /**
     * Held by reference. After a deletion the adapter relies on the activity's reload to refresh
     * what is shown.
     */
    private List<Contest> contestList;
    private Context mContext;
    /**
     * Supplies the user token that both upload tasks pass to Multipart.
     */
    private SharedPreferences sharedPreferences;
    private FirebaseAnalytics mFirebaseAnalytics;
    /** Question ids with an option image that was not saved; read by the task for position 3. */
    private Set<Integer> failedImageUploads = new HashSet<>();

    /**
     * mContext must be a ContestHistoryActivity, because ContestDeleteTask casts it to call
     * populateLocalContests. The preferences file is opened with mode 0, which is private mode.
     */
    public ContestHistoryAdapter(Context mContext, List<Contest> contestList) {
        this.contestList = contestList;
        this.mContext = mContext;
        sharedPreferences = mContext.getSharedPreferences(Config.SHAREDPREF, 0);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_contest_history_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Fills the question, the channel name and the channel image, with a placeholder shown while
     * loading and on error. The click listeners capture position at bind time, so they act on the
     * contest at that index when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_question.setText(contestList.get(position).getQuestion());
        viewHolder.tv_categoryname.setText(contestList.get(position).getChannel_name());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);
        Glide.with(mContext.getApplicationContext())
                .load(contestList.get(position).getChannel_image())
                .apply(requestOptions)
                .into(new DrawableImageViewTarget(viewHolder.iv_channel_image));

        viewHolder.iv_delete_contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the local contest without uploading it. The task reloads the list when
                // it finishes.
                new ContestDeleteTask(contestList.get(position)).execute();
            }
        });

        viewHolder.ll_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When offline, the tap does nothing and the row stays unchanged.
                if (Config.isOnline()) {
                    viewHolder.progressBar_upload.setVisibility(View.VISIBLE);
                    viewHolder.iv_upload.setVisibility(View.GONE);
                    viewHolder.tv_upload.setText(mContext.getString(R.string.txt_hintUploadProgress));
                    // Disabling the button stops a second tap from starting another upload of the
                    // same contest while this one runs.
                    viewHolder.ll_upload.setEnabled(false);
                    viewHolder.ll_upload.setBackground(mContext.getResources().getDrawable(R.drawable.roundsubmitgrey));

                    //Service api call for contest create
                    new UploadFileToServer(contestList.get(position), viewHolder).execute();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contestList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar_upload)
        ProgressBar progressBar_upload;
        @BindView(R.id.iv_channel_image)
        ImageView iv_channel_image;
        @BindView(R.id.iv_delete_contest)
        ImageView iv_delete_contest;
        @BindView(R.id.iv_upload)
        ImageView iv_upload;
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_categoryname)
        TextView tv_categoryname;
        @BindView(R.id.tv_upload)
        TextView tv_upload;
        @BindView(R.id.ll_upload)
        LinearLayout ll_upload;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the failed state and re-enables the button so the user can retry. Both the spinner and
     * the upload icon are hidden, so only the text tells the result.
     */
    private void exitCreateContest(final ViewHolder viewHolder) {
        viewHolder.progressBar_upload.setVisibility(View.GONE);
        viewHolder.iv_upload.setVisibility(View.GONE);
        viewHolder.tv_upload.setText(mContext.getString(R.string.txt_hintUploadFailed));
        viewHolder.ll_upload.setEnabled(true);
        viewHolder.ll_upload.setBackground(mContext.getResources().getDrawable(R.drawable.roundpurplesubmit));
    }

    /**
     * Posts a contest's question and answer fields. The result is the raw server response, or null
     * if anything went wrong.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        Contest contestData;
        ViewHolder viewHolder;

        public UploadFileToServer(Contest contestData, ViewHolder viewHolder) {
            this.contestData = contestData;
            this.viewHolder = viewHolder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            Log.d("progress", progress[0] + "");
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Question, answer_description and options a to d are trimmed and URL-encoded as UTF-8.
         * The other fields are sent as stored. Any exception is caught, including a
         * NullPointerException from trimming a null field or an error while resolving the media
         * file. That exception leaves responseString null, which onPostExecute treats as a
         * failure.
         */
        private String uploadFile() {
            String responseString = null;

            try {
                String charset = "UTF-8";
                String url = Config.BASE_URL + "submitQuestion";
                Multipart multipart = new Multipart(url, sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));

                multipart.addFormField("channel_id", contestData.getChannel_id());
                multipart.addFormField("question", URLEncoder.encode(contestData.question.trim(), charset));
                multipart.addFormField("answer_type", contestData.answer_type);
                multipart.addFormField("answer_description", URLEncoder.encode(contestData.answer_description.trim(), charset));
                multipart.addFormField("answer", contestData.answer);
                multipart.addFormField("media_type", contestData.media_type);
                multipart.addFormField("a", URLEncoder.encode(contestData.a.trim(), charset));
                multipart.addFormField("b", URLEncoder.encode(contestData.b.trim(), charset));
                multipart.addFormField("c", URLEncoder.encode(contestData.c.trim(), charset));
                multipart.addFormField("d", URLEncoder.encode(contestData.d.trim(), charset));
                // Every media type but "none" (image, audio) attaches its file from the media column.
                if (!contestData.media_type.equals("none")) {
                    multipart.addFilePart("media", FileUtils.getFile(mContext, Uri.parse(contestData.media)));
                }
                // The response text from finish() becomes the task result passed to onPostExecute.
                responseString = multipart.finish();
                return responseString;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        /**
         * Runs on the UI thread with the response. It expects JSON with a boolean "status" and an
         * int "data" holding the new question id. "data" is read before "status" is checked. A
         * reply without an int "data" therefore throws JSONException, and the catch resets the row
         * to failed. For example, {"status":true,"data":42} on a plain "mcq" question deletes the
         * local contest, while on "mcq-image" it starts four image uploads for question 42.
         */
        @Override
        protected void onPostExecute(final String result) {
            Log.d("resut", result + "");

            if (result != null) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    boolean status = jsonObj.getBoolean("status");
                    final int questionid = jsonObj.getInt("data");
                    if (status) {
                        // For "mcq-image" the four option images go up as separate tasks, with
                        // positions 0 to 3 paired with options "a" to "d". Other answer types are
                        // done here and the local contest is deleted.
                        if (contestData.answer_type.equals("mcq-image")) {
                            new UploadImageFileToServer(questionid, "a", 0, contestData, viewHolder).execute();
                            new UploadImageFileToServer(questionid, "b", 1, contestData, viewHolder).execute();
                            new UploadImageFileToServer(questionid, "c", 2, contestData, viewHolder).execute();
                            new UploadImageFileToServer(questionid, "d", 3, contestData, viewHolder).execute();
                        } else {
                            deleteContest(viewHolder, contestData);

                        }
                    } else {
                        exitCreateContest(viewHolder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    exitCreateContest(viewHolder);
                }
            } else {
                exitCreateContest(viewHolder);
            }
        }
    }

    /**
     * Uploads one option image for a question id the server has already returned. position chooses
     * both the image column and its place in the success check.
     */
    private class UploadImageFileToServer extends AsyncTask<Void, Integer, String> {

        int contestid;
        String option;
        int position;
        Contest contestData;
        ViewHolder viewHolder;


        public UploadImageFileToServer(int contestid, String option, int position, Contest contestData, ViewHolder viewHolder) {

            this.contestid = contestid;
            this.option = option;
            this.position = position;
            this.contestData = contestData;
            this.viewHolder = viewHolder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            Log.d("progress", progress[0] + "");
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Positions 0 to 3 read image_a to image_d. The file is sent as "media", with the question
         * id, type "question" and the option letter. As in the question upload, any exception
         * results in null.
         */
        private String uploadFile() {
            String responseString = null;

            try {
                Uri fileUri = null;
                switch (position) {
                    case 0:
                        fileUri = Uri.parse(contestData.getImage_a());
                        break;
                    case 1:
                        fileUri = Uri.parse(contestData.getImage_b());
                        break;
                    case 2:
                        fileUri = Uri.parse(contestData.getImage_c());
                        break;
                    case 3:
                        fileUri = Uri.parse(contestData.getImage_d());
                        break;
                }

                String url = Config.BASE_URL + "mediaUploader";
                Multipart multipart = new Multipart(url, sharedPreferences.getString(Config.SHARED_USERTOKEN, ""));

                multipart.addFormField("id", String.valueOf(contestid));
                multipart.addFormField("type", "question");
                multipart.addFormField("option", option);
                multipart.addFilePart("media", FileUtils.getFile(mContext, fileUri));
                responseString = multipart.finish();
                return responseString;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(final String result) {
            Log.d("resut", result + "");

            // An option counts as saved only when the response is JSON with status true.
            boolean saved = false;
            try {
                saved = result != null && new JSONObject(result).getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (saved) {

                // Only the task for position 3, which runs last, changes the row. It deletes the
                // local contest only when options a to c were saved too, and otherwise shows the
                // failed state. Failures at positions 0 to 2 are only recorded.
                if (position == 3) {
                    // remove both reports and clears an earlier failure. For example, if option
                    // "b" failed, the set holds 42, remove returns true and the row shows failure.
                    // If a to c all succeeded, it returns false and the contest is deleted. Either
                    // way no entry for this id is left behind.
                    if (failedImageUploads.remove(contestid)) {
                        exitCreateContest(viewHolder);
                    } else {
                        deleteContest(viewHolder, contestData);
                    }
                }

            } else {
                if (position == 3) {
                    // Clearing the id here as well means a failure recorded by options a to c
                    // doesn't carry over into a retry of the same contest.
                    failedImageUploads.remove(contestid);
                    exitCreateContest(viewHolder);
                } else {
                    failedImageUploads.add(contestid);
                }
            }
        }
    }


    /**
     * Shows the success text and re-enables the button, then deletes the contest 2000 ms later.
     * The Handler is made on the calling thread's looper. Both callers are onPostExecute methods,
     * which run on the UI thread, so the delete task also starts from the UI thread.
     */
    private void deleteContest(ViewHolder viewHolder, final Contest contest) {
        viewHolder.progressBar_upload.setVisibility(View.GONE);
        viewHolder.iv_upload.setVisibility(View.GONE);
        viewHolder.tv_upload.setText(mContext.getString(R.string.txt_hintUploadSuccess));
        viewHolder.ll_upload.setEnabled(true);
        viewHolder.ll_upload.setBackground(mContext.getResources().getDrawable(R.drawable.roundpurplesubmit));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ContestDeleteTask(contest).execute();
            }
        }, 2000);
    }

    /**
     * Deletes one contest through the Room DAO off the main thread, then asks the activity to
     * reload its list.
     */
    public class ContestDeleteTask extends AsyncTask<Void, Integer, Integer> {

        Contest contestData;

        public ContestDeleteTask(Contest contestData) {
            this.contestData = contestData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            LocalDatabase.getInstance(mContext).contestDao()
                    .delete(contestData);
            return 1;
        }

        /**
         * The reload needs mContext to be a ContestHistoryActivity; any other Context type throws
         * ClassCastException here.
         */
        @Override
        protected void onPostExecute(Integer result) {

            ((ContestHistoryActivity) mContext).populateLocalContests();
        }
    }

}
