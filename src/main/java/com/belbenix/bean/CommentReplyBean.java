/*
 * Holds a reply's text, which only setContent writes; the class has no getter for it.
 */
package com.belbenix.bean;

public class CommentReplyBean {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
