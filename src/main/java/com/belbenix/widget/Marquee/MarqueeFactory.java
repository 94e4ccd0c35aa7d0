/*
 * Turns a data list into item views, one per element, kept in a list; each view's click listener
 * hands a holder with the view, its data and its position to the current item listener. attachTo,
 * called from MarqueeView, links the factory and shows the current views, while setData rebuilds
 * the views and pushes them again once a MarqueeView is linked.
 */
package com.belbenix.widget.Marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per data item for a MarqueeView and reports clicks on them. setData may come
 * before or after the factory is given to the MarqueeView.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<T> views = new ArrayList<>();
    /**
     * Read at click time rather than when views are built, so a listener set after setData still
     * receives clicks.
     */
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Old views are dropped before rebuilding; the MarqueeView keeps showing them until
        // showViews replaces its children.
        views.clear();
        for (int i = 0; i < datas.size(); i++) {
            final ViewHolder<T, E> holder = new ViewHolder<>(generateMarqueeItemView(datas.get(i)), datas.get(i), i);
            holder.mMarqueeItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(holder);
                    }
                }
            });
            views.add(holder.mMarqueeItemView);
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void attachTo(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
        marqueeView.showViews(views);
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public V mMarqueeItemView;
        public E data;
        public int position;

        public ViewHolder(V view, E data, int position) {
            this.mMarqueeItemView = view;
            this.data = data;
            this.position = position;
        }
    }
}
