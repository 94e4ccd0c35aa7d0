/*
 * Serializable holder that lets a map travel in a Bundle or Intent. Every value in the map must
 * itself be serializable when the holder is written.
 */
package com.belbenix.util;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用 Bundle 传 Map 时的包装
 */
public class SerMap implements Serializable {

    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
