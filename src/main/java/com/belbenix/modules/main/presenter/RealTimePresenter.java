/*
 * Declares one real-time data request by currency and two times.
 */
package com.belbenix.modules.main.presenter;

public interface RealTimePresenter {
    void doGetRealTime(String currencyId, String listTime, String updateTime);
}
