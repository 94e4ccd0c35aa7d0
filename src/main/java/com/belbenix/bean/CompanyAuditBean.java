/*
 * Read-only record of one attribute name, its content, and its audit status string.
 */
package com.belbenix.bean;

/**
 * One audited company attribute; status "1" means verified.
 */
public class CompanyAuditBean {
    private String attr_name;
    private String content;
    private String status;

    public String getAttr_name() {
        return attr_name;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
