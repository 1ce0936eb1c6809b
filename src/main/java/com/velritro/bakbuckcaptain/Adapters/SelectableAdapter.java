/*
 * Shows contest categories as selectable rows and tracks which ones are chosen. The constructor
 * wraps each CategoryData in a SelectableItem that starts unselected. A bind copies an item's
 * icon, name and selected state into a SelectableViewHolder, and the holder reports taps back
 * through onItemSelected. In single-selection mode that callback deselects every other item and
 * redraws the list before passing the item to the outer listener; in multi-selection mode it only
 * passes the item on. getSelectedItems reads the current flags, so it reflects every tap made so
 * far.
 */
package com.velritro.bakbuckcaptain.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velritro.bakbuckcaptain.Helper.SelectableViewHolder;
import com.velritro.bakbuckcaptain.Models.ContestCategory.CategoryData;
import com.velritro.bakbuckcaptain.Models.ContestCategory.SelectableItem;
import com.velritro.bakbuckcaptain.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableAdapter extends RecyclerView.Adapter implements SelectableViewHolder.OnItemSelectedListener {
    /**
     * A separate list from the caller's, filled once in the constructor; changes to the source
     * list after construction are not seen here.
     */
    private final List<SelectableItem> mValues;
    /**
     * Fixed at construction; it decides the view type of every row and whether a selection clears
     * the others.
     */
    private boolean isMultiSelectionEnabled = false;

    SelectableViewHolder.OnItemSelectedListener listener;
    private Context mContext;

    public SelectableAdapter(SelectableViewHolder.OnItemSelectedListener listener, List<CategoryData> items,
                             boolean isMultiSelectionEnabled, Context context) {
        this.listener = listener;
        this.isMultiSelectionEnabled = isMultiSelectionEnabled;
        this.mContext = context;
        this.mValues = new ArrayList<SelectableItem>();
        for (CategoryData item : items) {
            mValues.add(new SelectableItem(item, false));
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category_layout, parent, false);
        // The adapter passes itself as the holder's selection listener, so taps on a holder land
        // in onItemSelected below before they reach the outer listener.
        return new SelectableViewHolder(mContext, view, this);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
        SelectableItem item = mValues.get(position);

        // Placeholder and error use the same drawable, so a row shows it while the icon loads and
        // also when loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.icon_contest_placeholder);
        requestOptions.error(R.drawable.icon_contest_placeholder);

        Glide.with(mContext)
                .load(item.getIcon())
                .apply(requestOptions)
                .into(selectableViewHolder.iv_category_image);
        selectableViewHolder.tv_categoryName.setText(item.getName());

        // The holder keeps the item it shows so its own tap handling can change that item's flag;
        // setChecked then draws the stored state, which a recycled holder needs.
        selectableViewHolder.mItem = item;
        selectableViewHolder.setChecked(selectableViewHolder.mItem.isSelected());
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public List<CategoryData> getSelectedItems() {
        List<CategoryData> items = new ArrayList<CategoryData>();
        for (SelectableItem item : mValues) {
            if (item.isSelected()) {
                // An item can be added as CategoryData because SelectableItem is one; the result
                // is a new list in display order, and it is empty when nothing is selected.
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 for multiple selection, 1 for single selection
        if (isMultiSelectionEnabled) {
            return SelectableViewHolder.MULTI_SELECTION;
        } else {
            return SelectableViewHolder.SINGLE_SELECTION;
        }
    }

    @Override
    public void onItemSelected(SelectableItem item) {

        if (!isMultiSelectionEnabled) {

            // Example with single selection and items A, B, C where A is selected: tapping B
            // unselects A, B keeps the selected flag its holder already set, and C is left as it
            // was; matching uses SelectableItem.equals.
            for (SelectableItem value : mValues) {

                if (!value.equals(item) && value.isSelected()) {
                    value.setSelected(false);
                } else if (value.equals(item) && item.isSelected()) {
                    value.setSelected(true);
                }

            }
            // Every row is redrawn because any one of them may have lost its selection; in
            // multi-selection mode rows keep their state, so this redraw is skipped.
            notifyDataSetChanged();
        }
        // The outer listener is called in both modes, after the flags are settled.
        listener.onItemSelected(item);
    }


}
