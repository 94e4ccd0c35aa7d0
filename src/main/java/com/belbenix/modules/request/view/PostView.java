/*
 * Success callbacks for PostPresenterImpl: untyped results for post and inquiry, an UploadResult
 * for uploads, and an ActBean list.
 */
package com.belbenix.modules.request.view;

import com.belbenix.bean.ActBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.mvp.BaseView;

import java.util.List;

public interface PostView extends BaseView {
    void onPostSuccess(Object o);
    void onUploadImageSuccess(UploadResult o);
    void onPostInquiry(Object o);
    void onGetActListSuccess(List<ActBean> list);
}
