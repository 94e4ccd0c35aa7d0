/*
 * Shows one card per CompanyContactBean in a RecyclerView. The constructor keeps the list as
 * passed, and getItemCount and onBindViewHolder read it directly. Each card always shows the
 * family name. Telephone, address, postcode, location and website each appear only when they carry
 * a real value, and the contact's head image is filled in. The chat button checks the login state
 * when it is tapped: a logged-in user is taken to ChatActivity with the contact's uid and name,
 * and anyone else is taken to LoginActivity.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.bean.CompanyContactBean;
import com.belbenix.modules.message.ChatActivity;
import com.belbenix.modules.user.LoginActivity;
import com.belbenix.util.ActivityUtils;
import com.belbenix.util.FillContent;
import com.belbenix.util.LogUtil;
import com.belbenix.widget.CircleTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：company contet adapter
 */
public class CompanyContactAdapter extends RecyclerView.Adapter<CompanyContactAdapter.ListViewHolder> {

    /**
     * Stored by reference, so changes made by the caller show only after the adapter is notified.
     */
    private List<CompanyContactBean> list;
    private final LayoutInflater inflater;
    /**
     * Null until a caller registers one through setOnItemClickListenr.
     */
    private onItemClickListenr mOnItemClickListenr;

    /**
     * Receives the adapter position of the row that was clicked.
     */
    public interface onItemClickListenr {

        void onItemClick(int position);
    }

    /**
     * Used to build the inflater and to start ChatActivity or LoginActivity from the chat button.
     */
    private final Context context;

    public CompanyContactAdapter(Context context, List<CompanyContactBean> list) {
        this.context = context;
        // Created once and reused for every row in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params, and
        // RecyclerView attaches the view itself.
        return new ListViewHolder(inflater.inflate(R.layout.item_company_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        // The position comes from RecyclerView and indexes the list directly.
        final CompanyContactBean bean = list.get(position);
        holder.tv_name.setText(bean.getFamily_name());
        // Each optional field follows the same rule. It is shown only if it is non-empty and not
        // the literal "0"; otherwise its whole container is set to GONE so it leaves no blank gap.
        // Both branches set visibility because holders are recycled. For example, a bean with tel
        // "0" hides the mobile row even when the previous item bound to this holder had shown it.
        if(!TextUtils.isEmpty(bean.getTel()) && !bean.getTel().equals("0")){
            holder.tv_mobile.setText(bean.getTel());
            holder.container_mobile.setVisibility(View.VISIBLE);
        }else {
            holder.container_mobile.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(bean.getAddress()) && !bean.getAddress().equals("0")){
            holder.tv_address.setText(bean.getAddress());
            holder.container_address.setVisibility(View.VISIBLE);
        }else {
            holder.container_address.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(bean.getPostcode()) && !bean.getPostcode().equals("0")){
            holder.tv_post_code.setText(bean.getPostcode());
            holder.container_code.setVisibility(View.VISIBLE);
        }else {
            holder.container_code.setVisibility(View.GONE);
        }

        // The bean's location fills the country row.
        if(!TextUtils.isEmpty(bean.getLocation()) && !bean.getLocation().equals("0")){
            holder.tv_country.setText(bean.getLocation());
            holder.container_country.setVisibility(View.VISIBLE);
        }else {
            holder.container_country.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(bean.getWebsite()) && !bean.getWebsite().equals("0")){
            holder.tv_website.setText(bean.getWebsite());
            holder.container_site.setVisibility(View.VISIBLE);
        }else {
            holder.container_site.setVisibility(View.GONE);
        }

        // Passes both head views along with the name and head image URL, and FillContent decides
        // what to show. The CircleImageView goes first and the CircleTextImageView second.
        FillContent.fillUserhead(holder.userTextHead,holder.ivUser,bean.getName(),bean.getHeadimg());

        // A new listener is set on every bind so that it captures this row's bean.
        holder.tv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e("TAG", "跳转到聊天界面");

                // Login is checked at tap time, not bind time. A user who logs in after the list
                // was drawn therefore goes straight to chat.
                if (APP.isLogin()){
                    //跳转聊天页面
                    C.IsFromWebviewSupplier=true;
                    // Just before this, the static flag on C is set, and only on the logged-in
                    // path. The map carries the contact's uid under "userid" and the family name
                    // under "title" for ChatActivity.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid",bean.getUid());
                    map.put("title",bean.getFamily_name());
                    ActivityUtils.startActivityWithParam(context, ChatActivity.class, map);
                }else {
                    //跳转登录页面
                    ActivityUtils.startActivity(context, LoginActivity.class);
                }

            }

        });

    }

    /**
     * Replaces any previous listener; only one is held.
     */
    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {

        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    /**
     * Looks up every child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {

        /**
         * userTextHead is the CircleImageView at iv_user_head, and ivUser is the
         * CircleTextImageView at iv_user.
         */
        private CircleImageView userTextHead;
        private CircleTextImageView ivUser;
        private LinearLayout rootLayout;
        private TextView tv_name,tv_mobile,tv_address,tv_post_code,tv_country,tv_website,tv_chat;

        /**
         * Each container wraps one optional field's row and is shown or hidden as a unit.
         */
        private LinearLayout container_mobile,container_address,container_code,container_country,container_site;

        public ListViewHolder(View view) {

            super(view);

            // Each cast must match the view type in item_company_contact, or construction throws
            // ClassCastException.
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            ivUser = (CircleTextImageView) view.findViewById(R.id.iv_user);
            userTextHead = (CircleImageView) view.findViewById(R.id.iv_user_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_post_code = (TextView) view.findViewById(R.id.tv_post_code);
            tv_country = (TextView) view.findViewById(R.id.tv_country);
            tv_website = (TextView) view.findViewById(R.id.tv_website);

            container_mobile = (LinearLayout) view.findViewById(R.id.container_mobile);
            container_address = (LinearLayout) view.findViewById(R.id.container_address);
            container_code = (LinearLayout) view.findViewById(R.id.container_code);
            container_country = (LinearLayout) view.findViewById(R.id.container_country);
            container_site = (LinearLayout) view.findViewById(R.id.container_site);
            tv_chat = (TextView) view.findViewById(R.id.tv_chat);
        }
    }

    /**
     * Reports the size of the list; a null list would throw NullPointerException here.
     */
    @Override
    public int getItemCount() {

        return list.size();
    }

}
