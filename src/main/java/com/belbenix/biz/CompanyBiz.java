/*
 * Wraps the company endpoints: each method puts the company id or target id into a fresh map and
 * posts it to a BelbenixApiManager URL, handing NetworkServer the result class and the caller's
 * listener. Adding and removing a favorite both send a fixed type of "2" but name the record
 * differently, add by tid and remove by id. Paged calls send the page index as a decimal string,
 * and the product list adds its filters only when they are non-empty. The only shared state is the
 * lazily created singleton.
 */
package com.belbenix.biz;

import android.text.TextUtils;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.callbackresult.CompanyAuditProfileResult;
import com.belbenix.callbackresult.CompanyBuyOfferResult;
import com.belbenix.callbackresult.CompanyContactResult;
import com.belbenix.callbackresult.CompanyDetailResult;
import com.belbenix.callbackresult.CompanyProductListResult;
import com.belbenix.callbackresult.CompanyProfileResult;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.util.HashMap;

/**
 * 企业信息
 * */
public class CompanyBiz {
    private static CompanyBiz instance;

    /**
     * Creates the shared instance on first call; the second null check inside the class lock keeps
     * two racing threads from each building one.
     */
    public static CompanyBiz getInstance() {
        if (instance == null) {
            synchronized (CompanyBiz.class) {
                if (instance == null) {
                    instance = new CompanyBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 企业主页
     * */
    public void getCompanyHome(String cid, NetworkListener<CompanyDetailResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        NetworkServer.postRequest(BelbenixApiManager.GET_COMPANY_HOME_URL, map, CompanyDetailResult.class, networkListener);
    }

    /**
     * 添加关注
     * */
    public void addFavorite(String tid, NetworkListener<NetworkResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        // Type "2" is sent as a fixed string; removal sends the same type but names the record by
        // id rather than tid.
        map.put("type", "2");
        map.put("tid", tid);
        NetworkServer.postRequest(BelbenixApiManager.ADD_FAVORITE_URL, map, NetworkResult.class, networkListener);
    }

    /**
     * 取消关注
     * */
    public void delFavorite(String id, NetworkListener<NetworkResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("id", id);
        NetworkServer.postRequest(BelbenixApiManager.DEL_FAVORITE_URL, map, NetworkResult.class, networkListener);
    }

    /**
     * 企业求购信息
     * */
    public void getBuyOffersList(String cid, int pageIndex, NetworkListener<CompanyBuyOfferResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        // The int page index becomes a string by concatenation, e.g. 3 gives "3".
        map.put("pindex", "" + pageIndex);
        NetworkServer.postRequest(BelbenixApiManager.COMPANY_BUY_OFFERS_LIST_URL, map, CompanyBuyOfferResult.class, networkListener);
    }

    /**
     * 公司信息
     * */
    public void getCompanyProfile(String cid, NetworkListener<CompanyProfileResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        NetworkServer.postRequest(BelbenixApiManager.COMPANY_PROFILE_URL, map, CompanyProfileResult.class, networkListener);
    }

    /**
     * 资质认证
     * */
    public void getCompanyAuditProfile(String cid, NetworkListener<CompanyAuditProfileResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        NetworkServer.postRequest(BelbenixApiManager.COMPANY_AUDIT_PROFILE_URL, map, CompanyAuditProfileResult.class, networkListener);
    }

    /**
     * 联系信息
     * */
    public void getCompanyContacts(String cid, NetworkListener<CompanyContactResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        NetworkServer.postRequest(BelbenixApiManager.COMPANY_CONTACT_URL, map, CompanyContactResult.class, networkListener);
    }

    /**
     * 公司售卖的产品列表
     * */
    public void getCompanyProductList(String cid, String type, String cateId, String kw, int pageIndex,
                                             NetworkListener<CompanyProductListResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        // Each filter is added only when non-empty, so null and "" both leave the key out; e.g.
        // type "1", null cateId and kw "" send only cid, type and pindex.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("cateid", cateId);
        }
        if (!TextUtils.isEmpty(kw)) {
            map.put("kw", kw);
        }

        map.put("pindex", "" + pageIndex);
        NetworkServer.postRequest(BelbenixApiManager.GET_COMPANY_PRODUCT_LIST_URL, map, CompanyProductListResult.class, networkListener);
    }
}
