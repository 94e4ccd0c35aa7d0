package com.belbenix.callbackresult;

/**
 * 上传地址: rt.url is the upload host for pictures and videos, rt.location_id where the request's IP is.
 */
public class UploadPicVideoUrlResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String url;
        private String location_id;

        public String getUrl() {
            return url;
        }

        public String getLocation_id() {
            return location_id;
        }
    }
}
