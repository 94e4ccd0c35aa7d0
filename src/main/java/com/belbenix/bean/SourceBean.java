/*
 * Holds one listing summary, all as strings: id, title, description, quote count, valid-to date,
 * quantity and unit, and country name, code and id. It has getters only, and toString prints it as
 * JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class SourceBean {

    /**
     * The sample values beside these fields are numbers such as 29 and 453, yet the fields are
     * Strings, so parse them before doing math.
     */
    private String quantity_unit;//": 29,
    private String country_code;//": "US",
    private String country_id;//": 453,
    private String country_name;//": "United States",
    private String quantity;//": 1,
    private String valid_to_date;
    /**
     * A count held as text; parse it before comparing, since "10" sorts before "9" as a string.
     */
    private String quotes_num;//": 0,
    private String desc;//": "One Year",
    private String title;//": "fff",
    private String sid;//": "7EDDB5166E9F28985A677DCAF6A77709"

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getQuotes_num() {
        return quotes_num;
    }

    public String getValid_to_date() {
        return valid_to_date;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getQuantity_unit() {
        return quantity_unit;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
