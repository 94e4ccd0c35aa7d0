/*
 * Declares one feed request taking type, page and page size strings.
 */
package com.belbenix.modules.main.presenter;

public interface FeedsPresenter {
    void doGetFeeds(String activity_type, String page, String pageSize);
}
