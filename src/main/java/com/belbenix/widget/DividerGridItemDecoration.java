/*
 * Reserves a gap to the right of and below each grid item in getItemOffsets, then paints those
 * gaps in onDraw from each child's edges with one paint. Whether an item is in the last column
 * comes from its span index and span size against the grid's span count.
 */
package com.belbenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid gaps: each item gets a gap of the given size on its right (except the last column) and
 * below, painted in the given colour resource.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int size;
    private Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int size, int colorRes) {
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // An item is in the last column when span index plus span size reaches the span count;
        // with 3 spans, an item at index 1 spanning 2 gives 3 and gets no right gap. Params not
        // from a grid count as last column.
        boolean lastColumn = params instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) params).getSpanIndex() + ((GridLayoutManager.LayoutParams) params).getSpanSize() >= spanCount
                : true;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs size pixels past the child's bottom, so it also fills the
            // corner where the right and bottom gaps meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
