/*
 * Declares four calls: posting a request, uploading one image file, sending an inquiry and
 * fetching the act list, each reporting back through the given subscriber.
 */
package com.belbenix.modules.request.model;

import com.belbenix.bean.ActBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.http.MySubscriber;

import java.io.File;
import java.util.List;

public interface PostModel {
    void post(String title,String quantity,int product_unit_id,String valid_time,String image_ids,String desc,int catagory_id,String tid,MySubscriber<Object> subscriber);
    void uploadImage(File file, MySubscriber<UploadResult> subscriber);

    void postInquiry(String catagory_type, String fromEmail, String toEmail, String desc, String sex,
                     String name, String company, String country, String phone_work, String phone_home,
                     String phone_mobile, String image_ids, MySubscriber<Object> subscriber);

    void getActList(MySubscriber<List<ActBean>> subscriber);
}
