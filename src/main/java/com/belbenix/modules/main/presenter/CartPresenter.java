/*
 * Declares the cart actions: fetching inquiries and favoriting a product.
 */
package com.belbenix.modules.main.presenter;

public interface CartPresenter {
    void doGetInquirys();

    void addFavor(String productId, String userId);
}
