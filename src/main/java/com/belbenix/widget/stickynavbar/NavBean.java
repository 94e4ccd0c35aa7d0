package com.belbenix.widget.stickynavbar;

import android.widget.ListAdapter;

/**
 * One tab of the feed detail's like/comment bar (type 1 likes, 2 comments): its adapter, count,
 * liked state and the list position last seen on it.
 */
public class NavBean {
    public static final int TYPE_LIKE = 1;
    /**
     * Whether the list's scroll listener pins the bar (shows the copy above the list).
     */
    public static boolean IS_NEED_ATTACH = true;
    public static int TYPE_CURRENT;
    /**
     * The list position last seen on any tab, used while the header is still in view.
     */
    public static int firstVisibleItemUniversal;
    public static int topDistanceUniversal;

    public int type;
    public ListAdapter adapter;
    private int count;
    private boolean like;
    private int firstVisibleItem;
    private int topDistance;

    public NavBean(int type, ListAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
        firstVisibleItemUniversal = firstVisibleItem;
    }

    public int getTopDistance() {
        return topDistance;
    }

    public void setTopDistance(int topDistance) {
        this.topDistance = topDistance;
        topDistanceUniversal = topDistance;
    }
}
