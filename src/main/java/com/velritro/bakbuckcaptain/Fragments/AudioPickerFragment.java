/*
 * Bottom sheet that lists the device's audio files for the user to pick one. onCreateView queries
 * MediaStore for each audio row's display name and file path, wraps each row in an AudioData, and
 * hands the list to an AudioAdapter in a RecyclerView. The adapter is given this fragment, so a
 * pick can call back into closeFragment, which removes the sheet and keeps the chosen path.
 */
package com.velritro.bakbuckcaptain.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velritro.bakbuckcaptain.Adapters.AudioAdapter;
import com.velritro.bakbuckcaptain.Models.AudioData;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class AudioPickerFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rv_audioList)
    RecyclerView rv_audioList;

    /**
     * Filled once per onCreateView, in cursor order, and passed to the adapter by reference.
     */
    ArrayList<AudioData> audioDatalist = new ArrayList<>();
    Context mContext;
    /**
     * Set only by closeFragment; the loop in onCreateView writes to a local variable of the same
     * name instead.
     */
    private String audioFilePath = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_picker, container, false);
        // Must run before rv_audioList is used below, since binding is what assigns that field.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA};

        // Rows are ordered by date_added ascending, so the oldest files come first; query may
        // return null, which the checks below handle.
        Cursor audio = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added");
        String audioFilePath = "";


        // An empty result makes moveToFirst false, leaving the list empty and the RecyclerView
        // blank.
        if (audio != null && audio.moveToFirst()) {
            int pathColumn = audio.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            do {
                int nameColumn =
                        audio.getColumnIndexOrThrow
                                (MediaStore.Audio.Media.DISPLAY_NAME);
                audioFilePath = audio.getString(pathColumn);

                AudioData audioData = new AudioData();
                audioData.setAudioName(audio.getString(nameColumn));
                audioData.setAudioFilePath(audioFilePath);
                audioDatalist.add(audioData);

            } while (audio.moveToNext());

        }

        // Closes the cursor once every row has been copied into AudioData objects, which no longer
        // depend on it.
        if (audio != null) {
            audio.close();
        }

        // Logs the last row's path, or an empty string when no audio was found.
        Log.d("ljajbf", "onCreateView: " + audioFilePath);

        rv_audioList.setLayoutManager(new LinearLayoutManager(mContext));
        rv_audioList.setAdapter(new AudioAdapter(audioDatalist,this,getActivity()));

        return view;
    }

    /**
     * commit() schedules the removal instead of running it at once, so the path is stored before
     * the fragment actually leaves the screen.
     */
    public void closeFragment(String audioFilePath){
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

        this.audioFilePath=audioFilePath;
        Log.d("Audiofilepath", "onCreateView: "+audioFilePath);
    }
}
