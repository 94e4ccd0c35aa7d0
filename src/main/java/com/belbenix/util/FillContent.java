/*
 * Binds feed data into views: reply lists, feed image grids and user avatars. Each list method
 * hides the RecyclerView for null or empty data; otherwise it makes the view visible and attaches
 * a fresh layout manager and adapter. Reply clicks go out as FeedDetailEvent on the default
 * EventBus. Image clicks open PhotoViewPagerActivity with the clicked index and the whole list.
 * fillFeedImgList takes its column count from initGridLayoutManager.
 */
package com.belbenix.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbenix.adapter.CommentReplyAdapter;
import com.belbenix.adapter.FeedPhotoAdapter;
import com.belbenix.adapter.FeedPhotoAdapter2;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CommentBean;
import com.belbenix.event.FeedDetailEvent;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.widget.CircleTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FillContent {
    /**
     * parentIndex is carried unchanged into every event, next to the index of the clicked reply.
     */
    public static void fillReplyCommentList(final int parentIndex, final List<CommentBean> replys, BaseActivity activity, RecyclerView rv) {
        if (replys == null || replys.size() == 0) {
            rv.setVisibility(View.GONE);
            return;
        }

        // Only GONE is switched back, which undoes an earlier empty call; a view set to INVISIBLE
        // stays invisible.
        if (rv.getVisibility() == View.GONE) {
            rv.setVisibility(View.VISIBLE);
        }


        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        CommentReplyAdapter adapter = new CommentReplyAdapter(activity, replys);
        adapter.setOnItemClickListenr(new CommentReplyAdapter.onItemClickListenr() {
            @Override
            public void onItemClick(int index) {
                // 自己的回复发送类型 2，他人的回复发送类型 1
                if (replys.get(index).getUid().equals(APP.getUid())) {
                    EventBus.getDefault().post(new FeedDetailEvent(2, parentIndex, index));
                } else {
                    EventBus.getDefault().post(new FeedDetailEvent(1, parentIndex, index));
                }

            }
        });

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

    }



    public static void fillOneFeedImgList(final List<String> images, final BaseActivity context, RecyclerView rv) {
        if (images == null || images.size() == 0) {
            rv.setVisibility(View.GONE);
            return;
        }

        if (rv.getVisibility() == View.GONE) {
            rv.setVisibility(View.VISIBLE);
        }


        // Always a single column whatever the number of images, unlike fillFeedImgList.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        FeedPhotoAdapter2 adapter = new FeedPhotoAdapter2(context, images);
        adapter.setOnItemClickListenr(new FeedPhotoAdapter2.onItemClickListenr() {
            @Override
            public void onItemClick(int index) {
                // The photo viewer gets the clicked index under "index" and the full list under
                // "images".
                HashMap<String, Object> map = new HashMap<>();
                map.put("index",index);
                map.put("images",images);
                context.startActivityWithParam(context, PhotoViewPagerActivity.class, map);
            }
        });

        rv.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the enclosing scroll container handles the gesture. Fixed
        // size tells RecyclerView that adapter changes won't resize it.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);


    }

    public static void fillFeedImgList(final List<String> images, final BaseActivity context, RecyclerView rv) {
            if (images == null || images.size() == 0) {
                rv.setVisibility(View.GONE);
                return;
            }

            if (rv.getVisibility() == View.GONE) {
                rv.setVisibility(View.VISIBLE);
            }


            GridLayoutManager gridLayoutManager = initGridLayoutManager(images, context);
            FeedPhotoAdapter adapter = new FeedPhotoAdapter(context, images);
            adapter.setOnItemClickListenr(new FeedPhotoAdapter.onItemClickListenr() {
                @Override
                public void onItemClick(int index) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("index",index);
                    map.put("images",images);
                    context.startActivityWithParam(context, PhotoViewPagerActivity.class, map);
                }
            });

            rv.setLayoutManager(gridLayoutManager);
            rv.setNestedScrollingEnabled(false);
            rv.setHasFixedSize(true);
            rv.setAdapter(adapter);


    }


    /**
     * Column count follows the image count: one image gets 1 column, two get 2, three get 3, and
     * four get 2 so they form a two by two block. Five or more get 3, so five images show as rows
     * of 3 and 2. An empty or null list also gets 3.
     */
    public static GridLayoutManager initGridLayoutManager(List<String> list, Context context) {
        GridLayoutManager gridLayoutManager;
        if (list != null) {
            switch (list.size()) {
                case 1:
                    gridLayoutManager = new GridLayoutManager(context, 1);
                    break;
                case 2:
                    gridLayoutManager = new GridLayoutManager(context, 2);
                    break;
                case 3:
                    gridLayoutManager = new GridLayoutManager(context, 3);
                    break;
                case 4:
                    gridLayoutManager = new GridLayoutManager(context, 2);
                    break;
                default:
                    gridLayoutManager = new GridLayoutManager(context, 3);
                    break;
            }
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }

        return gridLayoutManager;
    }

    /**
     * Shows only one of the two avatar views: the loaded picture when headUrl is non-empty,
     * otherwise a letter avatar. The letter is the upper-cased first character of userName, so
     * "anna" shows "A". A null or empty name shows D.
     */
    public static void fillUserhead(CircleImageView headImg, CircleTextImageView headText, final String userName, String headUrl) {
        // Both start hidden so that only the branch taken below makes one of them visible.
        headImg.setVisibility(View.GONE);
        headText.setVisibility(View.GONE);
        if (headUrl != null && !headUrl.equals("")) {
            headImg.setVisibility(View.VISIBLE);
            ImageManager.getInstance().displayImage(headUrl, headImg, ImageManager.getDefaultOptions());
        } else {
            headText.setVisibility(View.VISIBLE);
            if (userName != null && !userName.equals("")) {
                headText.setText(userName.substring(0, 1).toUpperCase());
            } else {
                headText.setText("D");
            }
        }
    }
}
