/*
 * Wraps the balance, transaction log, daily ad log, recharge and PayPal report endpoints. Each
 * method puts its arguments into a fresh map under the server's key names, converting ints to
 * strings by concatenation, and posts it through NetworkServer with the result type the listener
 * expects. The instance is a lazily created singleton.
 */
package com.belbenix.biz;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.callbackresult.AdAnalysisListResult;
import com.belbenix.callbackresult.BalanceResult;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.callbackresult.TransactionListResult;
import com.belbenix.callbackresult.WechatOrderResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.util.HashMap;

/**
 * 余额、充值、流水记录
 * */
public class MoneyBiz {
    private static MoneyBiz instance;

    /**
     * Creates the shared instance on first call, checking again under the class lock so only one
     * is built.
     */
    public static MoneyBiz getInstance() {
        if (instance == null) {
            synchronized (MoneyBiz.class) {
                if (instance == null) {
                    instance = new MoneyBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 获取余额
     * */
    public void getBalance(NetworkListener<BalanceResult> listener) {
        // No form fields are sent for the balance.
        HashMap<String, String> map = new HashMap<>();

        NetworkServer.postRequest(BelbenixApiManager.GET_BALANCE_URL, map, BalanceResult.class, listener);
    }

    /**
     * 获取流水记录
     * */
    public void getAccountLog(int pageIndex, int pn, NetworkListener<TransactionListResult> listener) {
        HashMap<String, String> map = new HashMap<>();

        // e.g. pageIndex 1 and pn 20 go out as "1" and "20".
        map.put("page", pageIndex + "");
        map.put("pn", pn + "");
        NetworkServer.postRequest(BelbenixApiManager.GET_ACCOUNT_LOG_URL, map, TransactionListResult.class, listener);
    }

    /**
     * 获取每日广告流水记录
     * */
    public void getEveryDayLog(String startTime, String endTime, String promotionId,
                               NetworkListener<AdAnalysisListResult> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // All three values are sent as given, so the format of the time strings is left to the
        // caller.
        map.put("promotion_id", promotionId);

        NetworkServer.postRequest(BelbenixApiManager.GET_LOG_BY_DAY, map, AdAnalysisListResult.class, listener);
    }

    /**
     * 充值
     * */
    public void recharge(int payType, String value, NetworkListener<WechatOrderResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        // payType is an int code sent as its decimal string, while the amount is passed through
        // unchanged as a string.
        map.put("pay_type", payType + "");
        map.put("recharge", value);
        NetworkServer.postRequest(BelbenixApiManager.RECHARGE_URL, map, WechatOrderResult.class, networkListener);
    }

    /**
     * 上报PayPal支付结果
     * */
    public void paypalReport(String orderId, String paypalId, NetworkListener<NetworkResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("paypal_id", paypalId);
        NetworkServer.postRequest(BelbenixApiManager.PAYPAL_REPORT_URL, map, NetworkResult.class, networkListener);
    }
}
