/*
 * Holds one inquiry message: the sender's email, when it was added and its text. All three are
 * plain strings that pass through their getters and setters with no checks.
 */
package com.belbenix.bean;

public class InquiryMessageBean {
    private String from_email;
    /**
     * Kept as the string it was given; nothing here parses or formats the time.
     */
    private String addtime;
    private String content;

    public String getFrom_email() {
        return from_email;
    }

    public void setFrom_email(String from_email) {
        this.from_email = from_email;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
