/*
 * Holds one int, left_time, which stays 0 until set.
 */
package com.belbenix.bean;

public class ApplyResponse {
    private int left_time;

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public int getLeft_time() {
        return left_time;
    }
}
