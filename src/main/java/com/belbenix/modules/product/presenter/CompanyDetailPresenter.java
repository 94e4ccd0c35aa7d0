/*
 * Declares the calls a company detail presenter offers: load a supplier, load a showcase, and add
 * or remove a favourite.
 */
package com.belbenix.modules.product.presenter;

public interface CompanyDetailPresenter {
    void getSupplier(String id);

    void getShowcase(String name, String code);

    void addFavor(String productId, String userId);

    void delFavor(String productId, String userId);
}
