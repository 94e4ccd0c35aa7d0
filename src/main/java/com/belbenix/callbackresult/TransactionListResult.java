/*
 * Adds an rt transaction list to NetworkResult's code and msg; the inherited toString serializes
 * the runtime object, so rt is printed too.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.TransactionInfoBean;

import java.util.List;

/**
 * 描述:用于接受交易列表请求列表的结果的类
 */
public class TransactionListResult extends NetworkResult {

    private List<TransactionInfoBean> rt;

    public List<TransactionInfoBean> getRt() {
        return rt;
    }

    public void setRt(List<TransactionInfoBean> rt) {
        this.rt = rt;
    }

}
