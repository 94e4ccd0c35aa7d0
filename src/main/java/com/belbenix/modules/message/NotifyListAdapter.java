/*
 * Shows a RecyclerView list of notifications, one row per NotificationBean from the list handed in
 * by the caller. onBindViewHolder fills a reused ListViewHolder from the bean: the unread dot,
 * sender, subject, content and time, a type icon loaded from the app assets, and for some types a
 * post image from the bean's URL. A row tap goes to the listener registered through
 * setOnItemClickListenr, which must be set before the first tap.
 */
package com.belbenix.modules.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.NotificationBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.ListViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied; getItemCount and binding read it directly, so changes made by
     * the caller show once the adapter is notified.
     */
    private List<NotificationBean> list;
    private LayoutInflater inflater;
    private onItemClickListenr mOnItemClickListenr;

    public NotifyListAdapter(Context context, List<NotificationBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListViewHolder listViewHolder = new ListViewHolder(inflater.inflate(R.layout.item_list_notification, parent, false));
        return listViewHolder;
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, final int position) {
        final NotificationBean bean = list.get(position);
        // Visibility is set in both branches because holders are reused; without the else, a row
        // that was unread would keep its dot after rebinding to a read notice.
        if (bean.isNotRead()) {
            holder.iv_isnotread.setVisibility(View.VISIBLE);
        } else {
            holder.iv_isnotread.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getFrom_email());
        holder.tvTitle.setText(bean.getSubject());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getAddtime());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time and always passes 3 as the type
                // argument, whatever the bean's type.
                mOnItemClickListenr.onItemClick(position, 3);
            }
        });
        // Types 1 and 2 show only an icon; 3, 4 and 5 also show the post image when the bean has a
        // non-empty m_img_url; any other type just hides the post image.
        if (bean.getType() == 1) {
            Glide.with(UIUtils.getContext())
                    .load("file:///android_asset/icon_notify_inquiries.png")
                    .into(holder.ivType);

            holder.ivPost.setVisibility(View.GONE);
        } else if (bean.getType() == 2) {
            Glide.with(UIUtils.getContext())
                    .load("file:///android_asset/icon_notify_quotation.png")
                    .into(holder.ivType);
            holder.ivPost.setVisibility(View.GONE);

        } else if (bean.getType() == 3) {
            Glide.with(UIUtils.getContext())
                    .load("file:///android_asset/icon_notify_news.png")
                    .into(holder.ivType);
            // Made visible first and hidden again when there is no URL, e.g. type 3 with a null
            // m_img_url ends with ivPost GONE.
            holder.ivPost.setVisibility(View.VISIBLE);

            if (bean.getM_img_url() == null || bean.getM_img_url().equals("")) {
                holder.ivPost.setVisibility(View.GONE);
            } else {
                Glide.with(UIUtils.getContext())
                        .load(bean.getM_img_url())
                        .into(holder.ivPost);
            }

        } else if (bean.getType() == 4) {
            Glide.with(UIUtils.getContext())
                    .load("file:///android_asset/icon_notify_activities.png")
                    .into(holder.ivType);
            holder.ivPost.setVisibility(View.VISIBLE);

            if (bean.getM_img_url() == null || bean.getM_img_url().equals("")) {
                holder.ivPost.setVisibility(View.GONE);
            } else {
                Glide.with(UIUtils.getContext())
                        .load(bean.getM_img_url())
                        .into(holder.ivPost);
            }
        } else if (bean.getType() == 5) {
            Glide.with(UIUtils.getContext())
                    .load("file:///android_asset/icon_notify_system_notificaitons.png")
                    .into(holder.ivType);
            holder.ivPost.setVisibility(View.VISIBLE);

            if (bean.getM_img_url() == null || bean.getM_img_url().equals("")) {
                holder.ivPost.setVisibility(View.GONE);
            } else {
                Glide.with(UIUtils.getContext())
                        .load(bean.getM_img_url())
                        .into(holder.ivPost);
            }
        } else {
            holder.ivPost.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once when the row is inflated, so binding does no id searches.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView ivType;
        private ImageView ivPost;
        private ImageView iv_isnotread;
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvContent;

        public ListViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
            ivPost = (ImageView) view.findViewById(R.id.iv_post);
            iv_isnotread = (ImageView) view.findViewById(R.id.iv_isnotread);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The sender text goes into the view with id tv_contact, and tvContent uses id
            // tv_subject, so these ids differ from the field names.
            tvName = (TextView) view.findViewById(R.id.tv_contact);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_subject);
        }
    }

    //自定义一个接口,用于接收到Item的点击事件
    public interface onItemClickListenr {
        /**
         * position is the adapter position at bind time; type is the fixed value 3 from the row
         * click.
         */
        public void onItemClick(int position, int type);
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }
}
