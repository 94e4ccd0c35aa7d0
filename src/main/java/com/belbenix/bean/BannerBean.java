package com.belbenix.bean;

/**
 * type "web" opens link in the web view, "app" uses link as a key inside the app.
 */
public class BannerBean {
    private String img_url;
    private String link;
    private String type;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
