/*
 * Event holding a navigation type and a cart size, both fixed at construction since no setters
 * exist.
 */
package com.belbenix.event;

public class DduEvent {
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
    public DduEvent(int type,int cartSize) {
        this.type = type;
        this.cartSize=cartSize;
    }
}
