/*
 * Gives a fragment a presenter made by initPresenter in onCreate. The fragment attaches itself as
 * the presenter's view right away and detaches in onDestroy.
 */
package com.belbenix.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belbenix.mvp.BasePresenterImpl;
import com.belbenix.mvp.BaseView;

public abstract class BaseMvpFragment<V extends BaseView, T extends BasePresenterImpl> extends BaseFragment {
    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
		// initPresenter may return null; attach and detach are then skipped. The cast to V is
		// unchecked, so a subclass must implement V.
		if (null != presenter) {
            presenter.attach((V) this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.dettach();
        }
    }

    public abstract T initPresenter();

}
