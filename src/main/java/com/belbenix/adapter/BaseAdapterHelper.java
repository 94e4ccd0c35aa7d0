/*
 * Wraps one inflated ListView row and lets it be reused. The constructor inflates the layout and
 * stores the helper as the row view's tag, and get reads that tag back when ListView offers the
 * same row again. Lookups by id go through a per-row cache, so findViewById runs once per id
 * found, and the setter helpers all build on that cache.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView 条目助手：作为 convertView 的 tag 复用，按 id 缓存控件
 */
public class BaseAdapterHelper {

    /**
     * Keyed by view id and owned by the helper, which lives on as the row view's tag, so cached
     * views stay valid across rebinds of the row.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;
    /** 本条目所用的布局 */
    public final int layoutId;
    /** EnhancedQuickAdapter 记录上次绑定的对象 */
    Object associatedObject;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.layoutId = layoutId;
        this.position = position;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the helper as the tag is what lets get find it again. get casts the tag of any
        // non-null convertView, so convertView must be a row this class created.
        convertView.setTag(this);
    }

    /**
     * 复用 convertView 的助手；没有或布局不同时重新加载布局
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null) {
            BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
            // A row inflated from a different layout is not reused; for example, a row of layout A
            // offered for layout B is dropped, and a new helper and view are made.
            if (helper.layoutId == layoutId) {
                helper.position = position;
                return helper;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId, position);
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry reads the same as a missing one, so an id not found in the row is searched
        // again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return position;
    }

    public void setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setImageResourceID(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
