package com.belbenix.modules.search.presenter;

/**
 * Asks for search suggestions and forwards them to the view.
 */
public interface SeggestPresenter {


    /**
     * 首页搜索
     * @param k
     * @param category_id
     * @param num
     */
    void doSeggest(String k, String category_id, int num);


}
