/*
 * Fills a ListView with LikedResultBean rows showing a user's name, time and head image, where a
 * tap on either head view opens ChatActivity for that user. setData appends placeholder beans to
 * mData, 10 minus the result count of them, or a single one that turns on an empty state. In the
 * empty state every getView call returns a fresh full-screen "No likes yet" view; otherwise
 * placeholder rows keep their slot but are drawn invisible.
 */
package com.belbenix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.LikedResultBean;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.util.FillContent;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CircleTextImageView;
import com.netease.scan.zxing.util.DeviceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LikeAdapter extends BaseAdapter {

    private BaseActivity mContext;
    private List<LikedResultBean> mData;
    /**
     * Set by setData when it receives an empty list and cleared when it receives a non-empty one;
     * while true, getView ignores position and convertView.
     */
    private boolean isNodata;

    public LikeAdapter(List<LikedResultBean> mData, BaseActivity mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LikedResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not follow an item when mData changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The empty view is inflated fresh on each call and never recycled; the view with id root
        // gets the screen height in pixels so the message fills the visible list area.
        if (isNodata) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_feed, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText("No likes yet");
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtil.getScreenHeightPx(UIUtils.getContext()));
            RelativeLayout mRootView = (RelativeLayout) view.findViewById(R.id.root);
            mRootView.setLayoutParams(params);
            return view;
        }

        final LikedResultBean bean = mData.get(position);

        ViewHolder holder;
        // A view is reused only if it is a LinearLayout, and its tag is then taken as the
        // ViewHolder set below; otherwise a new item_feed_like row is inflated and tagged.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_like, null);

            holder = new ViewHolder();

            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.userTextHead = (CircleTextImageView) convertView.findViewById(R.id.iv_user);
            holder.userHead = (CircleImageView) convertView.findViewById(R.id.iv_user_head);

            convertView.setTag(holder);
        }

        // Placeholder beans from createEmpty skip all binding; rootLayout becomes INVISIBLE rather
        // than GONE so the row keeps its height, and a real bean sets it back to VISIBLE because a
        // recycled row may have been hidden.
        if (!bean.isEmpty()) {

            holder.tvName.setText(bean.getName());
            holder.tvTime.setText(bean.getCreate_date());

            FillContent.fillUserhead(holder.userHead, holder.userTextHead, bean.getName(), bean.getHead_img());

            // Both head views get the same handler, so a tap on either opens ChatActivity with the
            // user's uid, name and head image under the keys id, title and headImage.
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", bean.getUid());
                    map.put("title", bean.getName());
                    map.put("headImage", bean.getHead_img());
                    mContext.startActivityWithParam(mContext, ChatActivity.class, map);
                }
            });
            holder.userTextHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", bean.getUid());
                    map.put("title", bean.getName());
                    map.put("headImage", bean.getHead_img());
                    mContext.startActivityWithParam(mContext, ChatActivity.class, map);
                }
            });

            holder.rootLayout.setVisibility(View.VISIBLE);

        } else {
            holder.rootLayout.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rootLayout;
        TextView tvName;
        TextView tvTime;
        /*
                    The head img
                    */
        CircleImageView userHead;
        CircleTextImageView userTextHead;
    }

    /*
    * pad the list with empty rows, or a single empty-state row when there is no data
    * */
    public void setData(List<LikedResultBean> homeResult) {
        // Example: an empty list appends one placeholder so getCount is at least 1 and getView can
        // show the empty state; a list of 4 appends 6 placeholders, and a list of 10 or more
        // appends none.
        if (homeResult.size() == 0) {
            isNodata = true;
            mData.addAll(createEmpty(1));
            notifyDataSetChanged();
        } else {
            isNodata = false;
            if (homeResult.size() < 10) {
                mData.addAll(createEmpty(10 - homeResult.size()));
            }
            notifyDataSetChanged();
        }
    }

    /*
        create the given number of empty placeholder items
     */
    public List<LikedResultBean> createEmpty(int counts) {
        // A count of zero or less returns an empty list; each bean is new, with only its empty
        // flag set.
        List<LikedResultBean> list = new ArrayList<>();
        for (int i = 0; i < counts; i++) {
            LikedResultBean bean = new LikedResultBean();
            bean.setEmpty(true);
            list.add(bean);
        }
        return list;
    }

}
