/*
 * Lays out a fixed header row, made of a title cell and a horizontal scroller of header cells,
 * above a RecyclerView whose rows each pair a fixed first cell with their own horizontal scroller.
 * setPanelAdapter fills the header from adapter row 0 and installs a RowAdapter that shows adapter
 * rows 1 onward. newScroller registers every scroller, the header's and each row holder's, in
 * scrollers. Each scroller's listener copies its offset to all the others and records it in
 * scrollX, so rows bound later start at the same offset. Rows can only bind after setPanelAdapter,
 * because fillRow reads panelAdapter.
 */
package com.belbenix.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belbenix.adapter.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A table from a PanelAdapter: row 0 stays on top and column 0 stays at the left; the rest
 * scrolls vertically (a RecyclerView of rows) and horizontally (every row's scroll view follows
 * the one being moved). Setting the adapter again rebuilds the table.
 */
public class ScrollablePanel extends LinearLayout {
    private PanelAdapter panelAdapter;
    private FrameLayout titleCell;
    private LinearLayout headerCells;
    private RecyclerView rowsView;
    /**
     * The header's scroller is created first in the constructor, so it is always element 0; row
     * holders' scrollers follow in creation order.
     */
    private List<CustomHScrollView> scrollers = new ArrayList<>();
    /**
     * The last horizontal offset reported by any scroller; rebound rows restore it.
     */
    private int scrollX;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        titleCell = new FrameLayout(context);
        headerCells = new LinearLayout(context);
        header.addView(titleCell);
        header.addView(newScroller(headerCells));
        addView(header);
        rowsView = new RecyclerView(context);
        rowsView.setLayoutManager(new LinearLayoutManager(context));
        // Zero height with weight 1 gives the row list all the height left below the header.
        addView(rowsView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        // fillRow clears only its rest container, so the title cell is emptied here.
        titleCell.removeAllViews();
        fillRow(0, titleCell, headerCells);
        // Keeps the header's scroller at index 0 and drops those of the old row holders, since the
        // new RowAdapter creates fresh holders; otherwise the list would keep the old scrollers
        // and keep scrolling them.
        scrollers.subList(1, scrollers.size()).clear();
        rowsView.setAdapter(new RowAdapter());
    }

    /**
     * Puts the cell of column 0 into first and the other cells of the row into rest.
     */
    private void fillRow(int row, ViewGroup first, ViewGroup rest) {
        rest.removeAllViews();
        // A row past the adapter's count leaves rest empty, so an adapter with no rows gives an
        // empty header.
        if (row >= panelAdapter.getRowCount()) {
            return;
        }
        for (int col = 0; col < panelAdapter.getColumnCount(); col++) {
            // Column 0 goes into the fixed cell and the other columns into the scrolling
            // container, e.g. 4 columns give one fixed cell and three scrolling ones.
            ViewGroup parent = col == 0 ? first : rest;
            RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(parent, panelAdapter.getItemViewType(row, col));
            panelAdapter.onBindViewHolder(holder, row, col);
            parent.addView(holder.itemView);
        }
    }

    private CustomHScrollView newScroller(LinearLayout cells) {
        final CustomHScrollView scroller = new CustomHScrollView(getContext());
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.addView(cells);
        scroller.AddOnScrollChangedListener(new CustomHScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                scrollX = l;
                for (CustomHScrollView other : scrollers) {
                    // Skips the source and any scroller already at l, so a chain of listener calls
                    // ends once every scroller matches.
                    if (other != scroller && other.getScrollX() != l) {
                        other.scrollTo(l, 0);
                    }
                }
            }
        });
        scrollers.add(scroller);
        return scroller;
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(final RowHolder holder, int position) {
            // fillRow clears cells but not first, so a recycled holder's fixed cell is emptied
            // here.
            holder.first.removeAllViews();
            // List position 0 is adapter row 1, because row 0 is the fixed header.
            fillRow(position + 1, holder.first, holder.cells);
            // The row takes the table's horizontal offset once its cells are laid out
            holder.scroller.post(new Runnable() {
                @Override
                public void run() {
                    holder.scroller.scrollTo(scrollX, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the rows below the header; max keeps it at 0 when the adapter has no rows.
            return Math.max(panelAdapter.getRowCount() - 1, 0);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        FrameLayout first;
        LinearLayout cells;
        CustomHScrollView scroller;

        RowHolder(LinearLayout row) {
            super(row);
            first = new FrameLayout(row.getContext());
            cells = new LinearLayout(row.getContext());
            // Each holder registers its scroller once, at creation, so scrollers grows with
            // holders created, not with rows bound.
            scroller = newScroller(cells);
            row.addView(first);
            row.addView(scroller);
        }
    }
}
