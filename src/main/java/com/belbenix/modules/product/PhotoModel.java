/*
 * Pairs an image id with its description. toString renders both as a Gson JSON object.
 */
package com.belbenix.modules.product;

import com.google.gson.Gson;

public class PhotoModel {
    public String aid;

    public String desc;

    public String toString() {
        return new Gson().toJson(this);
    }
}
