package com.belbenix.modules.search.model;

import com.belbenix.http.MySubscriber;

import java.util.List;

/**
 * Search suggestion request. Results come back as a list of strings through the subscriber.
 */
public interface SeggestModel {

    /**
     * 首页搜索智能提示
     * @param k
     * @param category_id
     * @param num
     * @param mySubscriber
     */
    void seggest(String k, String category_id, int num, MySubscriber<List<String>> mySubscriber);


}
