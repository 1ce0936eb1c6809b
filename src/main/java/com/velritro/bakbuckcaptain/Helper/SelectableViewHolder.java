/*
 * Holds one selectable category row and keeps its look and its SelectableItem's selected flag in
 * step. ButterKnife binds the four views in the constructor, and the caller must assign mItem
 * before any click. A click on the row or its radio button selects the item, or deselects it in a
 * MULTI_SELECTION row that is already selected, and then reports the item to the listener.
 * Clicking an already selected single-selection row therefore keeps it selected.
 */
package com.velritro.bakbuckcaptain.Helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velritro.bakbuckcaptain.Models.ContestCategory.SelectableItem;
import com.velritro.bakbuckcaptain.R;

public class SelectableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Compared with getItemViewType, so the adapter's view type decides the mode; only
     * MULTI_SELECTION lets a click clear a selection.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;
    @BindView(R.id.rl_category_row)
    public RelativeLayout rl_category_row;
    @BindView(R.id.rb_category_selection)
    public RadioButton rb_category_selection;
    @BindView(R.id.tv_categoryName)
    public TextView tv_categoryName;
    @BindView(R.id.iv_category_image)
    public ImageView iv_category_image;

    /**
     * Both click handlers and setChecked dereference this, so it must be set before the row can be
     * clicked.
     */
    public SelectableItem mItem;
    OnItemSelectedListener itemSelectedListener;
    Context mContext;

    public SelectableViewHolder(Context mContext, View itemView, final OnItemSelectedListener listener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.itemSelectedListener = listener;
        this.mContext = mContext;

        rl_category_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // E.g. a selected multi row becomes false, an unselected row of either mode
                // becomes true, and a selected single row stays true.
                if (mItem.isSelected() && getItemViewType() == MULTI_SELECTION) {
                    setChecked(false);
                } else {
                    setChecked(true);
                }
                // The listener runs after the state change, so it sees the updated isSelected.
                itemSelectedListener.onItemSelected(mItem);
            }
        });

        rb_category_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItem.isSelected() && getItemViewType() == MULTI_SELECTION) {
                    setChecked(false);
                } else {
                    setChecked(true);
                }
                    itemSelectedListener.onItemSelected(mItem);
            }
        });
    }

    /**
     * this method will select the item
     *
     * @param checked {@link Boolean} state you want to set
     */
    public void setChecked(boolean checked) {
        // Selected rows get the purple rounded background and white text and hide the radio
        // button; unselected rows show the radio button with no background and black text.
        if(checked) {
            rl_category_row.setBackground(mContext.getResources().getDrawable(R.drawable.roundcategorypurple));
            tv_categoryName.setTextColor(Color.WHITE);
            rb_category_selection.setVisibility(View.GONE);
        } else {
            rl_category_row.setBackground(null);
            tv_categoryName.setTextColor(Color.BLACK);
            rb_category_selection.setVisibility(View.VISIBLE);
        }
        // The model flag is updated along with the views so that the next click reads the new
        // state.
        mItem.setSelected(checked);
        rb_category_selection.setChecked(checked);
    }

    //getItemViewType 1 = single Selection
    //getItemViewType 2 = Multiple Selection

    public interface OnItemSelectedListener {
        void onItemSelected(SelectableItem item);
    }
}
