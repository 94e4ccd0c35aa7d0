/*
 * Wraps the feed endpoints: listing feeds, the caller's own posts and images, likes, comments and
 * headline items, plus posting, liking, commenting and deleting. Each method fills a fresh map
 * with the keys its endpoint reads and posts it through NetworkServer with the result class the
 * listener expects. Like and unlike share one URL and differ only by a del flag; comments and
 * replies also share one URL, with replies adding a parent id and a reply-to user. Paging goes out
 * as page and pn strings, except the headline call, which sends its page size as size.
 */
package com.belbenix.biz;

import com.belbenix.api.BelbenixApiManager;
import com.belbenix.callbackresult.FeedCommentResult;
import com.belbenix.callbackresult.FeedInfoResult;
import com.belbenix.callbackresult.FeedLikedResult;
import com.belbenix.callbackresult.FeedsAlbumResult;
import com.belbenix.callbackresult.FeedsListResult;
import com.belbenix.callbackresult.FeedsListResult2;
import com.belbenix.callbackresult.MarqueesResult;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.http.network.NetworkServer;

import java.util.HashMap;
import java.util.List;

/**
 * 医友圈-广场
 * */
public class FeedsBiz {
    private static FeedsBiz instance;

    /**
     * Creates the shared instance on first call, checking again under the class lock so only one
     * is built.
     */
    public static FeedsBiz getInstance() {
        if (instance == null) {
            synchronized (FeedsBiz.class) {
                if (instance == null) {
                    instance = new FeedsBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 头条内容
     * */
    public void getMarquees(String v, String page, String pn, NetworkListener<MarqueesResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("v", v);
        // cache is always sent here, and the pn argument goes out under the key size rather than
        // pn.
        map.put("cache", "cache");
        map.put("page", page);
        map.put("size", pn);
        NetworkServer.postRequest(BelbenixApiManager.EASY_SOURCE_URL, map,MarqueesResult.class, networkListener);
    }

    /**
     * 医友圈-我的消息
     * */
    public void getMyFeeds(String page, String pn, NetworkListener<FeedsListResult2> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pn", pn);
        NetworkServer.postRequest(BelbenixApiManager.MY_FEED_LIST_URL, map, FeedsListResult2.class, networkListener);
    }

    /**
     * 删除我的消息
     * */
    public void deleteFeed(String mediaId, NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("media_id", mediaId);

        NetworkServer.postRequest(BelbenixApiManager.DEL_FEED_URL, map, Object.class, networkListener);
    }

    /**
     * 医友圈-我的图片
     * */
    public void getMyFeedImages(String page, String pn, NetworkListener<FeedsAlbumResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pn", pn);
        NetworkServer.postRequest(BelbenixApiManager.MY_FEED_IMAGE_URL, map, FeedsAlbumResult.class, networkListener);
    }

    /**
     * 医友圈-动态列表
     * */
    public void getFeedsList(String v, String page, String pn, NetworkListener<FeedsListResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("v", v);
        // Only the first page asks for cache, so later pages are never marked; page must be
        // non-null or equals throws, and "01" does not count as the first page.
        if (page.equals("1")) {
            map.put("cache", "cache");
        }
        map.put("page", page);
        map.put("pn", pn);
        NetworkServer.postRequest(BelbenixApiManager.FEED_LIST_URL, map, FeedsListResult.class, networkListener);
    }

    /**
     * 医友圈-点赞列表
     * */
    public void getFeedLikedList(String feedId, int page, int pn, NetworkListener<FeedLikedResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        // Page numbers arrive as ints and are sent as decimal strings, e.g. 2 gives "2".
        map.put("page", String.valueOf(page));
        map.put("pn", String.valueOf(pn));
        NetworkServer.postRequest(BelbenixApiManager.FEED_LIKE_LIST_URL, map, FeedLikedResult.class, networkListener);
    }

    /**
     * 医友圈-评论列表
     * */
    public void getFeedCommentList(String feedId, int page, int pn, NetworkListener<FeedCommentResult>
            networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("page", String.valueOf(page));
        map.put("pn", String.valueOf(pn));
        NetworkServer.postRequest(BelbenixApiManager.FEED_COMMENT_LIST_URL, map, FeedCommentResult.class,
                networkListener);
    }

    /**
     * 医友圈-喜欢
     * */
    public void postFeedLike(String feedId, NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        NetworkServer.postRequest(BelbenixApiManager.FEED_LIKE_URL, map, Object.class, networkListener);
    }

    /**
     * 医友圈-不喜欢
     * */
    public void delFeedLike(String feedId, NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        // Unliking reuses the like URL; the del value "1" is what sets the two requests apart.
        map.put("del", "1");
        NetworkServer.postRequest(BelbenixApiManager.FEED_LIKE_URL, map, Object.class, networkListener);
    }

    /**
     * Deletes one comment by its id; unlike the other comment calls it sends no feed id.
     */
    public void delComment(String commentId, NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", commentId);
        NetworkServer.postRequest(BelbenixApiManager.FEED_COMMENT_DEL_URL, map, Object.class, networkListener);
    }

    /**
     * 医友圈-提交评论
     * */
    public void postFeedComment(String feedId, String words, NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("words", words);
        NetworkServer.postRequest(BelbenixApiManager.FEED_COMMENT_URL, map, Object.class, networkListener);
    }

    /**
     * 医友圈-评论的评论
     * */
    public void postFeedCommentReply(String feedId, String pid, String uid, String words,
                                     NetworkListener<Object> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        // pid and r_uid turn a plain comment into a reply; without them the request matches
        // postFeedComment.
        map.put("pid", pid);
        map.put("r_uid", uid);
        map.put("words", words);
        NetworkServer.postRequest(BelbenixApiManager.FEED_COMMENT_URL, map, Object.class, networkListener);
    }

    /**
     * 医友圈-动态详情
     * */
    public void getFeedInfo(String feedId, NetworkListener<FeedInfoResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("feedid", feedId);
        NetworkServer.postRequest(BelbenixApiManager.FEED_INFO_URL, map, FeedInfoResult.class, networkListener);
    }

    /**
     * 发布动态
     * */
    public void uploadFeeds(int type, String description, List<Long> mImageIds, long mVideo, double lbsLat, double
            lbsLon, String lbsName, String lbsLocation, NetworkListener<NetworkResult> networkListener) {
        HashMap<String, String> map = new HashMap<>();
        // The int type becomes its decimal string, e.g. 2 gives "2".
        map.put("type", type + "");
        map.put("description", description);
        String imageIdsString = "";
        // Nonzero image ids are joined with commas, e.g. [7, 0, 9] gives "7,9"; an empty or
        // all-zero list sends "", and a null element throws on unboxing.
        for (int i = 0; i < mImageIds.size(); i++) {
            if (mImageIds.get(i) != 0) {
                if (imageIdsString.isEmpty()) {
                    imageIdsString = imageIdsString + String.valueOf(mImageIds.get(i));
                } else {
                    imageIdsString = imageIdsString + "," + String.valueOf(mImageIds.get(i));
                }
            }
        }
        map.put("image_ids", imageIdsString);
        // Numbers become strings by concatenation: mVideo 0 gives "0", a double 31.5 gives "31.5",
        // and a whole double such as 120 gives "120.0".
        map.put("m_video", mVideo + "");
        map.put("lbs_lat", lbsLat + "");
        map.put("lbs_lon", lbsLon + "");
        map.put("lbs_name", lbsName);
        map.put("lbs_location", lbsLocation);
        NetworkServer.postRequest(BelbenixApiManager.POST_FEED_URL, map, NetworkResult.class, networkListener);
    }

}
