/*
 * Holds the result of an upload: an int error code, a message, a URL, a long file id and an added
 * flag, each reached through plain setters and getters; toString renders the object as JSON with
 * Gson.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

/**
 * 上传返回的对象
 * */
public class UploadResult {
    private int err;
    private boolean isAdd;
    private String msg;
    private String url;
    private long fid;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public long getFid() {
        return fid;
    }

    @Override
    public String toString() {
        // Gson writes fields under their declared names, so the flag appears as isAdd; a new Gson
        // is built on each call.
        return new Gson().toJson(this);
    }
}
