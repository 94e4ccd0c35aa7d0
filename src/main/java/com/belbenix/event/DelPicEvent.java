/*
 * Marker event with no state; its empty constructor is its only member.
 */
package com.belbenix.event;

/**
 * 点击X删除后,删除选中的图片
 */
public class DelPicEvent {
    public DelPicEvent() {
    }
}
