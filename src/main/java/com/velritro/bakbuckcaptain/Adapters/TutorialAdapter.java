/*
 * Lists tutorial videos as rows of tutorial_single_view. Each row shows a Glide-loaded YouTube
 * thumbnail, a title, a description and a serial badge that swaps its number for a tick when the
 * entry is flagged. A tap on a row calls the owning TutorialFragment's startVideo with the entry's
 * url, id and position, so the fragment handles playback. The list is kept by reference and read
 * by index on every bind and click, so it must match what the RecyclerView was last told about.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velritro.bakbuckcaptain.Fragments.CaptainCertificationModule.TutorialFragment;
import com.velritro.bakbuckcaptain.Models.CaptainCertificationModel.TutorialVideoModel;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder> {

    private ArrayList<TutorialVideoModel> tutorialDataList;
    private Context mContext;
    /**
     * Receives row taps from every holder; the holders reach it through the outer instance.
     */
    private TutorialFragment tutorialFragment;

    public TutorialAdapter(ArrayList<TutorialVideoModel> tutorialDataList, Context mContext, TutorialFragment tutorialFragment) {
        this.tutorialDataList = tutorialDataList;
        this.mContext = mContext;
        this.tutorialFragment = tutorialFragment;
    }

    @NonNull
    @Override
    public TutorialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tutorial_single_view, parent, false);
        return new TutorialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TutorialViewHolder holder, int position) {
        // The entry's url value is used as the video id between the thumbnail path and "/0.jpg";
        // an entry whose url is "abc" loads the image at .../vi/abc/0.jpg.
        String imgThumbUrlYouTube = "https://img.youtube.com/vi/" + tutorialDataList.get(holder.getAdapterPosition()).getUrl() + "/0.jpg";
        Log.d("test", "onBindViewHolder: "+tutorialDataList.get(position).isStatus());
        Log.d("test", "onBindViewHolder: "+tutorialDataList.size());

        // Only the last row hides its divider: with four items, position 3 hides it and positions
        // 0 to 2 show it. The else branch matters because a recycled holder keeps the visibility
        // it had for an earlier row.
        if(position==tutorialDataList.size()-1){
            holder.ll_divider.setVisibility(View.GONE);
        }else {
            holder.ll_divider.setVisibility(View.VISIBLE);
        }
        // The badge number is one-based, so position 0 shows 1.
        holder.tv_serial_no.setText(String.valueOf(position+1));

        // Glide loads the image into the ImageView asynchronously, using the view's own context
        // for the request.
        Glide.with(holder.iv_video_thumbnail.getContext()).load(imgThumbUrlYouTube).into(holder.iv_video_thumbnail);
        holder.tv_tutorial_title.setText(tutorialDataList.get(holder.getAdapterPosition()).getName());
        // A null description clears the text a recycled holder still shows.
        if(tutorialDataList.get(holder.getAdapterPosition()).getDescription()!=null){
            holder.tv_description.setText(tutorialDataList.get(holder.getAdapterPosition()).getDescription());
        }else {
            holder.tv_description.setText("");
        }
        // Rows marked offline get the tick and lose the number. The status block below sets the
        // same four properties afterwards and keeps the tick for them.
        if (tutorialDataList.get(holder.getAdapterPosition()).isOfflineStatus()) {
            holder.card_serial.setCardBackgroundColor(Color.parseColor("#66BB6A"));
            holder.iv_tick.setVisibility(View.VISIBLE);
            holder.card_serial.setCardElevation(0);
            holder.tv_serial_no.setVisibility(View.GONE);
        } else {
            holder.card_serial.setCardBackgroundColor(Color.parseColor("#9C27B0"));
            holder.iv_tick.setVisibility(View.GONE);
            holder.tv_serial_no.setVisibility(View.VISIBLE);
            holder.card_serial.setCardElevation(0);
        }
        // This block runs last, so isStatus or the offline mark decides the final badge colour,
        // tick and number visibility.
        if (tutorialDataList.get(holder.getAdapterPosition()).isStatus() || tutorialDataList.get(holder.getAdapterPosition()).isOfflineStatus()) {
            // Elevation is set to 0 in every branch, so only the colour, the tick and the number
            // differ between states.
            holder.card_serial.setCardBackgroundColor(Color.parseColor("#66BB6A"));
            holder.iv_tick.setVisibility(View.VISIBLE);
            holder.tv_serial_no.setVisibility(View.GONE);
            holder.card_serial.setCardElevation(0);
        } else {
            // Reached only when neither flag is set, so the row shows its number on the second
            // badge colour with no tick.
            holder.card_serial.setCardBackgroundColor(Color.parseColor("#9C27B0"));
            holder.card_serial.setCardElevation(0);
            holder.iv_tick.setVisibility(View.GONE);
            holder.tv_serial_no.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return tutorialDataList.size();
    }

    /**
     * The holder is an inner, non-static class so its click listener can read tutorialDataList and
     * tutorialFragment from the adapter.
     */
    public class TutorialViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_thumbnail)
        ImageView iv_video_thumbnail;
        @BindView(R.id.tv_tutorial_title)
        TextView tv_tutorial_title;
        @BindView(R.id.ll_single_view)
        LinearLayout ll_single_view;
        @BindView(R.id.ll_divider)
        LinearLayout ll_divider;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_serial_no)
        TextView tv_serial_no;
        @BindView(R.id.card_serial)
        CardView card_serial;
        @BindView(R.id.iv_tick)
        ImageView iv_tick;

        public TutorialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is attached once, when the holder is created. It reads
            // getAdapterPosition at click time, so after recycling it follows whichever row the
            // holder currently shows.
            ll_single_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the url, the id and the current adapter position, all read from the
                    // entry at that position.
                    tutorialFragment.startVideo(tutorialDataList.get(getAdapterPosition()).getUrl(),tutorialDataList.get(getAdapterPosition()).getId(),getAdapterPosition());
                }
            });
        }
    }
}
