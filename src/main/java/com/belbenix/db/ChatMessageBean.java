package com.belbenix.db;

import org.litepal.crud.DataSupport;

/**
 * 聊天消息表. userid is the owning account, tUid the other party; type as ChatActivity lays it out
 * (0 文本(收) 1 文本(发) 2 图片(收) 3 图片(发) 4 待发送产品 5 产品(收) 6 产品(发)).
 */
public class ChatMessageBean extends DataSupport {
    private String userid;
    private String tUid;
    private String tName;
    private int type;
    private String text;
    private String imageUrl;
    private String url;
    private String headImageFrom;
    private String headImageTo;
    /**
     * Local path of a picked image, shown instead of imageUrl while set.
     */
    private String file;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void settUid(String tUid) {
        this.tUid = tUid;
    }

    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeadImageFrom(String headImageFrom) {
        this.headImageFrom = headImageFrom;
    }

    public void setHeadImageTo(String headImageTo) {
        this.headImageTo = headImageTo;
    }

    public String getFile() {
        return file;
    }
}
