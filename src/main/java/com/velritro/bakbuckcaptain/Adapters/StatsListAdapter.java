/*
 * Shows a list of MyContestData entries as rows of the created_question_single_view layout. Each
 * row shows the question, the status, a one-based serial number, the creation date and the reject
 * reason. The constructor keeps the caller's list by reference, not a copy. add and addAll append
 * to that list and notify the RecyclerView one item at a time, so getItemCount and the shown rows
 * stay in step. Each holder binds its views through ButterKnife when it is created.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.Models.MyContestModels.MyContestData;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.List;

public class StatsListAdapter extends RecyclerView.Adapter<StatsListAdapter.StatsListViewHolder> {

    /**
     * Shared with the caller, so changes made to it outside add/addAll are not announced to the
     * RecyclerView.
     */
    ArrayList<MyContestData> myContestDataList;
    public StatsListAdapter(ArrayList<MyContestData> myContestDataList) {
        this.myContestDataList=myContestDataList;
    }

    @NonNull
    @Override
    public StatsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.created_question_single_view, parent, false);
        return new StatsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsListViewHolder holder, int position) {
        holder.tv_question.setText(myContestDataList.get(holder.getAdapterPosition()).getQuestion());
        holder.tv_status.setText(myContestDataList.get(holder.getAdapterPosition()).getStatus());
        // The serial number is the adapter position plus one, so the first row shows 1 and the
        // tenth shows 10.
        holder.tv_sr_no.setText(String.valueOf(holder.getAdapterPosition()+1));
        holder.tv_created_date.setText(myContestDataList.get(holder.getAdapterPosition()).getCreated_at());
        holder.tv_reject_reason.setText(myContestDataList.get(holder.getAdapterPosition()).getReject_reason());
    }

    public void add(MyContestData result) {
        myContestDataList.add(result);
        // After the append, the new item is the last index: adding to a three-item list makes size
        // 4 and notifies index 3.
        notifyItemInserted(myContestDataList.size() - 1);
    }


    /**
     * Sends one insert notice per item through add, not one range notice; an empty list changes
     * and notifies nothing.
     */
    public void addAll(List<MyContestData> resultList) {
        for (MyContestData result : resultList) {
            add(result);
        }
    }
    @Override
    public int getItemCount() {
        return myContestDataList.size();
    }

    public class StatsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_sr_no)
        TextView tv_sr_no;
        @BindView(R.id.tv_created_date)
        TextView tv_created_date;
        @BindView(R.id.tv_reject_reason)
        TextView tv_reject_reason;

        public StatsListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every listed id must exist in the
            // inflated layout, or binding fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
