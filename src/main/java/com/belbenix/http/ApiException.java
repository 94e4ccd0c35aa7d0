/*
 * Unchecked exception for failed API calls, carrying a message and defining integer status codes
 * that a private helper maps to fixed Chinese message text.
 */
package com.belbenix.http;

public class ApiException extends RuntimeException{

    public static final int ACTION_NO_PERMISSION = -1; //无权限操作
    public static final int LOGIN_TIME_OUT = -2;//登录超时
    public static final int ACTION_FAILED = 0;//操作失败


    public ApiException(String message) {
        super(message);
    }

    /**
     * Maps a status code to its message through a switch; any code other than 0, -1 or -2 falls to
     * the default unknown-error text.
     */
    private static String getApiExceptionMessage(int code) {
        String msg;
        switch (code) {
            case ACTION_FAILED:
                msg = "操作失败";
                break;
            case ACTION_NO_PERMISSION:
                msg = "没有权限操作";
                break;
            case LOGIN_TIME_OUT:
                msg = "登录超时";
                break;
            default:
                msg = "未知错误";
                break;
        }
        return msg;
    }
}
