/*
 * One row of a locally stored contact list, persisted by LitePal because the class extends
 * DataSupport, so each private field maps to a column. Callers fill it through the setters and
 * read it back through the getters. The getters for uid, name, headimg and subject carry a
 * trailing underscore.
 */
package com.belbenix.db;

import org.litepal.crud.DataSupport;

/**
 * 联系人表. Columns are the field names DBUtils queries by: userid is the owning account, uid the contact.
 */
public class ContactBean extends DataSupport {
    private String userid;
    private String uid;
    private String name;
    private String headimg;
    private String subject;
    private long timestamp;
    /**
     * Count of unread messages for this contact; as an int field it starts at 0 until
     * setUnReadSize is called.
     */
    private int unReadSize;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUid_() {
        return uid;
    }

    public void setUid_(String uid) {
        this.uid = uid;
    }

    public String getName_() {
        return name;
    }

    public void setName_(String name) {
        this.name = name;
    }

    public String getHeadimg_() {
        return headimg;
    }

    public void setHeadimg_(String headimg) {
        this.headimg = headimg;
    }

    public String getSubject_() {
        return subject;
    }

    public void setSubject_(String subject) {
        this.subject = subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadSize() {
        return unReadSize;
    }

    public void setUnReadSize(int unReadSize) {
        this.unReadSize = unReadSize;
    }
}
