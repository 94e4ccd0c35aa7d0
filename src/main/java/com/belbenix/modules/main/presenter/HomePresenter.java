/*
 * Declares the home screen's four requests: EasySource range, real-time data, feed pages and
 * product favoriting.
 */
package com.belbenix.modules.main.presenter;

public interface HomePresenter {
    void doGetEasySource(String currency_id, String begin_date, String end_date);

    void doGetRealTime(String currency_id, String update_time, String bench_time);

    void doGetFeeds(String activity_type, String page, String pageSize);

    void addFavor(String productId, String userId);
}
