/*
 * Read-only record of a contact's user id, names, avatar, phone, address, postcode, location and
 * website. All values are kept as strings.
 */
package com.belbenix.bean;

/**
 * A company contact person; an empty or "0" value means the field is not given.
 */
public class CompanyContactBean {
    private String uid;
    private String name;
    /**
     * Given name and family name are separate fields, and nothing here joins them.
     */
    private String family_name;
    private String headimg;
    private String tel;
    private String address;
    private String postcode;
    private String location;
    private String website;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLocation() {
        return location;
    }

    public String getWebsite() {
        return website;
    }
}
