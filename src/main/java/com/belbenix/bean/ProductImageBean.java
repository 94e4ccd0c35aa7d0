/*
 * Wraps one image URL, fixed by the constructor, with no getter.
 */
package com.belbenix.bean;

public class ProductImageBean {
    private String img_url;

    public ProductImageBean(String img_url) {
        this.img_url = img_url;
    }
}
