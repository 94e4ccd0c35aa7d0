// Stand-in for Matisse's IncapableCause: why an item may not be picked.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
