/*
 * Marker event with no fields; its arrival alone tells receivers to act.
 */
package com.belbenix.event;

public class ResetLoginEvent {
    //token过期,重新登录
}
