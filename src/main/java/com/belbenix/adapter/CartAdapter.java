/*
 * Shows a list of InquiryCartBean rows in a RecyclerView, each with a Glide-loaded image, a title,
 * a time and a checkbox. onCreateViewHolder inflates a row and ListViewHolder looks up its views
 * once; onBindViewHolder fills them from the list entry at that position. Row taps and checkbox
 * changes both go to one onItemClickListenr, so that listener must be set before the user touches
 * the list. The adapter reads from the list it was given without copying it.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ListViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<InquiryCartBean> list;
    /**
     * Both setters below assign this one field, so whichever was called last receives every row
     * tap and checkbox change.
     */
    private onItemClickListenr mOnItemClickListenr;

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    public void setOnCheckedChangedListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }


    public CartAdapter(Context context, List<InquiryCartBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflater.inflate(R.layout.item_list_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        final InquiryCartBean bean = list.get(position);

        // Glide gets the context from UIUtils, not the one passed to the constructor; the
        // placeholder shows until the image has loaded.
        Glide.with(UIUtils.getContext())
                .load(bean.getImg())
                .placeholder(R.drawable.placeholder_1_1)
                .into(holder.iv_product);

        holder.tv_title.setText(bean.getTitle());

        holder.tv_time.setText(bean.getAddtime());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position bound in this call with a type value of 3.
                mOnItemClickListenr.onItemClick(position, 3);
            }
        });
        // This listener replaces any listener left on a recycled holder. Because it is attached
        // before setChecked below, restoring the bean's stored state also fires onCheckedChanged
        // for this position whenever that state differs from the checkbox's current value.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOnItemClickListenr.onCheckedChanged(position, isChecked);
            }
        });
        holder.checkBox.setChecked(bean.ischeck());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private ImageView iv_product;
        private TextView tv_title;
        private TextView tv_time;
        private CheckBox checkBox;

        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootLayout);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_cart);

        }
    }

    public interface onItemClickListenr {
        void onItemClick(int position, int type);

        void onCheckedChanged(int pos, boolean checked);

    }

}
