package com.daltatix.bonbon.UI.findCircles;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header views have their own ViewHolder type. They are created and bound through these calls,
 * keyed by the header id returned for each item position.
 */
public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {
    /**
     * Returns the header id for the item at the given position.
     *
     * @param position the item position
     * @return the header id
     */
    long getHeaderId(int position);

    /**
     * Creates a new header ViewHolder.
     *
     * @param parent the header's view parent
     * @return a view holder for the created view
     */
    HeaderViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Updates the header view to reflect the header data for the given position
     *
     * @param viewholder the header view holder
     * @param position  the header's item position
     */
    void onBindViewHolder(HeaderViewHolder viewholder, int position);
}
