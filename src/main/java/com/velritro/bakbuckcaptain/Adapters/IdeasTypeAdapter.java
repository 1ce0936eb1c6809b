/*
 * Shows idea types as a single-choice list. Binding paints each row as selected or neutral
 * according to the IdeasData flag. A tap clears every flag, sets the tapped one, redraws all rows
 * and reports the tapped item's id to NewIdeasFragment through getSelectedIdeaType. The list is
 * shared with the caller, so these flags stay on the IdeasData objects themselves.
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

import com.velritro.bakbuckcaptain.Fragments.NewIdeasFragment;
import com.velritro.bakbuckcaptain.Models.IdeasData;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.List;

public class IdeasTypeAdapter extends RecyclerView.Adapter<IdeasTypeAdapter.IdeasVH> {

    private NewIdeasFragment newIdeasFragment;
    private List<IdeasData> ideasDataList = new ArrayList<>();
    private Context mContext;
    private Vibrator vibrator;

    /**
     * Keeps the caller's list by reference, so selection flags set here are visible to whoever
     * owns the list.
     */
    public IdeasTypeAdapter(List<IdeasData> ideasDataList, Context mContext, NewIdeasFragment newIdeasFragment) {
        this.ideasDataList = ideasDataList;
        this.mContext = mContext;
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        this.newIdeasFragment = newIdeasFragment;

    }


    @NonNull
    @Override
    public IdeasVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ideas_single_view, viewGroup, false);
        return new IdeasVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final IdeasVH ideasVH, final int position) {
        Log.d("reasonlistcheck", "onBindViewHolder: ");
        if (ideasDataList.get(position).isSelected()){
            positiveAnsUpdateUi(ideasVH.ll_type_container,ideasVH.tv_idea_type);
        }else {

            neutralAnsUpdateUi(ideasVH.ll_type_container,ideasVH.tv_idea_type);
        }
        ideasVH.tv_idea_type.setText(ideasDataList.get(position).getTypename());
        ideasVH.ll_type_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing every flag first keeps at most one item selected.
                disableSelected();
                ideasDataList.get(position).setSelected(true);
                // A full rebind is needed so the previously selected row is repainted neutral as
                // well as the new one.
                IdeasTypeAdapter.this.notifyDataSetChanged();
                // Runs after the list update, so the fragment sees the new selection when it is
                // called.
                newIdeasFragment.getSelectedIdeaType(ideasDataList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ideasDataList.size();
    }


    public class IdeasVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reject_reason)
        TextView tv_idea_type;

        @BindView(R.id.ll_reject_container)
        LinearLayout ll_type_container;

        public IdeasVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void neagtiveAnsUpdateUi(LinearLayout responseContainer, TextView tvresponse) {
        responseContainer.setBackground(mContext.getResources().getDrawable(R.drawable.roundresponsenegative));
        tvresponse.setTextColor(Color.WHITE);
        vibrator.vibrate(30);
    }

    /**
     * Selected style: a positive background, white text and a 30 ms vibration.
     */
    private void positiveAnsUpdateUi(LinearLayout responseContainer, TextView tvresponse) {
        responseContainer.setBackground(mContext.getResources().getDrawable(R.drawable.roundresponsepositive));
        tvresponse.setTextColor(Color.WHITE);
        vibrator.vibrate(30);
    }

    /**
     * Neutral style: a border background and dark text, with no vibration.
     */
    private void neutralAnsUpdateUi(LinearLayout responseContainer, TextView tvresponse) {
        responseContainer.setBackground(mContext.getResources().getDrawable(R.drawable.roundborder));
        tvresponse.setTextColor(mContext.getResources().getColor(R.color.contest_primaryColorDark));
    }

    /**
     * Sets the flag to false on every item.
     */
    private void disableSelected(){
        for (int i = 0;i<ideasDataList.size();i++){
            ideasDataList.get(i).setSelected(false);
        }
    }


}
