/*
 * Declares three splash-screen requests, each taking a string v and reporting its typed result to
 * a MySubscriber.
 */
package com.belbenix.modules.splash.module;

import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.SplashPicResult;
import com.belbenix.http.MySubscriber;

public interface SplashModel {
    void getBaseData(String v,MySubscriber<BaseDataBean> listener);
    void getBaseData2(String v,MySubscriber<BaseDataBean2> listener);
    void getSplashPic(String v, MySubscriber<SplashPicResult> listener);
}
