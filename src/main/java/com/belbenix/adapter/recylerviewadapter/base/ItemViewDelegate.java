/*
 * Supplies one kind of item's layout, its match test, and its binding into a ViewHolder.
 */
package com.belbenix.adapter.recylerviewadapter.base;

/**
 * 多类型列表中一种条目的布局与绑定
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * 该条目是否由本代理显示
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
