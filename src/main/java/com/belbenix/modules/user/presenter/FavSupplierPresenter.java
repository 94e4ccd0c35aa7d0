/*
 * Declares the call that fetches one page of a user's favorite suppliers.
 */
package com.belbenix.modules.user.presenter;

public interface FavSupplierPresenter {
    public void doGetFavSupplier(String userId,String token,String page);
}
