/*
 * Holds one price row as four strings: price, unit id, unit name and minimum order. Each has a
 * getter and a setter, and toString prints them as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class UnitPriceBean {
    /**
     * price : 1
     * unit : 28
     * unit_str : Pound
     * minord : 323
     */

    private String price;
    /**
     * In the sample, unit is the id 28 and unit_str its name; setUnit does not touch unit_str, so
     * set both to keep them matching.
     */
    private String unit;
    private String unit_str;
    private String minord;

    public String getMinord() {
        return minord;
    }

    public void setMinord(String minord) {
        this.minord = minord;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_str() {
        return unit_str;
    }

    public void setUnit_str(String unit_str) {
        this.unit_str = unit_str;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
