package com.belbenix.bean;

import com.google.gson.Gson;

/**
 * A card sent in chat (type "product"); toString is the JSON carried in the message url.
 */
public class CustomMessageBean {
    private String type;
    private MessageContentBean content;

    public void setType(String type) {
        this.type = type;
    }

    public MessageContentBean getContent() {
        return content;
    }

    public void setContent(MessageContentBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
