/*
 * Fills comment rows from CommentResultBean with the commenter's name, text and date. The head
 * image is loaded through the shared ImageManager instance with its common image options.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.CommentResultBean;
import com.belbenix.util.ImageManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedCommentAdapter extends CommonAdapter<CommentResultBean> {

    public FeedCommentAdapter(Context context, List<CommentResultBean> datas) {

        super(context, R.layout.item_feed_comment, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentResultBean bean, int position) {
        holder.setText(R.id.tv_username, bean.getName());
        holder.setText(R.id.tv_content, bean.getWords());
        holder.setText(R.id.tv_date, bean.getCreate_date());

        // The explicit type argument makes getView return a CircleImageView for displayImage.
        ImageManager.getInstance().displayImage(bean.getHead_img(), holder.<CircleImageView>getView(R.id.iv_logo), ImageManager.getImageOptions());

    }
}
