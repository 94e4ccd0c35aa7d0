/*
 * Response holder pairing the inherited code and msg with a list of ad analysis entries under rt.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.AdAnalysisInfoBean;

import java.util.List;

public class AdAnalysisListResult extends NetworkResult {

    private List<AdAnalysisInfoBean> rt;

    public List<AdAnalysisInfoBean> getRt() {
        return rt;
    }

    public void setRt(List<AdAnalysisInfoBean> rt) {
        this.rt = rt;
    }
}
