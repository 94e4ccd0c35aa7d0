// Stand-in for IRecyclerView (com.aspsine.irecyclerview): a RecyclerView whose rows are a pull-to-refresh header, a header container, the adapter's items and a load-more footer.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belbenix.R;

/**
 * Row 0 is the refresh header, row 1 the header container, so the adapter's item n is row n + 2 (and its
 * holders' getAdapterPosition() counts that way); the last row is the footer.
 */
public class IRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = Integer.MIN_VALUE, TYPE_HEADERS = Integer.MIN_VALUE + 1,
            TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private final FrameLayout refreshHeader, footerContainer;
    private final LinearLayout headerContainer;
    private final View loadMoreFooterView;
    private final int refreshHeight;
    private final WrapperAdapter wrapper = new WrapperAdapter();
    private Adapter iAdapter;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float pullStartY = -1;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        refreshHeader = new FrameLayout(context);
        refreshHeader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshHeader.addView(new ProgressBar(context), new FrameLayout.LayoutParams(refreshHeight * 2 / 3,
                refreshHeight * 2 / 3, Gravity.CENTER));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerContainer = new FrameLayout(context);
        footerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only loadMoreFooterLayout is read here, so the refresh header is always a built-in
        // ProgressBar; the real view inflates a header layout named in its XML attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRecyclerView);
        int footerLayout = a.getResourceId(R.styleable.IRecyclerView_loadMoreFooterLayout, 0);
        a.recycle();
        loadMoreFooterView = footerLayout == 0 ? null
                : LayoutInflater.from(context).inflate(footerLayout, footerContainer, false);
        if (loadMoreFooterView != null) {
            footerContainer.addView(loadMoreFooterView);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loadMoreEnabled && !refreshing && onLoadMoreListener != null && isLastRowShown()) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private boolean isLastRowShown() {
        int count = getChildCount();
        return count > 0 && getChildAdapterPosition(getChildAt(count - 1)) == getAdapter().getItemCount() - 1;
    }

    public void setIAdapter(Adapter adapter) {
        if (iAdapter != null) {
            iAdapter.unregisterAdapterDataObserver(wrapper.observer);
        }
        iAdapter = adapter;
        iAdapter.registerAdapterDataObserver(wrapper.observer);
        setAdapter(wrapper);
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
    }

    /** Null unless the layout names one with app:loadMoreFooterLayout. */
    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** The footer stays; this decides whether reaching the end calls onLoadMore. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** true shows the refresh header and then calls onRefresh (when refresh is enabled and listened to); false hides it. */
    public void setRefreshing(boolean refresh) {
        if (refresh && (refreshing || !refreshEnabled || onRefreshListener == null)) {
            return;
        }
        refreshing = refresh;
        pullStartY = -1;
        setHeaderHeight(refresh ? refreshHeight : 0);
        if (refresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    onRefreshListener.onRefresh();
                }
            });
        }
    }

    private void setHeaderHeight(int height) {
        refreshHeader.getLayoutParams().height = height;
        refreshHeader.requestLayout();
    }

    /** Pulling down at the top of the list opens the refresh header; let go past its full height to refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (refreshEnabled && onRefreshListener != null && !refreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                if (pullStartY < 0 || refreshHeader.getParent() == null || refreshHeader.getTop() < 0) {
                    pullStartY = e.getY();
                }
                int height = Math.max(0, (int) (e.getY() - pullStartY) / 2);
                if (height != refreshHeader.getLayoutParams().height) {
                    setHeaderHeight(height);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean pulled = refreshHeader.getLayoutParams().height >= refreshHeight;
                pullStartY = -1;
                setHeaderHeight(0);
                if (pulled) {
                    setRefreshing(true);
                }
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Grid layouts give the header and footer rows the full width. */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getAdapter() == wrapper && wrapper.getItemViewType(position) <= TYPE_FOOTER
                            ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 2, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 2, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 2, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        @Override
        public int getItemCount() {
            return (iAdapter == null ? 0 : iAdapter.getItemCount()) + 3;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_REFRESH : position == 1 ? TYPE_HEADERS
                    : position == getItemCount() - 1 ? TYPE_FOOTER : iAdapter.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH ? refreshHeader : viewType == TYPE_HEADERS ? headerContainer
                    : viewType == TYPE_FOOTER ? footerContainer : null;
            if (fixed == null) {
                return iAdapter.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() != null) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new ViewHolder(fixed) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() > TYPE_FOOTER) {
                iAdapter.onBindViewHolder(holder, position - 2);
            }
        }
    }
}
