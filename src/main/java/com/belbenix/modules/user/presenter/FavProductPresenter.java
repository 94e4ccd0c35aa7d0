/*
 * Declares the call that fetches one page of a user's favorite products.
 */
package com.belbenix.modules.user.presenter;

public interface FavProductPresenter {
    public void doGetFavProduct(String userId, String token, String page);
}
