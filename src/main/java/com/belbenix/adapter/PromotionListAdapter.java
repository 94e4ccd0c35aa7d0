/*
 * Fills a ListView of promotions laid out like a spreadsheet, where each row's horizontal scroller
 * follows a header scroller passed to the constructor. getView reuses rows through MyViewHolder
 * tags and registers a follower listener on the header only when a row is first inflated. It then
 * fills the image, name, counts, cost and a colour-coded status. Tapping the status area of an
 * Unpaid row opens RechargeActivity. scrollCount is shared by all row listeners, so its first-call
 * branch runs once per adapter, not once per row.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.PromotionBean;
import com.belbenix.modules.user.promotion.PromotionListActivity;
import com.belbenix.modules.user.promotion.RechargeActivity;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.CustomHScrollView;

import java.util.List;

/**
 * 仿Excel，显示二维表格
 */
public class PromotionListAdapter extends BaseAdapter {

    private List<PromotionBean> mList;

    private Context mContext;
    private LayoutInflater mInflater = null;
    private RelativeLayout mHead;
    /**
     * Counts onScrollChanged calls across every row listener, starting at 1, so only the very
     * first call in this adapter's life reaches setPosData.
     */
    private int scrollCount = 1; //记录滚动的次数

    public PromotionListAdapter(Context context, List<PromotionBean> items, RelativeLayout head) {
        mContext = context;
        mList = items;
        mHead = head;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // The ids are the positions themselves, so an id refers to a slot rather than to a
        // particular promotion.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // A new row is inflated only when the ListView offers no recycled view. The holder is
        // stored as the tag so that later reuse skips the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_promotion_list, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
            CustomHScrollView headSrv = (CustomHScrollView) mHead.findViewById(R.id.h_scrollView);
            // Each inflated row's scroll view is registered once with the header's scroll view so it
            // follows the header horizontally.
            headSrv.AddOnScrollChangedListener(new OnScrollChangedListenerImp(holder.scrollView));
        }else{
            holder = (MyViewHolder) convertView.getTag();
        }


        Glide.with(mContext).load(mList.get(position).getImg_urls()).placeholder(R.drawable.placeholder_1_1).into(holder.ivImage);
        holder.tvAdName.setText(mList.get(position).getTitle());
        holder.tvComments.setText(mList.get(position).getComment());
        holder.tvImpressions.setText(mList.get(position).getImpressions());
        // getCost() must hold an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. The parsed value goes through changeF2Y and is shown
        // after "$ ".
        holder.tvCost.setText("$ " +  AmountUtils.changeF2Y(Integer.parseInt(mList.get(position).getCost())));
        holder.tvLikes.setText(mList.get(position).getLike());
        holder.tvStatus.setText(mList.get(position).getStatus_str());

        // Reject and Unpaid turn red_pressed and Active turns blue_btn_color. Pending, Completed and
        // Pause use the layout's original text colour; all other statuses keep the view's current
        // text colour. getStatus_str() must not be null.
        if(mList.get(position).getStatus_str().equals("Pending") || mList.get(position).getStatus_str().equals("Completed") || mList.get(position).getStatus_str().equals("Pause")) {
            holder.tvStatus.setTextColor(holder.statusColor);
        }else if(mList.get(position).getStatus_str().equals("Reject")) {
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.red_pressed));
        }else if(mList.get(position).getStatus_str().equals("Active")) {
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.blue_btn_color));
        }else if(mList.get(position).getStatus_str().equals("Unpaid")) {
            holder.tvStatus.setTextColor(UIUtils.getColor(R.color.red_pressed));
        }


        // The listener is replaced on each bind so it reads the row now shown. Only an Unpaid
        // status does anything.
        holder.containStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position).getStatus_str().equals("Unpaid")){
                    mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                }
            }
        });

        return convertView;
    }

    class OnScrollChangedListenerImp implements CustomHScrollView.OnScrollChangedListener {
        CustomHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(CustomHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Mirrors the header's new offsets onto this row's scroller. l and t are the new
            // horizontal and vertical offsets, and oldl and oldt are the previous ones.
            mScrollViewArg.smoothScrollTo(l, t);

            // This runs on the first scroll event only and passes the header's previous offsets to
            // setPosData.
            if(scrollCount == 1){
                PromotionListActivity pla = new PromotionListActivity();
                pla.setPosData(oldl,oldt);
            }
            scrollCount++;
        }
    }

    static class MyViewHolder{

        ImageView ivImage;
        TextView tvAdName;
        TextView tvStatus;
        TextView tvCost;
        TextView tvImpressions;
        TextView tvLikes;
        TextView tvComments;
        CustomHScrollView scrollView;
        LinearLayout containStatus;
        /**
         * The text colour of tvStatus as the layout defines it, captured once at holder creation
         * before any bind recolours it. Pending, Completed and Pause restore this colour.
         */
        int statusColor;

        MyViewHolder(View view) {
            // Fills the fields through PromotionListAdapter$MyViewHolder_ViewBinding. tvStatus
            // must be bound here because its colour is read on the next line.
            ButterKnife.bind(this, view);
            statusColor = tvStatus.getCurrentTextColor();
        }
    }
}
