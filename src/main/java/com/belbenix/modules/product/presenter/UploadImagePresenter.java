/*
 * Declares a presenter that uploads a single image file.
 */
package com.belbenix.modules.product.presenter;

import java.io.File;

public interface UploadImagePresenter {
    void doUploadImage(File file);
}
