/*
 * Shows a list of strings, one per row. The row count is the list size, and each row's text is the
 * string at that row's index.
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

import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {


    /**
     * Held by reference, not copied. Changes the caller makes show only after the adapter is
     * notified.
     */
    ArrayList<String> passBookMasterList;

    public InformationAdapter(ArrayList<String> passBookMasterList) {
        this.passBookMasterList = passBookMasterList;
    }

    @NonNull
    @Override
    public InformationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.information_single_view, viewGroup, false);
        return new InformationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final InformationViewHolder informationViewHolder, final int position) {

        // Reads by the holder's adapter position rather than the position parameter. During a normal bind
        // both refer to the same row.
        informationViewHolder.tv_information.setText(passBookMasterList.get(informationViewHolder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return passBookMasterList.size();
    }


    /**
     * Holds the single text view, bound through ButterKnife when the holder is created.
     */
    public class InformationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_information)
        TextView tv_information;

        public InformationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
