/*
 * Gives an activity a presenter made by initPresenter in onCreate, which is attached with this
 * activity as its view on every onResume and detached in onDestroy. The cast to V is unchecked, so
 * a subclass must implement V.
 */
package com.belbenix.base;

import android.os.Bundle;

import com.belbenix.mvp.BasePresenterImpl;
import com.belbenix.mvp.BaseView;

public abstract class BaseMvpActivity<V extends BaseView, T extends BasePresenterImpl> extends BaseActivity {

    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attach((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.dettach();
        }
    }

    public abstract T initPresenter();

}
