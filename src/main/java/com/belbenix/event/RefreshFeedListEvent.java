/*
 * Marker event with no fields; its arrival alone tells receivers to act.
 */
package com.belbenix.event;

public class RefreshFeedListEvent {
    //用户信息更新(用户Logo,公司名称更改)-->刷新feed列表
}
