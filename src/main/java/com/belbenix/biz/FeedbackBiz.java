/*
 * Sends user feedback: the chosen type codes and the image ids are each joined into a
 * comma-separated string with zeros skipped, then posted with the suggestion text to the feedback
 * endpoint through NetworkServer. The instance is a lazily created singleton.
 */
package com.belbenix.biz;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 * */
public class FeedbackBiz {
    private static FeedbackBiz instance;

    /**
     * Creates the shared instance on first call, checking again under the class lock so only one
     * is built.
     */
    public static FeedbackBiz getInstance() {
        if (instance == null) {
            synchronized (FeedbackBiz.class) {
                if (instance == null) {
                    instance = new FeedbackBiz();
                }
            }
        }
        return instance;
    }


    /**
     * 反馈
     * */
    public void postFeedback(List<Integer> type,String suggestions,List<Long> imageIdsList, NetworkListener<NetworkResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        String typeString = "";
        // Zero entries are dropped and the rest joined with commas, e.g. [0, 3, 5] gives "3,5"; an
        // empty or all-zero list sends "". Comparing with 0 unboxes each Integer, so a null
        // element throws NullPointerException.
        for (int i = 0; i < type.size(); i++) {
            if (type.get(i) != 0) {
                if (typeString.isEmpty()) {
                    typeString = typeString + String.valueOf(type.get(i));
                } else {
                    typeString = typeString + "," + String.valueOf(type.get(i));
                }
            }
        }
        map.put("type", typeString);

        map.put("suggestions", suggestions);


        String imageIdsString = "";
        // Same joining rule for image ids, e.g. [12, 0, 40] gives "12,40"; a null element throws
        // on unboxing.
        for (int i = 0; i < imageIdsList.size(); i++) {
            if (imageIdsList.get(i) != 0) {
                if (imageIdsString.isEmpty()) {
                    imageIdsString = imageIdsString + String.valueOf(imageIdsList.get(i));
                } else {
                    imageIdsString = imageIdsString + "," + String.valueOf(imageIdsList.get(i));
                }
            }
        }
        map.put("image_ids", imageIdsString);

        NetworkServer.postRequest(BelbenixApiManager.POST_FEEDBACK_URL, map, NetworkResult.class, networkListener);
    }

}
