/*
 * Marker event with no fields, created through its empty public constructor.
 */
package com.belbenix.event;

//微信支付成功-->进入第一个Fragment
public class WeChatRechargeEvent {

    public WeChatRechargeEvent() {

    }
}
