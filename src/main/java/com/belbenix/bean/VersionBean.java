package com.belbenix.bean;

/**
 * The latest app version; fource_up other than "0" forces the update.
 */
public class VersionBean {
    private String version;
    private String desc;
    private String apk;
    private String fource_up;

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getApk() {
        return apk;
    }

    public String getFource_up() {
        return fource_up;
    }
}
