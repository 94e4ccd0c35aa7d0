/*
 * Response holder for company contacts: the inherited code and msg plus an rt object holding a
 * phone display string and a list of contacts. Both levels print themselves as JSON through Gson,
 * so logging either shows the parsed values.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.CompanyContactBean;
import com.google.gson.Gson;

import java.util.List;

public class CompanyContactResult extends NetworkResult {

    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public void setRt(RtBean rt) {
        this.rt = rt;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Nested payload under rt; Gson fills tel_show and userlist from JSON keys of exactly these
     * field names.
     */
    public static class RtBean {

        private String tel_show;
        private List<CompanyContactBean> userlist;

        public String getTel_show() {
            return tel_show;
        }

        public void setTel_show(String tel_show) {
            this.tel_show = tel_show;
        }

        public List<CompanyContactBean> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<CompanyContactBean> userlist) {
            this.userlist = userlist;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

}
