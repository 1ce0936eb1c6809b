/*
 * Shows a list of passbook transactions in a RecyclerView, with one passbook_single_view row per
 * RecentTransactionModel. onCreateViewHolder inflates a row, and TransactionViewHolder binds its
 * views. onBindViewHolder then fills in the title, date, signed amount, optional reason and a
 * type-specific icon from the list entry. The adapter keeps the caller's list and context. Each
 * bind sets every property it changes on all paths, so a recycled row keeps no state from an
 * earlier item.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velritro.bakbuckcaptain.Models.PassBookModels.RecentTransactionModel;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class AllTransactionAdapter extends RecyclerView.Adapter<AllTransactionAdapter.TransactionViewHolder> {


    /**
     * This is the caller's list itself, not a copy. Adding or removing entries changes what
     * getItemCount and onBindViewHolder see once the caller notifies the adapter.
     */
    private ArrayList<RecentTransactionModel> passbookModelList;
    private Context mContext;

    /**
     * The switch in onBindViewHolder matches these type values exactly and case-sensitively. For
     * example, "adjustments" in lower case matches none of them and falls to the default branch,
     * which shows no icon.
     */
    private static final String PASSBOOK_TYPE_REVIEW = "review";
    private static final String PASSBOOK_TYPE_CREATE = "create";
    private static final String PASSBOOK_TYPE_REDEEM = "redeem";
    private static final String PASSBOOK_TYPE_ADJUSTMENTS = "Adjustments";


    public AllTransactionAdapter(ArrayList<RecentTransactionModel> passbookModelList, Context mContext) {
        this.passbookModelList = passbookModelList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_single_view, parent, false);

        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {

        // Every read goes through holder.getAdapterPosition() rather than the position argument,
        // so the row is filled from the entry at the holder's current adapter position.
        holder.tv_userName.setText(passbookModelList.get(holder.getAdapterPosition()).getTitle());
        holder.tv_date.setText(passbookModelList.get(holder.getAdapterPosition()).getDate());
        // The amount keeps its own sign after the rupee prefix, so "-50" shows as "₹ -50" and is
        // then coloured below.
        holder.tv_amount.setText("₹ " + passbookModelList.get(holder.getAdapterPosition()).getAmount());
        // getAmount() must be non-null. "-" gives red and "+" gives green; with neither sign, the
        // layout's dark text colour is set again, not the colour of a recycled row.
        if (passbookModelList.get(holder.getAdapterPosition()).getAmount().contains("-")) {
            holder.tv_amount.setTextColor(Color.parseColor("#d32f2f"));
        } else if (passbookModelList.get(holder.getAdapterPosition()).getAmount().contains("+")) {
            holder.tv_amount.setTextColor(Color.parseColor("#388E3C"));
        } else {
            holder.tv_amount.setTextColor(Color.parseColor("#212121"));
        }
        // Status is shown only when a reason exists, and hidden again on recycled rows.
        if (passbookModelList.get(holder.getAdapterPosition()).getReason() != null) {
            holder.tv_transaction_status.setVisibility(View.VISIBLE);
            holder.tv_transaction_status.setText(passbookModelList.get(holder.getAdapterPosition()).getReason());
        } else {
            holder.tv_transaction_status.setVisibility(View.GONE);
        }

        // A switch on a String throws NullPointerException for a null type. An unmatched type
        // clears the icon and background a recycled row may still show.
        switch (passbookModelList.get(holder.getAdapterPosition()).getType()) {
            case PASSBOOK_TYPE_REVIEW:
                // Each known type sets a coloured background drawable and loads its icon through
                // Glide into the same ImageView. Both calls are needed so that a recycled row
                // shows neither the old background nor the old icon.
                holder.civ_profile_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_red));
                Glide.with(holder.civ_profile_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_card))
                        .into(holder.civ_profile_image);
                break;
            case PASSBOOK_TYPE_CREATE:
                holder.civ_profile_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_orange));
                Glide.with(holder.civ_profile_image.getContext())
                        .load(mContext.getDrawable(R.drawable.ic_conversation))
                        .into(holder.civ_profile_image);
                break;
            case PASSBOOK_TYPE_REDEEM:
                holder.civ_profile_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_blue));
                Glide.with(holder.civ_profile_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_redeem))
                        .into(holder.civ_profile_image);
                break;
            case PASSBOOK_TYPE_ADJUSTMENTS:
                holder.civ_profile_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_grey));
                Glide.with(holder.civ_profile_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_adjustment))
                        .into(holder.civ_profile_image);
                break;
            default:
                holder.civ_profile_image.setBackground(null);
                Glide.with(holder.civ_profile_image.getContext()).clear(holder.civ_profile_image);
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return passbookModelList.size();
    }

    /**
     * This is an inner, non-static class, so each holder is tied to the adapter instance that
     * created it.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_profile_image)
        ImageView civ_profile_image;

        @BindView(R.id.tv_amount)
        TextView tv_amount;

        @BindView(R.id.tv_userName)
        TextView tv_userName;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_transaction_status)
        TextView tv_transaction_status;


        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. All five ids must exist in
            // passbook_single_view, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
