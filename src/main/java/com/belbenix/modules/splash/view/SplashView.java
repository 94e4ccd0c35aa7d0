/*
 * Callbacks the splash presenter invokes with each of the three results; errors arrive through
 * BaseView's showErrorMsg.
 */
package com.belbenix.modules.splash.view;

import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.SplashPicResult;
import com.belbenix.mvp.BaseView;

public interface SplashView extends BaseView {
    void onGetBaseData(BaseDataBean baseData1);
    void onGetBaseData2(BaseDataBean2 baseData2);
    void onGetSplashPic(SplashPicResult splashResult);
}
