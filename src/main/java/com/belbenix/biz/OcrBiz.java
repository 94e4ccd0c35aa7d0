/*
 * Posts an image URL to the OCR endpoint through NetworkServer, which hands the OcrResult to the
 * caller's listener; the instance is a lazily created singleton.
 */
package com.belbenix.biz;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.callbackresult.OcrResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.util.HashMap;

/**
 * ocr
 */
public class OcrBiz {
    private static OcrBiz instance;

    public static OcrBiz getInstance() {
        if (instance == null) {
            synchronized (OcrBiz.class) {
                if (instance == null) {
                    instance = new OcrBiz();
                }
            }
        }
        return instance;
    }

    /**
     * ocr
     */
    public void submitOcr(String imgUrl, NetworkListener<OcrResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        // Only the URL string is sent, under img_url; this request carries no image bytes.
        map.put("img_url", imgUrl);
        NetworkServer.postRequest(BelbenixApiManager.SUBMIT_OCR_URL, map,
                OcrResult.class, networkListener);

    }
}
