/*
 * Lets an adapter choose each item's view type and layout from its data.
 */
package com.belbenix.adapter;

/**
 * Multi item type adapter
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType, T data);

    int getViewTypeCount();

    int getItemViewType(int position, T data);
}
