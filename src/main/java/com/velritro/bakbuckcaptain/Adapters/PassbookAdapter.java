/*
 * Lists recent passbook transactions in a RecyclerView. Each row shows the entry's title, date and
 * rupee amount, colours the amount by its sign, and picks a background and icon from the entry's
 * type. Colour and icon are set on every bind, including the fall-through cases, because recycled
 * rows keep whatever the last bind left. The context passed in supplies the drawables, and the
 * list is held by reference, so the caller owns it and must notify after changing it.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velritro.bakbuckcaptain.Models.PassBookModels.RecentTransactionModel;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.PassbookViewHolder> {

    private Context mContext;
    /**
     * The switch matches these type strings exactly and case-sensitively; "Adjustments" starts
     * with a capital letter, so an entry typed "adjustments" falls to the default branch.
     */
    private static final String PASSBOOK_TYPE_CREATE = "create";
    private static final String PASSBOOK_TYPE_REVIEW = "review";
    private static final String PASSBOOK_TYPE_REDEEM = "redeem";
    private static final String PASSBOOK_TYPE_ADJUSTMENTS = "Adjustments";



    /**
     * Held as given by the caller; getItemCount and every bind read it directly, so it must not be
     * null.
     */
    private ArrayList<RecentTransactionModel>recentTransactionModelList;

    public PassbookAdapter(ArrayList<RecentTransactionModel> recentTransactionModelList, Context context){
        this.recentTransactionModelList = recentTransactionModelList;
        mContext = context;

    }

    @NonNull
    @Override
    public PassbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_single_view,parent,false);
        return new PassbookViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull PassbookViewHolder holder, int position) {

        // Every field is read at the holder's adapter position, which matches position for a
        // normal bind.
        holder.tv_userName.setText(recentTransactionModelList.get(holder.getAdapterPosition()).getTitle());
        holder.tv_date.setText(recentTransactionModelList.get(holder.getAdapterPosition()).getDate());
        // The amount text is shown after the rupee sign as it is, so an amount of "+50" shows as
        // "₹ +50".
        holder.tv_amount.setText("₹ " + recentTransactionModelList.get(holder.getAdapterPosition()).getAmount());

        // A "-" anywhere in the text marks a debit and is checked before "+". An amount with
        // neither sign gets the layout's dark text colour again.
        if(recentTransactionModelList.get(holder.getAdapterPosition()).getAmount().contains("-"))
        {
            // For example "-20" is red here, while "+50" reaches the green branch and "50" the
            // dark one.
            holder.tv_amount.setTextColor(Color.parseColor("#d32f2f"));

        }else if(recentTransactionModelList.get(holder.getAdapterPosition()).getAmount().contains("+"))
        {
            holder.tv_amount.setTextColor(Color.parseColor("#388E3C"));

        }else
        {
            holder.tv_amount.setTextColor(Color.parseColor("#212121"));
        }


        // A type not listed here clears the icon and background a recycled row may still show. A
        // null type throws NullPointerException, as any switch on a String does.
        switch (recentTransactionModelList.get(holder.getAdapterPosition()).getType()) {
            case PASSBOOK_TYPE_ADJUSTMENTS:

                // Each known type sets a background drawable on the image view and loads an icon
                // drawable into it through Glide, so the icon is drawn over the coloured
                // background.
                holder.civ_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_grey));
                Glide.with(holder.civ_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_adjustment))
                        .into(holder.civ_image);
                break;

                case PASSBOOK_TYPE_CREATE:
                holder.civ_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_orange));
                Glide.with(holder.civ_image.getContext())
                        .load(mContext.getDrawable(R.drawable.ic_conversation))
                        .into(holder.civ_image);
                break;

            case PASSBOOK_TYPE_REVIEW:
                holder.civ_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_red));

                Glide
                        .with(holder.civ_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_card))
                        .into(holder.civ_image);
                break;

            case PASSBOOK_TYPE_REDEEM:
                holder.civ_image.setBackground(mContext.getResources().getDrawable(R.drawable.passbook_blue));

                Glide
                        .with(holder.civ_image.getContext())
                        .load(mContext.getDrawable(R.drawable.icon_passbook_redeem))
                        .into(holder.civ_image);
                break;

            default:
                holder.civ_image.setBackground(null);
                Glide.with(holder.civ_image.getContext()).clear(holder.civ_image);
                break;
        }



    }

    @Override
    public int getItemCount() {
        return recentTransactionModelList.size();
    }

    public class PassbookViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.civ_profile_image)
        ImageView civ_image;

        @BindView(R.id.tv_amount)
        TextView tv_amount;

        @BindView(R.id.tv_userName)
        TextView tv_userName;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_transaction_status)
        TextView tv_transaction_status;

        public PassbookViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs in the constructor so the fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
