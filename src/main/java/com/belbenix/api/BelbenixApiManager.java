package com.belbenix.api;

import com.belbenix.app.C;

/**
 * Every URL here is fixed when this class is first loaded. The C fields it uses are not final, so
 * these are not compile-time constants and are not inlined into callers. If the stored base path
 * changes later in the same process, these URLs still use the old value.
 */
public class BelbenixApiManager {
    /**
     * 获取easy_sourcing列表
     */
    public static final String EASY_SOURCE_URL = C.DEV_HOST_URL + "app/easy_sourcing.json";


    /**
     * 获取feed列表
     * 认证
     * 当前页（如果页数超过上限，将无数据）
     * location 国家
     */

    public static final String FEED_LIST_URL = C.DEV_HOST_URL + "app/feeds-new/list.json";

    /**
     * 我的动态列表
     * 参数：
     * uid	true	uid可有可无，无则为查看自己的主页数据
     * 说明：id表示用户的主页（必传）
     * 认证
     * 查看个人主页信息
     * 当前页（如果页数超过上限，将无数据）
     */
    public static final String MY_FEED_LIST_URL = C.DEV_HOST_URL + "app/feeds-new/media-list.json";

    /**
     * 参数：
     * fid	true	需要删除的feedID
     * 说明：这里只能删自己发布的feed
     * 认证
     * Array{0,1} √
     */
    public static final String DEL_FEED_URL = C.DEV_HOST_URL + "app/feeds-new/media-del.json";

    /**
     * 参数：
     * uid	true	用户id（该参数不用传递）
     * 说明：id表示用户的主页（可有可无，无则为本人）
     * 类型	1图文,2视频，如果是图片情况，先做单图
     * 认证
     * 获取图片后缀json，如果是视频，后缀img.jpg
     */
    public static final String MY_FEED_IMAGE_URL = C.DEV_HOST_URL + "app/feeds-new/media-photo.json";

    /**
     * 参数：
     * fid	true	feed ID
     * 当前页码（超过上限，会报错）
     * 认证
     * <p>
     * （end 改为next_end）
     * (返回格式与评论列表一致)
     */
    public static final String FEED_LIKE_LIST_URL = C.DEV_HOST_URL + "app/feeds-new/liked-list.json";

    /**
     * 参数：
     * fid	true	feedID
     * page	true	当前页码（超过上限，会报错）
     * 认证
     * <p>
     * 返回字段“next_end”，若next_end=0则表示所有评论列表已收完
     */
    public static final String FEED_COMMENT_LIST_URL = C.DEV_HOST_URL + "app/feeds-new/comment-list.json";

    /**
     * feed点赞
     * 参数：
     * like_status        是           点赞状态   0点赞  1取消
     * fid                2           feedID
     * 说明：添加删除公用，查看数量直接去统计，不要调是否点赞这个接口了，取消点赞直接提交0就好
     * 认证
     * 添加和删除feed点赞(同一个接口)
     */

    public static final String FEED_LIKE_URL = C.DEV_HOST_URL + "app/feeds-new/like.json";

    /**
     * 参数：
     * fid	true	feed id
     * replyid	true	回复人ID，0表示不回复
     * comment	true	评论内容
     * 说明：这里只写评论相关的，回复不在这里写
     * 认证
     */
    public static final String FEED_COMMENT_URL = C.DEV_HOST_URL + "app/feeds-new/comment.json";

    /**
     * feed详情
     * fid	2	feedID
     * 认证
     * 获取单个feed详情（不是别人转发的）
     * 字段 isForward 表示是否转发
     * 字段 isLiked 表示是否已点赞
     */
    public static final String FEED_INFO_URL = C.DEV_HOST_URL + "app/feeds-new/info.json";

    /**
     * 删除自己的评论（认证）
     * fid	是	需要删除的评论id
     * 说明：这里只能删除自己发布的评论
     */
    public static final String FEED_COMMENT_DEL_URL = C.DEV_HOST_URL + "app/feeds-new/comment-del.json";
    /**
     * 上传
     * 状态	正式环境可用（可用）
     * 说明	上传视频时调用
     */
    public static final String UPLOAD_VIDEO = C.FILE_HOST_URL + "ddu_upload_video.json";
    /**
     * Image and video-frame uploads go to C.FILE_HOST_URL, not the API host, so they follow the
     * separately stored file host setting.
     */
    public static final String UPLOAD_IMAGE = C.FILE_HOST_URL + "ddu_upload_video_img.json";
    /**
     * This also uses the file host. Only the endpoint name differs from the video-image upload.
     */
    public static final String UPLOAD_AD_IMAGE = C.FILE_HOST_URL + "ddu_upload_others.json";

