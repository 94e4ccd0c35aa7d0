/*
 * Declares uploading an image file for an UploadResult, and submitmage, which sends an attid
 * string.
 */
package com.belbenix.modules.user.model;

import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;

import java.io.File;

public interface UploadModel {

    void uploadImage(File file, MySubscriber<UploadResult> subscriber);

    void submitmage(String attid, MySubscriber<Object> subscriber);
}
