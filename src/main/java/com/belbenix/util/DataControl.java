/*
 * Builds random sample comment data: five replies with the same fixed text, and 0 to 19
 * CommentBean objects with names and text taken from Constants arrays.
 */
package com.belbenix.util;

import android.content.Context;

import com.belbenix.app.Constants;
import com.belbenix.bean.CommentBean;
import com.belbenix.bean.CommentReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单工具类-测试data初始化
 *
 */

public class DataControl {

    public static List<CommentReplyBean> getReplyComments() {

        List<CommentReplyBean> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            CommentReplyBean bean = new CommentReplyBean();
            bean.setContent("Mikaka Reply Moscodds: have a good time for you");
            list.add(bean);
        }

        return list;
    }


    public static List<CommentBean> makeCommentBeans(Context context) {

        List<CommentBean> list = new ArrayList<>();

        //随机条数
        int count = (int) (Math.random() * 20);

        for (int i = 0; i < count; i++) {
            CommentBean bean = new CommentBean();

            // Even or odd roll picks a comment with only a child name or a reply with both child
            // and parent names.
            int roll = ((int) (Math.random() * 100)) % 2;

            if (roll == 0) {
                // Indexes range from 0 to 29, so Constants.USER_NAME and COMMENT_CONTENT need at
                // least 30 entries each.
                bean.setChildUserName(Constants.USER_NAME[((int) (Math.random() * 30))]);
            } else {
                bean.setChildUserName(Constants.USER_NAME[((int) (Math.random() * 30))]);
                bean.setParentUserName(Constants.USER_NAME[((int) (Math.random() * 30))]);
            }

            bean.setCommentContent(Constants.COMMENT_CONTENT[((int) (Math.random() * 30))]);

            // build runs after all fields are set, so it sees the final names and content.
            bean.build(context);
            list.add(bean);
        }

        return list;
    }


}
