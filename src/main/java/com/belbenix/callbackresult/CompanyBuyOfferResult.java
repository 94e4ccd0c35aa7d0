package com.belbenix.callbackresult;

import com.belbenix.bean.CompanyBuyOffersBean;

import java.util.List;

/**
 * 企业采购需求列表: one page of the company's buy offers in rt.list.
 */
public class CompanyBuyOfferResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private List<CompanyBuyOffersBean> list;

        public List<CompanyBuyOffersBean> getList() {
            return list;
        }
    }
}
