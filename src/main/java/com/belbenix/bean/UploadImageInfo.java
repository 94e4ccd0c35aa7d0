/*
 * Tracks one image through its upload. The local fields are set first, and netPath and netId are
 * set later; netPath has only a setter.
 */
package com.belbenix.bean;

/**
 * An image being uploaded: local file and, once uploaded, its server path and id.
 */
public class UploadImageInfo implements Cloneable {
    private String fileName;
    private String localPath;
    private String netPath;
    /**
     * Stays 0 until setNetId is called.
     */
    private long netId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public long getNetId() {
        return netId;
    }

    public void setNetId(long netId) {
        this.netId = netId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy; the fields are Strings and a long, so the copy shares
        // no mutable state with the original.
        return super.clone();
    }
}
