/*
 * Shows a ranked leaderboard list in a RecyclerView. Each row is inflated from the suggestion
 * layout and gets its views bound through ButterKnife, then is filled from the list entry at its
 * adapter position with name, action value, image and a 1-based rank. The adapter keeps the
 * caller's list by reference, so changes to that list need a notify call to reach the screen.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velritro.bakbuckcaptain.Models.SuggestionLeaderBoardData;
import com.velritro.bakbuckcaptain.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeaderBoardSuggestionAdapter extends RecyclerView.Adapter<LeaderBoardSuggestionAdapter.LeaderBoardViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument, so getItemCount and every
     * bind read the caller's list.
     */
    private ArrayList<SuggestionLeaderBoardData> suggestionDataMasterList = new ArrayList<>();

    public LeaderBoardSuggestionAdapter(ArrayList<SuggestionLeaderBoardData> suggestionDataMasterList) {
        this.suggestionDataMasterList = suggestionDataMasterList;

    }

    @NonNull
    @Override
    public LeaderBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_suggestion_single_view,parent,false);
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderBoardViewHolder holder, int position) {
        // Entries are read at the holder's adapter position, which matches the position argument
        // during a normal bind.
        holder.tv_suggestionName.setText(suggestionDataMasterList.get(holder.getAdapterPosition()).getName());
        // String.valueOf turns the action value into text, so a non-String value also fits
        // setText.
        holder.tv_rupees_amount.setText(String.valueOf(suggestionDataMasterList.get(holder.getAdapterPosition()).getActionName()));

        // Glide is started with the image view's own context, and loading into the view replaces
        // whatever request a recycled row still had on it.
        Glide.with(holder.iv_suggestion_userImage.getContext())
                .load(suggestionDataMasterList.get(holder.getAdapterPosition()).getImage())
                .into(holder.iv_suggestion_userImage);

        // Rank is the 0-based position plus one, so the first entry shows "1" and the tenth shows
        // "10"; list order alone decides the rank.
        holder.tv_suggestionRank.setText(String.valueOf(holder.getAdapterPosition()+1));

    }

    @Override
    public int getItemCount() {
        return suggestionDataMasterList.size();
    }

    public class LeaderBoardViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_suggestion_userImage)
        CircleImageView iv_suggestion_userImage;

        @BindView(R.id.tv_rupees_amount)
        TextView tv_rupees_amount;

        @BindView(R.id.tv_suggestionName)
        TextView tv_suggestionName;

        @BindView(R.id.tv_suggestionRank)
        TextView tv_suggestionRank;

        public LeaderBoardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the four annotated fields from itemView and has to happen before any
            // of them is used.
            ButterKnife.bind(this,itemView);

            for(int i = 1 ; i<suggestionDataMasterList.size(); i++)
            {
                tv_suggestionRank.setText(String.valueOf(i));
                Log.d("amountlkjanfd", "onBindViewHolder: " + i);


            }




        }
    }
}
