/*
 * Holds a category whose id, name and hasChild flag are fixed at construction. Its
 * ThirdCategoryBean children are attached afterwards through setChilds and stay null until then.
 */
package com.belbenix.bean;

import java.util.ArrayList;

public class ChildCategoryBean {
    private int id;
    private String name;
    private boolean hasChild;
    private ArrayList<ThirdCategoryBean> childs;

    public ChildCategoryBean(int id, String name, boolean hasChild) {
        this.id = id;
        this.name = name;
        this.hasChild = hasChild;
    }

    public void setChilds(ArrayList<ThirdCategoryBean> childs) {
        this.childs = childs;
    }
}
