/*
 * Contract for uploading an image file and for submitting an uploaded image by string.
 */
package com.belbenix.modules.user.presenter;

import java.io.File;

public interface UploadPresenter {
    void doUploadImage(File file);

    void doSubmitImage(String result);
}
