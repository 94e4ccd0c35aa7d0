package com.belbenix.http;

import com.belbenix.bean.ActBean;
import com.belbenix.bean.AgencyBean;
import com.belbenix.bean.ApplyResponse;
import com.belbenix.bean.BaseDataBean;
import com.belbenix.bean.BaseDataBean2;
import com.belbenix.bean.CompanySpaceBean;
import com.belbenix.bean.EasySourceResult;
import com.belbenix.bean.FavProductResultBean;
import com.belbenix.bean.FavSupplierResultBean;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.bean.MessageNotifyBean;
import com.belbenix.bean.NotificationBean;
import com.belbenix.bean.NotificationDetailBean;
import com.belbenix.bean.ProductBean;
import com.belbenix.bean.ProductDetailBean;
import com.belbenix.bean.ProfileBean;
import com.belbenix.bean.QuoteDetailBean;
import com.belbenix.bean.QuotesResult;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.bean.RequstResultBean;
import com.belbenix.bean.RfqInfoResult;
import com.belbenix.bean.RfqListResult;
import com.belbenix.bean.ShowcaseResult;
import com.belbenix.bean.SourceBean;
import com.belbenix.bean.SourceDetailBean;
import com.belbenix.bean.SourceRequestTypeBean;
import com.belbenix.bean.SplashPicResult;
import com.belbenix.bean.SupplierBean;
import com.belbenix.bean.UpdateResult;
import com.belbenix.bean.UploadResult;
import com.belbenix.bean.UserBean;
import com.belbenix.modules.product.ProductInfoModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiManagerService {

    /**
     * 删除询盘
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param cartId
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/putout.json")
    Observable<HttpResult<Object>> delInquiry(@Field("appid") String appId, @Field("ver") String ver,
                                              @Field("token") String token, @Field("type") int type,
                                              @Field("cart_id") int cartId, @Field("hash") String hash);

    /**
     * 添加产品、询盘到询盘车
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param put_param
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/putout.json")
    Observable<HttpResult<Object>> addInquiry(@Field("appid") String appId, @Field("ver") String ver,
                                              @Field("token") String token, @Field("type") int type,
                                              @Field("put_param") int put_param, @Field("hash") String hash);

    /**
     * 提交询盘
     * @param appId
     * @param ver
     * @param token
     * @param cart_type
     * @param email
     * @param item_to
     * @param content
     * @param sex
     * @param first_name
     * @param company
     * @param country
     * @param tel_1
     * @param tel_2
     * @param tel_3
     * @param image_ids
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/send.json")
    Observable<HttpResult<Object>> sendInquiry(@Field("appid") String appId, @Field("ver") String ver,
                                               @Field("token") String token, @Field("cart_type") int cart_type,
                                               @Field("email") String email, @Field("item_to") String item_to,
                                               @Field("content") String content, @Field("sex") String sex,
                                               @Field("first_name") String first_name, @Field("company") String company,
                                               @Field("country") String country, @Field("tel_1") String tel_1,
                                               @Field("tel_2") String tel_2, @Field("tel_3") String tel_3,
                                               @Field("image_ids") String image_ids, @Field("hash") String hash);

    /**
     * 提交询盘(cart_type 为字符串)
     * @param appId
     * @param ver
     * @param token
     * @param cart_type
     * @param email
     * @param item_to
     * @param content
     * @param sex
     * @param first_name
     * @param company
     * @param country
     * @param tel_1
     * @param tel_2
     * @param tel_3
     * @param image_ids
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/send.json")
    Observable<HttpResult<Object>> postInquiry(@Field("appid") String appId, @Field("ver") String ver,
                                               @Field("token") String token, @Field("cart_type") String cart_type,
                                               @Field("email") String email, @Field("item_to") String item_to,
                                               @Field("content") String content, @Field("sex") String sex,
                                               @Field("first_name") String first_name, @Field("company") String company,
                                               @Field("country") String country, @Field("tel_1") String tel_1,
                                               @Field("tel_2") String tel_2, @Field("tel_3") String tel_3,
                                               @Field("image_ids") String image_ids, @Field("hash") String hash);

    /**
     * 获取询盘车列表
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/cart_list.json")
    Observable<HttpResult<List<InquiryCartBean>>> getInquiryList(@Field("appid") String appId, @Field("ver") String ver,
                                                          @Field("token") String token, @Field("hash") String hash);

    /**
     * 获取用户信息
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @GET("user/profile.json")
    Observable<HttpResult<ProfileBean>> getUserProfile(@Query("appid") String appId, @Query("ver") String ver,
                                                         @Query("token") String token, @Query("hash") String hash);

    /**
     * 反馈
     * @param appId
     * @param ver
     * @param token
     * @param subject
     * @param content
     * @param email
     * @param uname
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("feedback.json")
    Observable<HttpResult<Object>> feedback(@Field("appid") String appId, @Field("ver") String ver,
                                            @Field("token") String token, @Field("subject") String subject,
                                            @Field("content") String content, @Field("email") String email,
                                            @Field("uname") String uname, @Field("hash") String hash);

    /**
     * 注销
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @GET("user/cancellation.json")
    Observable<HttpResult<Object>> cancellation(@Query("appid") String appId, @Query("ver") String ver,
                                            @Query("token") String token, @Query("hash") String hash);

    /**
     * 登出
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @GET("user/logout.json")
    Observable<HttpResult<Object>> logout(@Query("appid") String appId, @Query("ver") String ver,
                                                @Query("token") String token, @Query("hash") String hash);

    /**
     * 活动列表
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("act/list.json")
    Observable<HttpResult<List<ActBean>>> getActList(@Field("appid") String appId, @Field("ver") String ver,
                                                       @Field("token") String token, @Field("hash") String hash);

    /**
     * 绑定设备
     * @param appId
     * @param ver
     * @param token
     * @param deviceToken
     * @param appver
     * @param anon
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("im/device_token.json")
    Observable<HttpResult<Object>> bindDevice(@Field("appid") String appId, @Field("ver") String ver,
                                                @Field("token") String token,
                                              @Field("device_token") String deviceToken,
                                              @Field("appver") String appver,
                                              @Field("anon") String anon,
                                              @Field("hash") String hash);


    /**
     * Sends only the common appid, ver, token and hash, all in the query string, and binds the
     * payload to Object. No bean describes the returned history, so each caller has to handle its
     * shape.
     */
    @GET("user/history.json")
    Observable<HttpResult<Object>> getHistory(@Query("appid") String appId, @Query("ver") String ver,
                                              @Query("token") String token,  @Query("hash") String hash);

    /**
     * 获取推送信息列表
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param page
     * @param pn
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/inbox.json")
    Observable<HttpResult<List<NotificationBean>>> getNotifys(@Field("appid") String appId, @Field("ver") String ver,
                                                             @Field("token") String token,
                                                              @Field("type") int type,
                                                              @Field("page") int page,
                                                              @Field("pn") int pn,
                                                             @Field("hash") String hash);

    /**
     * 获取推送信息详情
     * @param appId
     * @param ver
     * @param token
     * @param bid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/detail.json")
    Observable<HttpResult<NotificationDetailBean>> getNotifyDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                                     @Field("token") String token,
                                                                     @Field("bid") int bid,
                                                                     @Field("hash") String hash);

    /**
     * 获取未读消息
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/unread.json")
    Observable<HttpResult<MessageNotifyBean>> getMessageNotify(@Field("appid") String appId, @Field("ver") String ver,
                                                               @Field("token") String token,
                                                               @Field("hash") String hash);

    /**
     * 回复
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param id
     * @param content
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/replyinfo.json")
    Observable<HttpResult<Object>> reply(@Field("appid") String appId, @Field("ver") String ver,
                                                                     @Field("token") String token,
                                                                     @Field("type") String type,
                                                                     @Field("id") String id,
                                                                     @Field("content") String content,
                                                                     @Field("hash") String hash);

    /**
     * 标记全部消息为已读
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/read_all.json")
    Observable<HttpResult<Object>> readall(@Field("appid") String appId, @Field("ver") String ver,
                                                @Field("token") String token,
                                                 @Field("hash") String hash);

    /**
     * 依赖版本可以更新数据
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param page
     * @param pn
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("app/real_time.json")
    Observable<HttpResult<RealTimeDataResult>> getRealTimeData(@Field("appid") String appId, @Field("ver") String ver,
                                                               @Field("token") String token, @Field("v") String v,
                                                               @Field("page") String page, @Field("pn") String pn,
                                                               @Field("hash") String hash);

    /**
     * 依赖版本可以更新数据
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param page
     * @param pn
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("app/easy_sourcing.json")
    Observable<HttpResult<EasySourceResult>> getEasySource(@Field("appid") String appId, @Field("ver") String ver,
                                                           @Field("token") String token, @Field("v") String v,
                                                           @Field("page") String page, @Field("pn") String pn,
                                                           @Field("hash") String hash);

    /**
     * 依赖版本可以更新数据
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param page
     * @param pn
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("app/feeds.json")
    Observable<HttpResult<FeedsResult>> getFeedsData(@Field("appid") String appId, @Field("ver") String ver,
                                                             @Field("token") String token, @Field("v") String v,
                                                             @Field("page") String page, @Field("pn") String pn,
                                                             @Field("hash") String hash);

    /**
     * 更新
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @GET("data/version.json")
    Observable<HttpResult<UpdateResult>> getVersion(@Query("appid") String appId, @Query("ver") String ver,
                                                               @Query("token") String token,
                                                               @Query("hash") String hash);

    /**
     * 启动页
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param hash
     * @return
     */
    @GET("data/splashpic.json")
    Observable<HttpResult<SplashPicResult>> getSplashPic(@Query("appid") String appId, @Query("ver") String ver,
                                                               @Query("token") String token, @Query("v") String v,
                                                               @Query("hash") String hash);

    /**
     * 上传图片
     * @param file
     * @return
     */
    @Multipart
    @POST("ddu_upload_others.json")
    Observable<UploadResult> uploadImage(@Part MultipartBody.Part file);

    /**
     * 上传头像
     * @param file
     * @return
     */
    @Multipart
    @POST("ddu_upload_user.json")
    Observable<UploadResult> uploadUserHead(@Part MultipartBody.Part file);

    /**
     * 上传产品图片
     * @param file
     * @return
     */
    @Multipart
    @POST("ddu_upload_prod.json")
    Observable<UploadResult> uploadProImage(@Part MultipartBody.Part file);

    /**
     * 提交头像
     * @param appId
     * @param ver
     * @param token
     * @param fid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("user/upload_avatar.json")
    Observable<HttpResult<Object>> submitUserHead(@Field("appid") String appId, @Field("ver") String ver,
                                                  @Field("token") String token, @Field("fid") String fid,
                                                  @Field("hash") String hash);

    /**
     * 登录
     * @param appId
     * @param ver
     * @param token
     * @param email
     * @param pwd
     * @param valicode
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("user/login.json")
    Observable<HttpResult<UserBean>> login(@Field("appid") String appId, @Field("ver") String ver,
                                           @Field("token") String token, @Field("email") String email,
                                           @Field("pwd") String pwd, @Field("valicode") String valicode,
                                           @Field("hash") String hash);
    /**
     * 注册
     * @param appId
     * @param ver
     * @param token
     * @param country
     * @param first_name
     * @param last_name
     * @param company_name
     * @param email
     * @param pwd
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("user/register.json")
    Observable<HttpResult<Object>> register(@Field("appid") String appId, @Field("ver") String ver,
                                            @Field("token") String token, @Field("country") int country,
                                            @Field("first_name") String first_name, @Field("last_name") String last_name,
                                            @Field("company_name") String company_name, @Field("email") String email,
                                            @Field("pwd") String pwd, @Field("hash") String hash);

    /**
     * 公司空间Info
     * @param appId
     * @param ver
     * @param token
     * @param cid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("company/company_space.json")
    Observable<HttpResult<CompanySpaceBean>> getCompanyDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                              @Field("token") String token, @Field("cid") String cid,
                                                              @Field("hash") String hash);

    /**
     * 产品详情
     * @param appId
     * @param ver
     * @param token
     * @param pid
     * @param is_desc
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("company/product_detail.json")
    Observable<HttpResult<ProductDetailBean>> getProductDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                              @Field("token") String token, @Field("pid") String pid,
                                                               @Field("is_desc") String is_desc,
                                                              @Field("hash") String hash);

    /**
     * 询盘列表
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param page
     * @param psize
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquiry/list.json")
    Observable<HttpResult<InquiryResult>> getInquirys(@Field("appid") String appId, @Field("ver") String ver,
                                                                  @Field("token") String token, @Field("type") int type,
                                                                  @Field("page") int page, @Field("psize") int psize,
                                                                  @Field("hash") String hash);

    /**
     * 询盘列表-详情
     * @param appId
     * @param ver
     * @param token
     * @param qid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquiry/detail.json")
    Observable<HttpResult<InquiryBean>> getInquiryDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                        @Field("token") String token, @Field("qid") String qid,
                                                        @Field("hash") String hash);

    /**
     * 报价列表
     * @param appId
     * @param ver
     * @param token
     * @param psize
     * @param page
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("quote/list.json")
    Observable<HttpResult<QuotesResult>> getQuotes(@Field("appid") String appId, @Field("ver") String ver,
                                                   @Field("token") String token, @Field("psize") String psize,
                                                   @Field("page") String page, @Field("hash") String hash);

    /**
     * 获取RFQInfo
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param id
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("rfq-select/info.json")
    Observable<HttpResult<RfqInfoResult>> getRfqInfo(@Field("appid") String appId, @Field("ver") String ver,
                                                    @Field("token") String token, @Field("v") String v,
                                                    @Field("id") String id, @Field("hash") String hash);

    /**
     * 申请查看RFQ
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param id
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("rfq-select/apply-view.json")
    Observable<HttpResult<ApplyResponse>> applyView(@Field("appid") String appId, @Field("ver") String ver,
                                                    @Field("token") String token, @Field("v") String v,
                                                    @Field("id") String id, @Field("hash") String hash);

    /**
     * 获取RFQ List
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param page
     * @param key
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("rfq-select/list.json")
    Observable<HttpResult<RfqListResult>> getRfqList(@Field("appid") String appId, @Field("ver") String ver,
                                                     @Field("token") String token, @Field("v") String v,
                                                     @Field("page") String page, @Field("key") String key,
                                                     @Field("hash") String hash);

    /**
     * 收藏的RFQ列表
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param page
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("rfq-select/myfavor-list.json")
    Observable<HttpResult<RfqListResult>> getMyfavorList(@Field("appid") String appId, @Field("ver") String ver,
                                                         @Field("token") String token, @Field("v") String v,
                                                         @Field("page") String page, @Field("hash") String hash);

    /**
     * 删除收藏的RFQ
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param id
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("rfq-select/myfavor-del.json")
    Observable<HttpResult<Object>> delMyfavor(@Field("appid") String appId, @Field("ver") String ver,
                                                         @Field("token") String token, @Field("v") String v,
                                                         @Field("id") String id, @Field("hash") String hash);

    /**
     * 获取供应商详情Quote
     * @param appId
     * @param ver
     * @param token
     * @param rfqqId
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("quote/rfq_quotes_detail.json")
    Observable<HttpResult<QuoteDetailBean>> getQuoteDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                        @Field("token") String token, @Field("rfqqid") String rfqqId,
                                                        @Field("hash") String hash);

    /**
     * 采购列表
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param psize
     * @param page
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("sourcing/list.json")
    Observable<HttpResult<RequstResultBean>> getRequestList(@Field("appid") String appId, @Field("ver") String ver,
                                                            @Field("token") String token, @Field("type") int type,
                                                            @Field("psize") String psize,
                                                            @Field("page") String page, @Field("hash") String hash);

    /**
     * 采购详情
     * @param appId
     * @param ver
     * @param token
     * @param sid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("sourcing/detail.json")
    Observable<HttpResult<SourceDetailBean>> getSourceDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                             @Field("token") String token, @Field("sid") String sid,
                                                             @Field("hash") String hash);

    /**
     * 获取商品列表
     * @param appId
     * @param ver
     * @param token
     * @param kw
     * @param status
     * @param psize
     * @param page
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("prod_manage/list.json")
    Observable<HttpResult<FavProductResultBean>> getPublishProducts(@Field("appid") String appId, @Field("ver") String ver,
                                                                    @Field("token") String token, @Field("kw") String kw,
                                                                    @Field("status") String status,
                                                                    @Field("psize") String psize, @Field("page") String page,
                                                                    @Field("hash") String hash);

    /**
     * 擦亮产品
     * @param appId
     * @param ver
     * @param token
     * @param pid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("prod_manage/polish.json")
    Observable<HttpResult<Object>> polish(@Field("appid") String appId, @Field("ver") String ver,
                                          @Field("token") String token, @Field("pid") String pid,
                                          @Field("hash") String hash);

    /**
     * 收藏产品
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param tid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("favorite/add_favor.json")
    Observable<HttpResult<Object>> addFavProduct(@Field("appid") String appId, @Field("ver") String ver,
                                                              @Field("token") String token, @Field("type") String type,
                                                              @Field("tid") String tid,
                                                              @Field("hash") String hash);

    /**
     * 收藏多个产品
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param tids
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("favorite/add_favor.json")
    Observable<HttpResult<Object>> addFavProducts(@Field("appid") String appId, @Field("ver") String ver,
                                                 @Field("token") String token, @Field("type") String type,
                                                 @Field("tids") String tids,
                                                 @Field("hash") String hash);

    /**
     * 删除产品
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param cart_id
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("inquirycart/putout.json")
    Observable<HttpResult<Object>> delFavProduct(@Field("appid") String appId, @Field("ver") String ver,
                                                 @Field("token") String token, @Field("type") String type,
                                                 @Field("cart_id") String cart_id,
                                                 @Field("hash") String hash);

    /**
     * 收藏的产品列表
     * @param appId
     * @param ver
     * @param token
     * @param kw
     * @param page
     * @param psize
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("favorite/product_list.json")
    Observable<HttpResult<FavProductResultBean>> getFavProducts(@Field("appid") String appId, @Field("ver") String ver,
                                                                  @Field("token") String token,
                                                                  @Field("kw") String kw,
                                                                  @Field("psize") String page, @Field("page") String psize,
                                                                  @Field("hash") String hash);

    /**
     * 删除收藏
     * @param appId
     * @param ver
     * @param token
     * @param type
     * @param id
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("favorite/del_favor.json")
    Observable<HttpResult<Object>> delFavProducts(@Field("appid") String appId, @Field("ver") String ver,
                                         @Field("token") String token,
                                         @Field("type") String type,
                                         @Field("id") String id,
                                         @Field("hash") String hash);

    /**
     * 收藏的供应商列表
     * @param appId
     * @param ver
     * @param token
     * @param kw
     * @param page
     * @param psize
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("favorite/supplier_list.json")
    Observable<HttpResult<FavSupplierResultBean>> getFavSuppliers(@Field("appid") String appId, @Field("ver") String ver,
                                                                 @Field("token") String token,
                                                                 @Field("kw") String kw,
                                                                 @Field("psize") String page, @Field("page") String psize,
                                                                 @Field("hash") String hash);

    /**
     * 获取公司秀产品
     * @param appId
     * @param ver
     * @param token
     * @param cid
     * @param pindex
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("company/space_search_list.json")
    Observable<HttpResult<ShowcaseResult>> getCompanyShowcase(@Field("appid") String appId, @Field("ver") String ver,
                                                              @Field("token") String token, @Field("cid") String cid,
                                                              @Field("pindex") String pindex, @Field("hash") String hash);

    /**
     * 发布采购
     * @param appId
     * @param ver
     * @param token
     * @param title
     * @param quantity
     * @param unit
     * @param valid_time
     * @param image_ids
     * @param desc
     * @param catagory_id
     * @param tid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("sourcing/post.json")
    Observable<HttpResult<Object>> postSource(@Field("appid") String appId, @Field("ver") String ver,
                                              @Field("token") String token, @Field("title") String title,
                                              @Field("quantity") String quantity, @Field("unit") int unit,
                                              @Field("valid_time") String valid_time, @Field("image_ids") String image_ids,
                                              @Field("desc") String desc, @Field("catagory_id") int catagory_id,
                                              @Field("tid") String tid, @Field("hash") String hash);

    /**
     * 获取待编辑的产品信息
     * @param appId
     * @param ver
     * @param token
     * @param pid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("prod_manage/edit_info.json")
    Observable<HttpResult<ProductInfoModel>> getProductDetail(@Field("appid") String appId, @Field("ver") String ver,
                                                              @Field("token") String token, @Field("pid") String pid,
                                                              @Field("hash") String hash);


    /**
     * 发布产品,更新产品
     * @param appId
     * @param ver
     * @param token
     * @param category_id
     * @param keyword
     * @param key_descript
     * @param trade_type
     * @param trade_term
     * @param pid
     * @param lang
     * @param detail_img_info
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("prod_manage/edit_save.json")
    Observable<HttpResult<Object>> publishProducts(@Field("appid") String appId, @Field("ver") String ver,
                                                   @Field("token") String token, @Field("cate_id") String category_id,
                                                   @Field("pro_name") String keyword, @Field("pro_keyword") String key_descript,
                                                   @Field("fob_type") String trade_type, @Field("pay_terms") String trade_term,
                                                   @Field("pid") String pid, @Field("fob_price") String lang,
                                                   @Field("image_info") String detail_img_info,
                                                   @Field("hash") String hash);

    /**
     * 已读
     * @param appId
     * @param ver
     * @param token
     * @param bid
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("notication/read_notice.json")
    Observable<HttpResult<Object>> readNotice(@Field("appid") String appId, @Field("ver") String ver,
                                              @Field("token") String token, @Field("msg_id") String bid,
                                              @Field("hash") String hash);

    /**
     * 搜索建议
     * @param appId
     * @param ver
     * @param token
     * @param key
     * @param type
     * @param num
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/suggest.json")
    Observable<HttpResult<List<String>>> seggest(@Field("appid") String appId, @Field("ver") String ver,
                                             @Field("token") String token,
                                             @Field("k") String key,
                                             @Field("type") String type,
                                             @Field("num") int num,
                                             @Field("hash") String hash);

    /**
     * 搜索建议
     * @param appId
     * @param ver
     * @param token
     * @param key
     * @param num
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/suggest.json")
    Observable<HttpResult<Object>> suggest(@Field("appid") String appId, @Field("ver") String ver,
                                           @Field("token") String token,
                                           @Field("k") String key,
                                           @Field("num") String num,
                                           @Field("hash") String hash);

    /**
     * 搜索高会
     * @param appId
     * @param ver
     * @param token
     * @param keyword
     * @param categoryId
     * @param page
     * @param pn
     * @param countryId
     * @param isGold
     * @param isAssessed
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/agency.json")
    Observable<HttpResult<List<AgencyBean>>> searchAgencyData(@Field("appid") String appId, @Field("ver") String ver,
                                                            @Field("token") String token, @Field("k") String keyword,
                                                            @Field("category_id") String categoryId,
                                                            @Field("page") String page,
                                                            @Field("pn") String pn,
                                                            @Field("country_id") String countryId,
                                                            @Field("is_gold") String isGold,
                                                            @Field("is_assessed") String isAssessed,
                                                            @Field("hash") String hash);

    /**
     * 搜索产品
     * @param appId
     * @param ver
     * @param token
     * @param keyword
     * @param categoryId
     * @param page
     * @param pn
     * @param countryId
     * @param isGold
     * @param isAssessed
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/product.json")
    Observable<HttpResult<List<ProductBean>>> searchProductData(@Field("appid") String appId, @Field("ver") String ver,
                                                            @Field("token") String token, @Field("k") String keyword,
                                                            @Field("category_id") String categoryId,
                                                            @Field("page") String page,
                                                            @Field("pn") String pn,
                                                            @Field("country_id") String countryId,
                                                            @Field("is_gold") String isGold,
                                                            @Field("is_assessed") String isAssessed,
                                                            @Field("hash") String hash);

    /**
     * 获取采购
     * @param appId
     * @param ver
     * @param token
     * @param keyword
     * @param categoryId
     * @param page
     * @param pn
     * @param countryId
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/sourcing.json")
    Observable<HttpResult<List<SourceBean>>> searchSourcingData(@Field("appid") String appId, @Field("ver") String ver,
                                                          @Field("token") String token, @Field("k") String keyword,
                                                          @Field("category_id") String categoryId,
                                                          @Field("page") String page,
                                                          @Field("pn") String pn,
                                                          @Field("country_id") String countryId,
                                                          @Field("hash") String hash);

    /**
     * 搜索某个供应商
     * @param appId
     * @param ver
     * @param token
     * @param keyword
     * @param categoryId
     * @param page
     * @param pn
     * @param countryId
     * @param isGold
     * @param isAssessed
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("search/suppliers.json")
    Observable<HttpResult<List<SupplierBean>>> searchSupplierData(@Field("appid") String appId, @Field("ver") String ver,
                                                            @Field("token") String token, @Field("k") String keyword,
                                                            @Field("category_id") String categoryId,
                                                            @Field("page") String page,
                                                            @Field("pn") String pn,
                                                            @Field("country_id") String countryId,
                                                            @Field("is_gold") String isGold,
                                                            @Field("is_assessed") String isAssessed,
                                                            @Field("hash") String hash);
    /**
     * 绑定Rfq
     * @param appId
     * @param ver
     * @param token
     * @param rfqId
     * @param topicId
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("sourcing/set_topic.json")
    Observable<HttpResult<Object>> bindRfq(@Field("appid") String appId, @Field("ver") String ver,
                                           @Field("token") String token, @Field("rfqid") String rfqId,
                                           @Field("tid") String topicId, @Field("hash") String hash);

    /**
     * 提交报价
     * @param appId
     * @param ver
     * @param token
     * @param rfqid
     * @param is_sample
     * @param pay_terms
     * @param ship_terms
     * @param product_name
     * @param model_sn
     * @param prod_desc
     * @param port
     * @param expiretime
     * @param unit_price
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("quote/post.json")
    Observable<HttpResult<Object>> postQuote(@Field("appid") String appId, @Field("ver") String ver,
                                           @Field("token") String token, @Field("rfqid") String rfqid,
                                             @Field("is_sample") int is_sample, @Field("pay_terms") int pay_terms,
                                             @Field("ship_terms") int ship_terms, @Field("product_name") String product_name,
                                             @Field("model_sn") String model_sn, @Field("prod_desc") String prod_desc,
                                             @Field("port") String port, @Field("expiretime") String expiretime,
                                             @Field("unit_price") String unit_price,
                                             @Field("hash") String hash);

    /**
     * 支持购买和采购的类型
     * @param appId
     * @param ver
     * @param token
     * @param hash
     * @return
     */
    @FormUrlEncoded
    @POST("sourcing/typeinfo.json")
    Observable<HttpResult<List<SourceRequestTypeBean>>> getSourceType(@Field("appid") String appId, @Field("ver") String ver,
                                                                 @Field("token") String token, @Field("hash") String hash);

    /**
     * 获取数据配置信息
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param hash
     * @return
     */
    @GET("data/base_cata.json")
    Observable<HttpResult<BaseDataBean>> getBaseData(@Query("appid") String appId, @Query("ver") String ver,
                                                     @Query("token") String token, @Query("v") String v
            ,@Query("hash") String hash);

    /**
     * 获取数据配置信息
     * @param appId
     * @param ver
     * @param token
     * @param v
     * @param hash
     * @return
     */
    @GET("data/base_banner.json")
    Observable<HttpResult<BaseDataBean2>> getBaseData2(@Query("appid") String appId, @Query("ver") String ver,
                                                      @Query("token") String token, @Query("v") String v
            ,@Query("hash") String hash);

}
