/*
 * Receives the list of suggestion strings once a suggestion lookup succeeds.
 */
package com.belbenix.modules.search.view;

import com.belbenix.mvp.BaseView;

import java.util.List;

public interface SuggestView extends BaseView {
    void onSuggestSuccess(List<String> list);
}
