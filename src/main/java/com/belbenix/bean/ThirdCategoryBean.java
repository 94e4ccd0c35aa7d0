/*
 * Pairs a category id with its name; both are fixed at construction, and there are no getters.
 */
package com.belbenix.bean;

public class ThirdCategoryBean {
    private int id;
    private String name;

    public ThirdCategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
