/*
 * Maps an audit-profile answer: the base NetworkResult fields plus rt, whose info list holds
 * CompanyAuditBean rows.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.CompanyAuditBean;

import java.util.List;

/**
 * 企业审核资料: rt.info holds one row per audited attribute.
 */
public class CompanyAuditProfileResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        /**
         * Stays null unless filled, so check it before iterating.
         */
        private List<CompanyAuditBean> info;

        public List<CompanyAuditBean> getInfo() {
            return info;
        }
    }
}