    /**
     * 参数	cur_page 当前页，由外部传参
     * 返回	[{"id": "57f4482dd37a6", "type": "credit_up", "optime": 1180826329, "opvalue": "200.00",
     * "balance": "266.00", "feedback": "","paypal_account":""},]
     * 返回 type，credit_up充值，feedback评分反馈，system_current系统线下充值，credit提现，PayPal
     * 一起的其他type不用增加，feedback是评分反馈自己的，自己写入双方信用值，不影响自己的信用值，新建account暂时无信用值。
     * 返回 paypal_account账号，不用的就会为空，默认为空
     * 备注：cur_page 当前页，由外部传参
     * 认证	√
     */

    public static final String GET_BALANCE_URL = C.DEV_HOST_URL + "app/account/balance.json";

    /**
     * 参数	stime，根据时间戳查询
     * 参数	type（drawcash提现记录，fileds交易记录）
     * 返回	[{"name": "cash", "fee": "200.00", cash","drawcash"提现记录
     * 认证	√
     */
    public static final String GET_LOG_BY_DAY = C.DEV_HOST_URL + "app/account/logByDay.json";

    /**
     * This uses the API host, like the other account endpoints above it.
     */
    public static final String RECHARGE_URL = C.DEV_HOST_URL + "app/account/recharge.json";

    /**
     * 参数	cur_page,接收
     * 可选参数：paly（提现）feed（花费）,sys_credit（完善资料）,
     * 备注：cur_page 当前页，由外部传参
     */
    public static final String GET_ACCOUNT_LOG_URL = C.DEV_HOST_URL + "app/account/log.json";

    /**
     * api应用ID	adm	/search['admin'] 主要业务id
     * 在请求时外部传的参数 srv //一级业务id如:login register
     * 向自己的服务上传图片后缀接口，方便直接直接上传（oss）
     */
    public static final String GET_UPLOAD_PIC_VIDEO_URL = C.DEV_HOST_URL + "get_upload_url.json";

    /**
     * 上传
     * 状态	正式环境可用（可用）
     * 说明	发表feed功能
     */

    public static final String POST_FEED_URL = C.DEV_HOST_URL + "app/feeds-new/push.json";

    /**
     * 编辑发布Promotion 基础参数
     * 参数：region_list,type_list审核原因,$amount
     * region_list，type_list（前端自己组合数组，要求groupID）
     * 返回：
     * gromID 编辑专用的gromID
     * region_list  $region_list = get_room_list('region');
     * type_list $type_list = get_room_list('type');审核原因
     * $amount = $price_conf['amount'];
     * 成功
     * 状态	正式环境可用（可用）
     * 说明	编辑发布Promotion 基础参数
     * 认证	√
     */

    public static final String PROMOTION_BASEDATA_URL = C.DEV_HOST_URL + "app/promotion/baseData.json";

    /**
     * 参数：
     * gromID
     * cash true 金额
     * cash_ac_id true 钱包id（传递 现金的来源[可以是paypal.可以是credit，可以是白名单的线下转账],[账户相关,如果是创建才传递]）
     * system_account 是否是线下转账[管理员设置的白名单用户],非新建可有可醇[return 0 时，调用 GET_ACCOUNT_LOG_URL的recharge.json]
     * pub_status[是否发布的]，remind_status[提醒状态]
     * 说明：如果是新建普通广告，加个字段remind_status=1，如果是循环使用，不加该字段
     * 备注：，返回promotion_id
     * 认证	√
     */
    public static final String PROMOTION_PUSH_URL = C.DEV_HOST_URL + "app/promotion/pushPromotion.json";

