/*
 * Marker event with no fields; receiving this type is the whole signal.
 */
package com.belbenix.event;

public class CloseHeartBeatEvent {//关闭长连接的心跳
}
