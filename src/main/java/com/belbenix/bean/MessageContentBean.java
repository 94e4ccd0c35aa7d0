/*
 * Describes a message's rich content: an image, a link and a title. Each is a plain string with a
 * getter and setter and no validation.
 */
package com.belbenix.bean;

public class MessageContentBean {
    private String img;
    private String link;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
