package com.belbenix.modules.search.model;

import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SupplierBean;
import com.belbenix.http.MySubscriber;

import java.util.List;

/**
 * Search and favorite requests of the search module. Every argument is a string sent unchanged to
 * the server, and results arrive only through the given subscriber, never as a return value.
 * searchSource takes no is_gold or is_assessed filter. In SearchModelImpl a new call on the same
 * instance cancels the previous one, whichever method started it.
 */
public interface SearchModel {

    /**
     * 首页商品搜索
     * @param k
     * @param category_id
     * @param page
     * @param pn
     * @param country_id
     * @param is_gold
     * @param is_assessed
     * @param mySubscriber
     */
    void search(String k, String category_id, String page, String pn,String country_id,String is_gold,String is_assessed, MySubscriber<List<ProductBean>> mySubscriber);

    /**
     * 首页搜索供应商
     * @param k
     * @param category_id
     * @param page
     * @param pn
     * @param country_id
     * @param is_gold
     * @param is_assessed
     * @param mySubscriber
     */
    void searchSupplier(String k,String category_id,String page,String pn,String country_id,String is_gold,String is_assessed,MySubscriber<List<SupplierBean>> mySubscriber);

    /**
     *
     * 搜索 商品买卖
     * @param k
     * @param category_id
     * @param page
     * @param pn
     * @param country_id
     * @param mySubscriber
     */
    void searchSource(String k, String category_id, String page, String pn,String country_id, MySubscriber<List<SourceBean>> mySubscriber);


    /**
     * 首页搜索匹配经销商
     * @param k
     * @param category_id
     * @param page
     * @param pn
     * @param country_id
     * @param is_gold
     * @param is_assessed
     * @param mySubscriber
     */
    void searchAgency(String k,String category_id,String page,String pn,String country_id,String is_gold,String is_assessed,MySubscriber<List<AgencyBean>> mySubscriber);


    /**
     * 收藏商品
     * @param type
     * @param tid
     * @param mySubscriber
     */
    void favProduct(String type, String tid,MySubscriber<Object> mySubscriber);

    /**
     * 取消收藏商品
     * @param type
     * @param tid
     * @param mySubscriber
     */
    void delFavProduct(String type, String tid,MySubscriber<Object> mySubscriber);


}
