/*
 * Spaces the cells of a RecyclerView laid out by a GridLayoutManager. For each item it takes the
 * column as adapter position modulo span count, which matches the grid when each item spans one
 * column. It then splits horizontalSpacing between the item's left and right insets so each gap
 * between two columns adds up to one spacing.
 */
package com.netease.nim.avchatkit.common.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid; with includeEdge also around the grid's edges.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Throws ClassCastException if the RecyclerView's layout manager is not a
        // GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 columns, left/right come out 30/10, 20/20 and 10/30, so each
            // inner gap is 10+20=30 and each outer edge 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row (position below spanCount) gets a top inset; every row gets a
            // bottom one.
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so inner gaps are still 30 and the
            // outer edges get nothing.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Rows after the first are separated by a top inset only.
            outRect.top = position < spanCount ? 0 : verticalSpacing;
        }
    }
}
