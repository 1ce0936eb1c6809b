/*
 * Scroll listener that asks a subclass to load the next page once the list nears its end. After
 * every scroll it reads counts from the LinearLayoutManager and calls loadMoreItems while the
 * subclass reports neither loading nor last page, so isLoading must turn true promptly or each
 * further scroll event triggers another load.
 */
package com.velritro.bakbuckcaptain.Helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Load the next page when within 3 items of the end
        if (!isLoading() && !isLastPage()) {
            // E.g. 20 items, first visible 12, 6 on screen: 18 >= 17, so it loads; the >= 0 check
            // skips the -1 returned when no item is visible.
            if ((visibleItemCount + firstVisibleItemPosition) >=
                    totalItemCount - 3 && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

}
