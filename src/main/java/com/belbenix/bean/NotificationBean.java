/*
 * Holds one notification; status is the only field that can change, through setStatus or
 * setNotRead. Read state is derived from that string, not stored as a boolean, and toString
 * renders the bean back to JSON with Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

/**
 * A notification; type 1 inquiry, 2 quote, others open m_url. status "1" means read.
 */
public class NotificationBean {
    private String id;
    private int type;
    private String target_id;
    private String from_email;
    private String subject;
    private String content;
    private String addtime;
    private String m_url;
    private String m_img_url;
    private String status;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getFrom_email() {
        return from_email;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getM_url() {
        return m_url;
    }

    public String getM_img_url() {
        return m_img_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Any status but "1", null included, counts as unread.
     */
    public boolean isNotRead() {
        return !"1".equals(status);
    }

    /**
     * setNotRead(false) stores "1", so isNotRead() then returns false; setNotRead(true) stores
     * "0".
     */
    public void setNotRead(boolean notRead) {
        status = notRead ? "0" : "1";
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call.
        return new Gson().toJson(this);
    }
}
