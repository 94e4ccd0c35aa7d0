package com.belbenix.bean;

/**
 * A price tier as a quote sends it: UnitPriceBean (price, unit, minord) with the unit's name.
 */
public class QuotePriceBean extends UnitPriceBean {
    private String unit_name;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
