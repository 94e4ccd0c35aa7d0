/*
 * Uploads image and video files and fetches an upload URL result. Both upload methods read a base
 * URL stored in AppShareSp: when it is null or empty they use fixed endpoints, otherwise they
 * append an endpoint path to it, and then they pass the file to NetworkServer.upload with a
 * progress listener. getUploadUrl requests an UploadPicVideoUrlResult from a fixed endpoint.
 */
package com.belbenix.biz;

import android.text.TextUtils;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.appsp.AppShareSp;
import com.belbenix.bean.UploadResult;
import com.belbenix.callbackresult.UploadPicVideoUrlResult;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.io.File;
import java.util.HashMap;

/**
 * 图片和视频
 * */
public class UploadBiz {
    private static UploadBiz instance;

    /**
     * Creates the shared instance on first call, checking again under the class lock so only one
     * is built.
     */
    public static UploadBiz getInstance() {
        if (instance == null) {
            synchronized (UploadBiz.class) {
                if (instance == null) {
                    instance = new UploadBiz();
                }
            }
        }
        return instance;
    }

    public void uploadImage(String key, File file, NetworkListener<UploadResult> listener,
                            ProgressUIListener progressUIListener){

        HashMap<String, String> map = new HashMap<>();
        // A null or empty base picks UPLOAD_IMAGE; a stored base B gives B +
        // "/ddu_upload_video_img.json".
        String url = TextUtils.isEmpty(AppShareSp.getPicVideoUrl()) ? BelbenixApiManager.UPLOAD_IMAGE :
                AppShareSp.getPicVideoUrl() + "/ddu_upload_video_img.json";
        NetworkServer.upload(url, map, key, file, UploadResult.class, listener, progressUIListener);
    }

    public void uploadVideo(String key, File file, NetworkListener<UploadResult> listener,
                            ProgressUIListener progressUIListener){
        HashMap<String, String> map = new HashMap<>();
        // Same choice for video, with the fallback UPLOAD_VIDEO and the path
        // "/ddu_upload_video.json".
        String url = TextUtils.isEmpty(AppShareSp.getPicVideoUrl()) ? BelbenixApiManager.UPLOAD_VIDEO :
                AppShareSp.getPicVideoUrl() + "/ddu_upload_video.json";
        NetworkServer.upload(url, map, key, file, UploadResult.class, listener, progressUIListener);
    }

    public void getUploadUrl(NetworkListener<UploadPicVideoUrlResult> listener) {
        HashMap<String, String> map = new HashMap<>();
        // Goes through NetworkServer.request rather than postRequest, with no form fields.
        NetworkServer.request(BelbenixApiManager.GET_UPLOAD_PIC_VIDEO_URL, map, UploadPicVideoUrlResult.class,
                listener);
    }
}
