/*
 * Every cell gets the same offsets whatever its position, so the outermost cells also get half a
 * space on their left and right.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between neighbouring cells, half on each side; includeEdge adds the same
 * half above and below each cell.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd sizes still add up: space 5 gives left 2 and right 3, so neighbours sit 5 apart, but
        // rows with includeEdge are only 4 apart.
        int half = space / 2;
        int vertical = includeEdge ? half : 0;
        outRect.set(half, vertical, space - half, vertical);
    }
}
