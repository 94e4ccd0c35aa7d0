/*
 * Declares the parameterless call that loads the browsing history.
 */
package com.belbenix.modules.user.presenter;

public interface HistoryPresenter {
    public void doGetHistorys();
}
