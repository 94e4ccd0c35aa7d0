/*
 * Event carrying one CompanyDetailResult to its receivers; the setter lets a receiver replace the
 * payload on the same instance.
 */
package com.belbenix.event;

import com.belbenix.callbackresult.CompanyDetailResult;

public class CompanyDetailEvent {
    private CompanyDetailResult companyDetailResult;

    public CompanyDetailResult getCompanyDetailResult() {
        return companyDetailResult;
    }

    public void setCompanyDetailResult(CompanyDetailResult companyDetailResult) {
        this.companyDetailResult = companyDetailResult;
    }

    public CompanyDetailEvent(CompanyDetailResult companyDetailResult) {
        this.companyDetailResult = companyDetailResult;
    }
}
