/*
 * Declares a product list presenter: fetch a page of products and polish one product.
 */
package com.belbenix.modules.product.presenter;

public interface ProductListPresenter {
    void doGetProduct(String type, String pageNo, String pageSize, String keyword);

    void doPolish(String proId);
}
