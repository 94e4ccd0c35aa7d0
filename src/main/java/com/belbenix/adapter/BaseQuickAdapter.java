/*
 * Backs a ListView or GridView with a list of items. getView asks the subclass for a row helper
 * through getAdapterHelper, then lets convert bind the item into it. The add, addAll, remove and
 * clear methods change the list and then call notifyDataSetChanged so the view redraws. An
 * optional MultiItemTypeSupport decides the view types.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器，持有数据列表，增删后刷新
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list becomes a new empty ArrayList. Otherwise the caller's own list is kept as
        // is, so changes made on either side show in both.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(Context context, ArrayList<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        // Passes layout id 0, so in multi-type mode layoutResId holds no usable layout.
        this(context, 0, data);
        mMultiItemSupport = multiItemSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * 多类型时调用方给出的类型从 1 起，到 getViewTypeCount() 为止，故多留一个
     */
    @Override
    public int getViewTypeCount() {
        // For example, a support reporting 2 types gives a count of 3, so types 1 and 2 both stay
        // below the count, as ListView requires.
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, data.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(H helper, T item);

    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void remove(T elem) {
        // Removes only the first element equal to elem. If none matches, the list is unchanged but
        // the view is still told to refresh.
        data.remove(elem);
        notifyDataSetChanged();
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