    /**
     * 请求：参数：cursor is_admin status
     * cursor["cur_row" => "0,3"],
     * 用于搜索状态的值=>array('recommend'=>'2','check'=>'1','review'=>'0','end'=>'-5')
     * 说明：状态0,待审核，1，通过审核，2，推广中，3，推广结束，返回结果，根据不同的状态，
     * 返回0,不通过，返回1通过，2,开始推广，4停止推广，4终端返回5,返回-1,失败，-3未授权，-5,过期，床底停止推广，
     * 认证	√
     */
    public static final String PROMOTION_LIST_URL = C.DEV_HOST_URL + "app/promotion/list.json";

    /**
     * 请求参数：
     * pid	否	推广id
     * 响应参数
     * success	bool
     * 错误信息	fail
     * 说明	删除推广功能
     * <p>
     * 认证	√
     */

    public static final String PROMOTION_DEL_URL = C.DEV_HOST_URL + "app/promotion/promotion_del.json";

    /**
     * 请求：
     * 参数：
     * 是否编辑 (是 传pid)
     * 响应参数：
     * 响应编辑专用的根群id
     * 说明：编辑推广时用到，或者详情用到把 是否编辑去掉即可
     * 认证	√
     */
    public static final String PROMOTION_INFO_URL = C.DEV_HOST_URL + "app/promotion/getPromotion.json";

    /**
     * 参数：info,cash   接收
     * $pp_report=array("INVOICEID"=>$report_info['pid'],"CURRENCYCODE"=>'CNY','AMT'=>sp_get_price_format($report_info['fee']));
     * info ,encode的，解码获得原来传的json
     * cash，传递的钱,这里不用
     */

    public static final String PAYPAL_REPORT_URL = C.DEV_HOST_URL + "app/account/paypal-report.json";


    /**
     * 请求参数：
     * region_list	否	国家组成的数组
     * type_list	否	审核原因
     * contact	否	联系方式
     * title	否	标题
     * desc	否	描述详情
     * 图片	否	‘/’作为分
     * |是否管理员发的 launch_admin 编辑审核的推广专用
     * 备注：，返回promotion_id
     * 编辑审核的推广专用 审核原因在返回值里（post里也不用传递，改不到）
     * 备注：只有设置了状态review才是表示等待，开启，recommend表示拒绝
     * 认证	√
     */
    public static final String PROMOTION_UPDATE_URL = C.DEV_HOST_URL + "app/promotion/updatePromotion.json";

    /**
     * 提交OCR识别
     */
    public static final String SUBMIT_OCR_URL = C.DEV_HOST_URL + "app/getOCR.json";

    /**
     * 请求参数：
     * contact	是	联系方式
     * info	是	反馈内容
     * 响应参数：
     * status	bool	true表示对的
     * 说明	反馈信息
     * 认证	√
     */

    public static final String POST_FEEDBACK_URL = C.DEV_HOST_URL + "app/feedback.json";

    /**
     * 状态	正式环境可用（可用）
     * 说明	首页
     */

    public static final String GET_COMPANY_HOME_URL = C.DEV_HOST_URL + "company-new/company_space.json";

    /**
     * Adding and removing a favorite are separate endpoints, unlike FEED_LIKE_URL, which handles
     * both through one status parameter.
     */
    public static final String ADD_FAVORITE_URL = C.DEV_HOST_URL + "favorite/add_favor.json";

    public static final String DEL_FAVORITE_URL = C.DEV_HOST_URL + "favorite/del_favor.json";

    /**
     * The company-new endpoints below all share the DEV_HOST_URL prefix, so they change together
     * with the stored base path.
     */
    public static final String COMPANY_BUY_OFFERS_LIST_URL = C.DEV_HOST_URL + "company-new/space_sourcing_list.json";

    public static final String COMPANY_PROFILE_URL = C.DEV_HOST_URL + "company-new/company_profile.json";

    public static final String COMPANY_AUDIT_PROFILE_URL = C.DEV_HOST_URL + "company-new/audit_profile.json";

    public static final String GET_COMPANY_PRODUCT_LIST_URL = C.DEV_HOST_URL + "company-new/space_search_list.json";

    /**
     * The resulting path is DEV_HOST_URL + "company-new/contact-info.json", e.g. base path +
     * "api/company-new/contact-info.json".
     */
    public static final String COMPANY_CONTACT_URL = C.DEV_HOST_URL + "company-new/contact-info.json";
}
