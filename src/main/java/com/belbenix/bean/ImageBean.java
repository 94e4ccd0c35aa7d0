/*
 * Pairs an image id with a path and an isAdd flag; toString writes them out as JSON with a new
 * Gson, leaving out null fields.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class ImageBean {

    private String imageId;
    private String imagePath;
    private boolean isAdd;//是否是添加item

    /**
     * isAdd starts false; only setAdd changes it.
     */
    public ImageBean(String id, String path) {
        imageId = id;
        imagePath = path;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
