/*
 * Declares the calls a request-posting screen makes on its presenter: posting a request, uploading
 * one image file, posting inquiries with their fields, and fetching an activity list.
 */
package com.belbenix.modules.request.presenter;

import java.io.File;

public interface PostPresenter {
    void doPost(String title, String category_id, int process, String product, String target_countries, String remark, int storage, String contact);

    void doUploadImage(File file);

    void doPostInquirys(String map, String product_id, String category_id, String product, String target_countries, String remark, String validity, String contact,
                        String quantity, String unit, String price, String email);

    void doGetActList();
}
