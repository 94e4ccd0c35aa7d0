/*
 * ResultFunc compares code with SUCCESS, returning rt when they match and throwing with msg
 * otherwise; the fields have getters only.
 */
package com.belbenix.http;

/**
 * 接口返回的统一外层: {"code":200,"msg":"...","rt":...}，code 为 200 表示成功，数据在 rt 中
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T rt;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRt() {
        return rt;
    }
}
