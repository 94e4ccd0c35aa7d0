/*
 * Declares a product detail presenter: load a product and add or remove it as a favourite.
 */
package com.belbenix.modules.product.presenter;

public interface ProductDetailPresenter {
    void getProduct(String id, String code);

    void addFavor(String userId, String proId);

    void delFavor(String userId, String proId);
}
