package com.belbenix.bean;

/**
 * A product in a company's space: Product (pid, title, img_url) with its FOB price, minimum order and unit.
 */
public class NewProductDetailBean extends Product {
    private String fob_price;
    private String minord;
    private String unit;

    public String getFob_price() {
        return fob_price;
    }

    public String getMinord() {
        return minord;
    }

    public String getUnit() {
        return unit;
    }
}
