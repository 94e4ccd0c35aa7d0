/*
 * Builds the form parameters for promotion requests and hands each one to NetworkServer together
 * with the result class and the caller's listener. Every method starts from a fresh HashMap, fills
 * only the keys its endpoint reads, and posts it to a BelbenixApiManager URL. Image upload
 * differs: it picks its endpoint from a base URL stored in AppShareSp when one is set, and passes
 * a file with a progress listener. The only shared state is the lazily created singleton.
 */
package com.belbenix.biz;

import android.text.TextUtils;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.appsp.AppShareSp;
import com.belbenix.bean.AdInfoModel;
import com.belbenix.bean.UploadResult;
import com.belbenix.callbackresult.BaseDataResult;
import com.belbenix.callbackresult.PromotionInfoResult;
import com.belbenix.callbackresult.PromotionResult;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.io.File;
import java.util.HashMap;

public class AdPromotionBiz {
    private static AdPromotionBiz instance;

    /**
     * Creates the shared instance on first call; the null check is repeated inside the class lock,
     * so two threads that both pass the outer check still build only one object.
     */
    public static AdPromotionBiz getInstance() {
        if (instance == null) {
            synchronized (AdPromotionBiz.class) {
                if (instance == null) {
                    instance = new AdPromotionBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 获取基础数据
     * */
    public void getBaseData(NetworkListener<BaseDataResult> listener) {
        // The map stays empty, so this method sends no form fields.
        HashMap<String, String> map = new HashMap<>();

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_BASEDATA_URL, map, BaseDataResult.class, listener);
    }

    /**
     * 提交推广
     * */
    public void pushPromotion(AdInfoModel adInfoModel, NetworkListener<Object> listener) {
        HashMap<String, String> map = new HashMap<>();
        // Copies each AdInfoModel field into the form key the push endpoint expects; some keys
        // differ from the field names (image_ids goes out as img_ids), so keep this mapping in
        // step when renaming either side.
        map.put("id", adInfoModel.id);
        map.put("title", adInfoModel.title);
        map.put("img_ids", adInfoModel.image_ids);
        map.put("on_going", adInfoModel.on_going);
        map.put("type", adInfoModel.type);
        map.put("tar_ages", adInfoModel.tar_ages);
        map.put("tar_countrys", adInfoModel.tar_counttrys);
        map.put("tar_platforms", adInfoModel.tar_platforms);
        map.put("start_time", adInfoModel.start_time);
        map.put("end_time", adInfoModel.end_time);

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_PUSH_URL, map, Object.class, listener);
    }

    /**
     * 获取投放列表
     * */
    public void getPromotionList(NetworkListener<PromotionResult> listener) {
        HashMap<String, String> map = new HashMap<>();

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_LIST_URL, map, PromotionResult.class, listener);
    }

    /**
     * 删除推广
     * */
    public void deletePromotion(String promotionId, NetworkListener<Object> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_DEL_URL, map, Object.class, listener);
    }

    /**
     * 获取推广详情
     * */
    public void getPromotionInfo(String promotionId, NetworkListener<PromotionInfoResult> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", promotionId);

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_INFO_URL, map, PromotionInfoResult.class, listener);
    }

    /**
     * 上传图片
     * */
    public void uploadImage(String key, File file, NetworkListener<UploadResult> listener,
                            ProgressUIListener progressUIListener){
        // No extra form fields are sent; key and file are passed straight to NetworkServer.upload.
        HashMap<String, String> map = new HashMap<>();
        // A null or empty stored base picks the fixed UPLOAD_AD_IMAGE endpoint; otherwise a stored
        // base B gives B + "/ddu_upload_others.json".
        String url = TextUtils.isEmpty(AppShareSp.getPicVideoUrl()) ? BelbenixApiManager.UPLOAD_AD_IMAGE :
                AppShareSp.getPicVideoUrl() + "/ddu_upload_others.json";
        NetworkServer.upload(url, map, key, file, UploadResult.class, listener, progressUIListener);
    }

    /**
     * 修改推广
     * */
    public void updatePromotion(String promotionId, String key, String value, NetworkListener<Object> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", promotionId);
        // The caller names the field to change, so one endpoint updates any single field; a key of
        // "id" would overwrite the promotion id put just above.
        map.put(key, value);

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_UPDATE_URL, map, Object.class, listener);
    }

    /**
     * 修改推广的时间段
     * */
    public void updatePromotionTime(String promotionId, String startKey, String startTime,
                                    String endKey, String endTime, NetworkListener<Object> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", promotionId);
        // Both time fields go in one request; if startKey equals endKey the end value replaces the
        // start, and either key equal to "id" replaces the promotion id.
        map.put(startKey, startTime);
        map.put(endKey, endTime);

        NetworkServer.postRequest(BelbenixApiManager.PROMOTION_UPDATE_URL, map, Object.class, listener);
    }
}
