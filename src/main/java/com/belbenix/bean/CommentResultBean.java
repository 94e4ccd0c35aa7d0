/*
 * Holds one top-level feed comment: author id, name, avatar, text and creation date, together with
 * its CommentBean replies. Every field except empty is read-only.
 */
package com.belbenix.bean;

import java.util.List;

/**
 * A feed comment with its replies; empty marks a padding row the adapter adds itself.
 */
public class CommentResultBean {
    private String comment_id;
    private String uid;
    private String name;
    private String head_img;
    private String words;
    private String create_date;
    private List<CommentBean> commentBeans;
    private boolean empty;

    public String getComment_id() {
        return comment_id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getWords() {
        return words;
    }

    public String getCreate_date() {
        return create_date;
    }

    public List<CommentBean> getCommentBeans() {
        return commentBeans;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * This is the class's only setter. empty stays false until it is set here.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
