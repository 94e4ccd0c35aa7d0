/*
 * Supplies comment rows to an AdapterView through BaseAdapter, with convert-view recycling and a
 * tagged ViewHolder. getView has three outcomes: while isNodata is set, every position returns a
 * full-screen empty-state view; otherwise a placeholder bean leaves its row invisible, and a real
 * bean fills in the name, time, text, avatar and nested reply list. setData sets isNodata and pads
 * mData with placeholder beans from createEmpty. Taps go three ways: a row tap to
 * onItemClickListenr, the comment icon to an EventBus FeedDetailEvent, and either avatar to
 * ChatActivity through startChat.
 */
package com.belbenix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CommentBean;
import com.belbenix.bean.CommentResultBean;
import com.belbenix.event.FeedDetailEvent;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.util.FillContent;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CircleTextImageView;
import com.netease.scan.zxing.util.DeviceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends BaseAdapter {
    /**
     * Set by setData when it receives an empty list. While it is true, getView ignores what mData
     * holds and shows only the empty-state view.
     */
    private boolean isNodata;
    private List<CommentResultBean> mData;
    private BaseActivity mContext;
    private onItemClickListenr mOnItemClickListenr;

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public CommentAdapter(List<CommentResultBean> data, BaseActivity context) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CommentResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (isNodata) {
            // Inflated fresh on every call and never tagged, so this view carries no ViewHolder.
            convertview = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_feed, null);

            TextView textView = (TextView) convertview.findViewById(R.id.tv_content);
            textView.setText("Be the first to comment");

            // The empty view fills the parent's width and the full screen height that DeviceUtil
            // reports.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,DeviceUtil.getScreenHeightPx(UIUtils.getContext()));
            RelativeLayout rootLayout = (RelativeLayout)convertview.findViewById(R.id.root);
            rootLayout.setLayoutParams(params);

            return convertview;
        }
        final CommentResultBean bean = mData.get(position);

        // A recycled view is reused only if it is a LinearLayout. Anything else, including a null
        // convertview, gets a new comment layout and a new ViewHolder stored as its tag.
        if (convertview == null || !(convertview instanceof LinearLayout)) {
            convertview = LayoutInflater.from(mContext).inflate(R.layout.item_feed_comment, null);

            viewHolder = new ViewHolder();

            viewHolder.rootLayout = (RelativeLayout) convertview.findViewById(R.id.root_view);
            viewHolder.rcvComment = (RecyclerView) convertview.findViewById(R.id.vertical_comment_widget);
            viewHolder.tvName = (TextView) convertview.findViewById(R.id.tv_username);
            viewHolder.tvTime = (TextView) convertview.findViewById(R.id.tv_date);
            viewHolder.tvContent = (TextView) convertview.findViewById(R.id.tv_content);
            viewHolder.userTextHead = (CircleTextImageView) convertview.findViewById(R.id.iv_user);
            viewHolder.userHead = (CircleImageView) convertview.findViewById(R.id.iv_user_head);
            viewHolder.ivComment = (ImageView) convertview.findViewById(R.id.iv_comment);

            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        // Placeholder beans made by createEmpty have isEmpty set and take the else branch.
        if (!bean.isEmpty()) {

            viewHolder.tvName.setText(bean.getName());
            viewHolder.tvTime.setText(bean.getCreate_date());
            viewHolder.tvContent.setText(bean.getWords());
            FillContent.fillUserhead(viewHolder.userHead, viewHolder.userTextHead, bean.getName(), bean.getHead_img());
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            // Listeners are reassigned on every bind, so a recycled row reports its current
            // position, not the one it was first built for.
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a listener set through setOnItemClickListenr, because it is called
                    // without a null check.
                    mOnItemClickListenr.onItemClick(position);
                }
            });

            // FillContent fills the nested reply list from this row's position and the bean's
            // CommentBean list.
            FillContent.fillReplyCommentList(position,bean.getCommentBeans(),mContext,viewHolder.rcvComment);

            viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid is compared as a string, so the event is posted only when the
                    // commenter is not the current user. The event carries 1, this position and
                    // -1.
                    if (!APP.getUid().equals(bean.getUid() + ""))
                        EventBus.getDefault().post(new FeedDetailEvent(1,position,-1));
                }
            });

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChat(bean);
                }
            });

            viewHolder.userTextHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChat(bean);
                }
            });

        }else {

            // INVISIBLE rather than GONE hides the placeholder's content but keeps the row's
            // space.
            viewHolder.rootLayout.setVisibility(View.INVISIBLE);

        }

        return convertview;
    }

    /**
     * Passes the commenter's uid, name and head image to ChatActivity under the keys id, title and
     * headImage.
     */
    private void startChat(CommentResultBean bean){
        HashMap<String,Object> maps = new HashMap<>();
        maps.put("id",bean.getUid());
        maps.put("title",bean.getName());
        maps.put("headImage",bean.getHead_img());
        mContext.startActivityWithParam(mContext, ChatActivity.class,maps);
    }

    private void mackContent(List<CommentBean> beanList) {
        for (CommentBean bean : beanList) {
            bean.build(mContext);
        }
    }

    /**
     * Only the size of data is used here; the rows themselves are read from mData. An empty list
     * sets isNodata and adds one placeholder, so getCount is at least one. A list of 1 to 5 items
     * adds 6 minus its size placeholders (2 items add 4), and 6 or more items add none. Each call
     * appends to mData, so placeholders from earlier calls remain.
     */
    public void setData(List<CommentResultBean> data) {
        if (data.size() == 0) {
            isNodata = true;
            mData.addAll(createEmpty(1));
            notifyDataSetChanged();
        } else {
            isNodata = false;
            if (data.size() < 6)
                mData.addAll(createEmpty(6 - data.size()));
            notifyDataSetChanged();
        }
    }

    /**
     * Returns count new beans marked empty; a count of zero or less gives an empty list.
     */
    public List<CommentResultBean> createEmpty(int count) {

        List<CommentResultBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CommentResultBean bean = new CommentResultBean();
            bean.setEmpty(true);
            list.add(bean);

        }
        return list;
    }

    class ViewHolder {
        RelativeLayout rootLayout;
        RecyclerView rcvComment;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        CircleTextImageView userTextHead;
        CircleImageView userHead;
        ImageView ivComment;
    }

    public interface onItemClickListenr {
        void onItemClick(int position);

    }

}
