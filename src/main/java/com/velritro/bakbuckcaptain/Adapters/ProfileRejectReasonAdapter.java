/*
 * Shows profile reject reasons as tappable rows. Each bind writes the reason text and resets the
 * row to its plain colours. A tap restyles the row as a rejection, vibrates briefly and sends that
 * reason's id with "reject" to the hosting review activity. The context given to the constructor
 * serves as that activity and as the source of drawables and the vibrator, so it has to be the
 * ReviewProfileActivity that shows the list.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.Models.ProfileReviewModule.ReasonData;
import com.velritro.bakbuckcaptain.R;
import com.velritro.bakbuckcaptain.ReviewProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfileRejectReasonAdapter extends RecyclerView.Adapter<ProfileRejectReasonAdapter.ProfileRejectReasonVH> {
    /**
     * Replaced by the constructor argument and held by reference, so the caller's list is what
     * rows and taps read.
     */
    private List<ReasonData> reasonDataList = new ArrayList<>();
    private Context mContext;
    private Vibrator vibrator;

    public ProfileRejectReasonAdapter(List<ReasonData> reasonDataList, Context context) {
        this.reasonDataList = reasonDataList;
        this.mContext = context;
        // Looked up once here, so every tap reuses the same service handle.
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @NonNull
    @Override
    public ProfileRejectReasonVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_reject_single_view, parent, false);
        return new ProfileRejectReasonVH(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ProfileRejectReasonVH holder, int position) {

        Log.d("reasonlistcheck", "onBindViewHolder: ");

        holder.tv_reject_reason.setText(reasonDataList.get(position).getReason());
        // A recycled row may still carry the reject styling of the reason it showed before, so
        // the layout's own colours are set again.
        holder.ll_reject_container.setBackgroundColor(Color.parseColor("#EEEEEE"));
        holder.tv_reject_reason.setTextColor(Color.parseColor("#6A1B9A"));

        // Each bind sets a new listener that replaces the previous one, so a recycled row does not
        // keep the handler of the reason it showed before.
        holder.ll_reject_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is restyled before the request goes out, so the tap shows at once; the
                // cast that follows throws ClassCastException if the adapter was built with any
                // other context.
                neagtiveAnsUpdateUi(holder.ll_reject_container, holder.tv_reject_reason);

                ((ReviewProfileActivity) mContext).postReasonApi(reasonDataList.get(position).getId(), "reject");

            }
        });

    }

    @Override
    public int getItemCount() {
        return reasonDataList.size();
    }

    public class ProfileRejectReasonVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reject_reason)
        TextView tv_reject_reason;

        @BindView(R.id.ll_reject_container)
        LinearLayout ll_reject_container;

        public ProfileRejectReasonVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void neagtiveAnsUpdateUi(LinearLayout ll_container, TextView tvResponse) {

        // The rejected look is the negative drawable as background with white text; the next bind
        // of this row sets the plain colours back.
        ll_container.setBackground(mContext.getResources().getDrawable(R.drawable.roundresponsenegative));
        tvResponse.setTextColor(Color.WHITE);

        // The argument is a duration in milliseconds, so this is a 30 ms buzz as tap feedback.
        vibrator.vibrate(30);
    }

    private void neutralAnsUpdateUi(LinearLayout ll_container, TextView tvResponse) {
        ll_container.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tvResponse.setTextColor(mContext.getResources().getColor(R.color.contest_primaryColorDark));
    }


    private void disableSelected() {
        for (int i = 0; i < reasonDataList.size(); i++) {
            reasonDataList.get(i).setSelected(false);
        }
    }

}
