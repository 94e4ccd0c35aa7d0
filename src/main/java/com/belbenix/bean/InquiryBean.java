/*
 * Carries one inquiry: sender name and address, target supplier address, subject, body, a send
 * time kept as text, image URLs and a list of InquiryMessageBean entries. The class has getters
 * only and no setters, and toString turns the whole object into JSON with Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

import java.util.List;

public class InquiryBean {

    private long qid;//": , 消息id
    private String first_name;//": "", 发起者名
    private String addtime;// 时间
    private String subject;//": "", 标题
    private String to_email;//": "", 询盘发起的目标供应商邮箱
    private int sex;// 询盘发起的人的性别
    private String from_email;//": "sdfsf", 询盘发起者自己的邮箱
    private String content;//内容
    /**
     * Kept as an int flag whose values this class never checks; an object created without it holds
     * 0.
     */
    private int can_re;
    private List<String> images_url;
    private List<InquiryMessageBean> msglist;

    public String getTo_email() {
        return to_email;
    }

    public int getCan_re() {
        return can_re;
    }

    /**
     * Named getMsgList, but toString writes this list under the field name msglist.
     */
    public List<InquiryMessageBean> getMsgList() {
        return msglist;
    }

    public List<String> getImages_url() {
        return images_url;
    }

    public long getQid() {
        return qid;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getSubject() {
        return subject;
    }

    public int getSex() {
        return sex;
    }

    public String getFrom_email() {
        return from_email;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson with default settings on every call; those settings leave out null
        // fields, so an unset list does not appear in the output.
        return new Gson().toJson(this);
    }
}
