/*
 * Same shape as DduEvent: a navigation type plus cart size, set only in the constructor.
 */
package com.belbenix.event;

public class MainEvent {
    private int type;
    private int cartSize;

    public int getType() {
        return type;
    }

    public int getCartSize() {
        return cartSize;
    }

    /**
     *
     * @param type 0跳转列表界面 1跳转消息界面
     */
    public MainEvent(int type, int cartSize) {
        this.type = type;
        this.cartSize=cartSize;
    }
}
