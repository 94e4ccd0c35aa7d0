/*
 * Marker event with no fields; only its type carries meaning to receivers.
 */
package com.belbenix.event;

public class CustomerEvent {
    //用于从MainActivity跳转过来后去请求“发送人信息”后成功获取到uid
}
