package com.belbenix.listener;

/**
 * ClassName:   OnSendMsgListener
 * Description:  发送消息状态监听器
 */
public interface OnSendMsgListener {

    /**
     * Both callbacks carry no data, so a failure passes no reason.
     */
    void OnSendSuccess();

    void OnSendFailed();
}
