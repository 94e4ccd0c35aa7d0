/*
 * Declares uploading one image file, with the UploadResult delivered to the given MySubscriber.
 */
package com.belbenix.modules.product.model;

import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;

import java.io.File;

public interface UploadImageMedol {

    void uploadImage(File file, MySubscriber<UploadResult> mySubscriber);
}
