/*
 * Wraps a single VersionBean under the key android, read through getAndroid.
 */
package com.belbenix.bean;

public class UpdateResult {
    private VersionBean android;

    public VersionBean getAndroid() {
        return android;
    }
}
