/*
 * Narrows BaseQuickAdapter to BaseAdapterHelper holders and picks each row's layout, either from
 * one fixed layout id or, when a MultiItemTypeSupport was given, from that support for each
 * position and item.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

	public QuickAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	public QuickAdapter(Context context, int layoutResId, List<T> data) {
		super(context, layoutResId, data);
	}

	public QuickAdapter(Context context, ArrayList<T> data, MultiItemTypeSupport<T> mMultiItemSupport) {
		super(context, data, mMultiItemSupport);
	}

	@Override
	protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
		if (mMultiItemSupport != null) {
			return BaseAdapterHelper.get(context, convertView, parent,
					mMultiItemSupport.getLayoutId(position, data.get(position)), position);
		} else {
			return BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
		}
	}

}
