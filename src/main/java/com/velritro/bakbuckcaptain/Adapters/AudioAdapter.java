/*
 * Lists audio clips by name and hands the clicked clip back to the hosting activity. Each row is
 * an audio_single_layout, and onBindViewHolder only sets the name. A click listener attached once
 * per holder reads the clip at the holder's current position. It passes the clip's file path and
 * name, together with the picker fragment, to CreateContestActivity.closeAudioFragmentAndPlay.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.CreateContestActivity;
import com.velritro.bakbuckcaptain.Fragments.AudioPickerFragment;
import com.velritro.bakbuckcaptain.Models.AudioData;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, so the adapter shows exactly the
     * caller's list.
     */
    ArrayList<AudioData> audioData = new ArrayList<>();
    AudioPickerFragment audioPickerFragment;
    Context mContext;

    /**
     * mContext must be a CreateContestActivity, because row clicks cast it to that class. Any
     * other context throws ClassCastException on the first click.
     */
    public AudioAdapter(ArrayList<AudioData> audioList, AudioPickerFragment audioPickerFragment, Context mContext) {
        this.audioData = audioList;
        this.audioPickerFragment = audioPickerFragment;
        this.mContext = mContext;


    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_single_layout, parent, false);
        return new AudioViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {


        holder.tv_audio_name.setText(audioData.get(holder.getAdapterPosition()).getAudioName());


    }

    @Override
    public int getItemCount() {
        return audioData.size();
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_audio_name)
        TextView tv_audio_name;
        @BindView(R.id.iv_audio_image)
        ImageView iv_audio_image;
        @BindView(R.id.ll_single_audio_layout)
        LinearLayout ll_single_audio_layout;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listener is registered once when the holder is created, not on each bind.
            // getAdapterPosition() is therefore read at click time to pick the entry the row
            // currently shows.
            ll_single_audio_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("akkjakf", "onClick: "+audioData.get(getAdapterPosition()).getAudioFilePath());
                    ((CreateContestActivity)mContext).closeAudioFragmentAndPlay(audioPickerFragment,audioData.get(getAdapterPosition()).getAudioFilePath(),audioData.get(getAdapterPosition()).getAudioName() );
                }
            });

        }
    }
}
