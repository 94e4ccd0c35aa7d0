/*
 * Carries one chat message: a numeric type, text, an image URL and a DduChat.User sender, each
 * read and replaced through plain getters and setters.
 */
package com.belbenix.bean;

import DduIM.DduChat;

public class ChatMsgBean {

    private long type;
    private String message;
    private String imageUrl;
    private DduChat.User fuser;

    public ChatMsgBean() {
    }

    public DduChat.User getFuser() {
        return fuser;
    }

    public void setFuser(DduChat.User fuser) {
        this.fuser = fuser;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * type is taken as an int and widened into the long field; the no-arg constructor leaves it 0
     * and the other fields null.
     */
    public ChatMsgBean(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public long getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
