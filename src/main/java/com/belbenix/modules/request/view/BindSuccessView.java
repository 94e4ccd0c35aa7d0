/*
 * View callback receiving the untyped result of a successful bind.
 */
package com.belbenix.modules.request.view;

import com.belbenix.mvp.BaseView;

public interface BindSuccessView extends BaseView {
    void onBindSuccess(Object o);
}
