/*
 * Holds one feed item's int type code and its list of ProductImageBean images, with a Gson
 * toString.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class NewsFeedBean {


    private int type;// 广场条目类型{0:文本,1:单图,2:两图,3:三图}
    private ArrayList<ProductImageBean> images;


    /**
     * Leaves type at 0 and images null.
     */
    public NewsFeedBean() {
        super();
    }

    /**
     * Sets only the type; images stays null until setImages is called, so code reading it must
     * allow for a missing list.
     */
    public NewsFeedBean(int type) {
        super();
        this.type = type;
    }

    public ArrayList<ProductImageBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<ProductImageBean> images) {
        this.images = images;
    }


    public void setType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
