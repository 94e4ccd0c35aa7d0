package com.belbenix.callbackresult;

import com.belbenix.bean.NewProductDetailBean;

import java.util.List;

/**
 * 企业产品搜索列表: one page of the company's products in rt.list.
 */
public class CompanyProductListResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private List<NewProductDetailBean> list;

        public List<NewProductDetailBean> getList() {
            return list;
        }
    }
}
