/*
 * Holds the full detail of one quote: sender, product and company, shipping and payment terms,
 * description and times. It also holds a list of UnitPriceBean price rows and a list of
 * InquiryMessageBean entries. Every field is a String or a List with a getter and no setter, and
 * toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class QuoteDetailBean {

    private String user_name;
    private String user_id;
    /**
     * is_sample is text, not a boolean, so test it by comparing strings.
     */
    private String is_sample;
    private String id;
    private String rfqid;
    private String product_name;
    private String company_name;
    private String model_sn;
    private String ship_terms;
    private String port;
    private String prod_desc;
    private String pay_terms;
    private String user_email;

    public String getUser_email() {
        return user_email;
    }

    public String getIs_sample() {
        return is_sample;
    }

    public String getId() {
        return id;
    }

    public String getRfqid() {
        return rfqid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getModel_sn() {
        return model_sn;
    }

    public String getShip_terms() {
        return ship_terms;
    }

    public String getPort() {
        return port;
    }

    public String getProd_desc() {
        return prod_desc;
    }

    public String getPay_terms() {
        return pay_terms;
    }

    /**
     * Reads a field declared further down; Java field order does not matter here, and the value is
     * null until set.
     */
    public String getExpiretime() {
        return expiretime;
    }

    private String addtime;
    private String expiretime;//有效期

    public String getAddtime() {
        return addtime;
    }

    /**
     * price : 1
     * unit : 28
     * unit_str : Pound
     * minord : 323
     */

    private List<UnitPriceBean> unit_price;

    /**
     * Each row in the sample above pairs a price with a unit id, its text name and a minimum
     * order, so one quote can hold more than one price row.
     */
    public List<UnitPriceBean> getUnit_price() {
        return unit_price;
    }

    private List<InquiryMessageBean> msglist;

    public List<InquiryMessageBean> getMsglist() {
        return msglist;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
