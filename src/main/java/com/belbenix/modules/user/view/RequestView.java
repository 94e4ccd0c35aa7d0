/*
 * View callbacks for a fetched RequstResultBean and for the list of SourceRequestTypeBean types,
 * each delivered only on success.
 */
package com.belbenix.modules.user.view;

import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.mvp.BaseView;

import java.util.List;

public interface RequestView extends BaseView {

    void onGetRequestSuccess(RequstResultBean data);
    void onGetRequestTypeSuccess(List<SourceRequestTypeBean> bean);
}
