/*
 * Holds a single new-message flag, which has a setter but no getter.
 */
package com.belbenix.bean;

public class MessageBean {
    private boolean hasNewMsg;

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}
