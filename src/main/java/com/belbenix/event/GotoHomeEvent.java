/*
 * Marker event with no state; its empty constructor is its only member.
 */
package com.belbenix.event;

/**
 * 点击x回到首页,同时选择首页中的tab为选中
 */
public class GotoHomeEvent {
    public GotoHomeEvent() {
    }
}
