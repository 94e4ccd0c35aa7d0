package com.belbenix.bean;

import com.google.gson.Gson;

/**
 * An audience age range for an ad; toString gives the JSON that StringUtils.jsonToAgeList reads back.
 */
public class UserAgeBean {
    private String id;
    private String age;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getAge() {
        return age;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
