/*
 * Serializable price entry made of string fields. toString renders the fields as a JSON object
 * through Gson.
 */
package com.belbenix.modules.product;

import com.google.gson.Gson;

import java.io.Serializable;

public class FobPriceModel implements Serializable {
    public String num;

    public String price;

    public String price_from;

    public String price_to;

    public String unit;

    public String unit_name;

    public String toString() {
        return new Gson().toJson(this);
    }
}
