/*
 * Declares the call that loads quotes for a user, filtered by a name.
 */
package com.belbenix.modules.user.presenter;

public interface QuotePresenter {
    public void doGetQuotes(String userid, String name);
}
