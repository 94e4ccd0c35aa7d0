/*
 * Declares a presenter for publishing a product from form fields and for loading an existing
 * product's detail.
 */
package com.belbenix.modules.product.presenter;

public interface PublishPresenter {
    void doPublishProduct(String name, String category, String price, String quantity,
                          String description, String image, String dueDate, String telephone);

    void doGetProductDetail(String proId);
}
