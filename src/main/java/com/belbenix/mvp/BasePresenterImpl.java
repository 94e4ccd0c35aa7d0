/*
 * Holds the view a presenter drives. attach stores the view in a WeakReference and in the public
 * mView field, and dettach clears both. dettach dereferences weakReferenceView, so it must follow
 * an attach.
 */
package com.belbenix.mvp;

import com.belbenix.util.LogUtil;

import java.lang.ref.WeakReference;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    public  V mView;
    private WeakReference<V> weakReferenceView;

    public void attach(V view) {
        weakReferenceView = new WeakReference<>(view);
        mView = weakReferenceView.get();
    }

    public void dettach() {

        weakReferenceView.clear();
        weakReferenceView = null;
        mView = null;

        LogUtil.e("TAG","BasePresenterImpl 已经 GC");
    }
}
