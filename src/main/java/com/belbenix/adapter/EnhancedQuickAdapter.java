package com.belbenix.adapter;

import android.content.Context;

import java.util.List;

/**
 * Subclass that adds helpful features to the QuickAdapter.
 */
public abstract class EnhancedQuickAdapter<T> extends QuickAdapter<T> {

	/**
	 * @param context
	 *            The current context.
	 * @param layoutResId
	 *            The resource ID for a layout file containing a TextView to use
	 *            when instantiating views.
	 */
	public EnhancedQuickAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}
	
	/**
	 * @param context
	 *            The current context.
	 * @param layoutResId
	 *            The resource ID for a layout file containing a TextView to use
	 *            when instantiating views.
	 * @param list with the items for adapter.
	 */
	public EnhancedQuickAdapter(Context context, int layoutResId, List<T> list) {
		super(context, layoutResId, list);
	}
	
	/**
	 * Final, so subclasses bind through the three-argument form and always get the changed flag.
	 */
	@Override
	protected final void convert(BaseAdapterHelper helper, T associatedObject) {
		// The flag is true when the helper has no object yet or holds one not equal to this item.
		// It must be computed before the assignment below, or it would always be false. It relies
		// on the item's equals().
		boolean hasObjectChanged = helper.associatedObject == null
				|| !helper.associatedObject.equals(associatedObject);
		helper.associatedObject = associatedObject;
		convert(helper, associatedObject, hasObjectChanged);
	}

	/**
	 * Derived classes must implement this to bind their data to the views.
	 * 
	 * @param helper
	 *            A specialized helper for setting up the view.
	 * @param item
	 *            The current item.
	 * @param hasObjectChanged
	 *            True if the recycled view holds a different object than the
	 *            current item. Otherwise false.
	 */
	protected abstract void convert(BaseAdapterHelper helper, T item,
			boolean hasObjectChanged);
}
