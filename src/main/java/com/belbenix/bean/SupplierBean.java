/*
 * Holds one supplier card: id, country code, subdomain, title, image, location, business type,
 * main products, verified icon codes and a list of Product entries. It has getters only, and
 * toString prints it as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class SupplierBean {
    /**
     * cid is read through getSid, and toString writes it under the key cid.
     */
    private String cid;//": "455D6CD4B09FC106305C75A963D92572",
    private String country_code;//": "HK",
    private String subdomain;
    private String title;
    private String img_url;
    private String location;//": "中国",
    /**
     * One string that can name several types separated by commas, as the sample shows; split it if
     * each type is needed.
     */
    private String business_type;//": "Manufacturer, Exporter/Importer",
    private String main_products;
    private List<String> verified_icons;
    private List<Product> products;

    public String getSid() {
        return cid;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLocation() {
        return location;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getMain_products() {
        return main_products;
    }

    public List<String> getVerified_icons() {
        return verified_icons;
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
