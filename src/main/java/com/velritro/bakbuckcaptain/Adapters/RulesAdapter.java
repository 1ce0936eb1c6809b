/*
 * Shows a list of rule strings as a numbered RecyclerView list. Each row is inflated from the
 * rules layout, its text view is bound by ButterKnife, and the row is filled with its 1-based
 * index and the rule.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.R;

import java.util.List;

public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held as passed; its order decides the numbering.
     */
    private List<String> list;

    public RulesAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_rules, parent, false);
        return new MyViewHolder(view);}


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are numbered from one: position 0 holding "No spam" shows "1. No spam", so numbers
        // follow list order and not anything in the strings.
        holder.tvRule.setText(String.valueOf(position+1) + ". " + list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRule)
        TextView tvRule;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
