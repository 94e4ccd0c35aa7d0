package com.belbenix.modules.search.presenter;

/**
 * View-facing search actions. Results and errors come back through SearchView callbacks, not
 * return values.
 */
public interface SearchPresenter {


    /**
     * 首页搜索
     * @param k
     * @param category_id
     * @param page
     * @param pn
     * @param country_id
     * @param is_gold
     * @param is_assessed
     */
    void doSearch(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed);

    //首页搜索供应商
    void doSearchSupplier(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed);
    //搜索 商品买卖
    void doSearchSource(String k, String category_id, String page, String pn,String country_id);

    /**
     * Same request and same result callback as doSearchSource.
     */
    void doSearchSourceActivity(String k, String category_id, String page, String pn,String country_id);
    //搜索 经销商
    void doSearchAgency(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed);

    /**
     * type and tid go unchanged to the favorite request. Success is reported through
     * onFavoriteSuccess, and delFavor reports through onDelFavoriteSuccess.
     */
    void addFavor(String type, String tid);

    void delFavor(String type, String tid);

}
