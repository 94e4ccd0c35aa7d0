/*
 * Holds one album image's path and description. Being Serializable, it can be put into a Bundle or
 * an Intent extra.
 */
package com.belbenix.bean;

import java.io.Serializable;

public class AlbumImageBean implements Serializable {
    private String image_path;
    private String description;

    public String getImage_path() {
        return image_path;
    }

    public String getDescription() {
        return description;
    }
}
