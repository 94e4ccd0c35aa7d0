/*
 * Renders company audit attributes as label-value rows in a RecyclerView. Each row shows the
 * attribute name followed by ": " and then the attribute's content. The verify container is shown
 * only when the status string equals "1". The holder looks up its three views once, when a row is
 * inflated.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.bean.CompanyAuditBean;

import java.util.List;

public class CompanyAuditAdapter extends RecyclerView.Adapter<CompanyAuditAdapter.ListViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<CompanyAuditBean> list;
    private onItemClickListenr mOnItemClickListenr;


    public CompanyAuditAdapter(Context context, List<CompanyAuditBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflater.inflate(R.layout.item_list_company_audit, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        CompanyAuditBean bean = list.get(position);
        // The separator is added here, so a name of Capital is shown as "Capital: ".
        holder.tv_title.setText(bean.getAttr_name() + ": ");
        holder.tv_value.setText(bean.getContent());
        // getStatus must not be null, because equals is called on it. Any other value, such as
        // "0", hides the container with GONE so that it takes no space in the row.
        if (bean.getStatus().equals("1")) {
            holder.container_verify.setVisibility(View.VISIBLE);
        } else {
            holder.container_verify.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container_verify;
        private TextView tv_title;
        private TextView tv_value;

        public ListViewHolder(View itemView) {
            super(itemView);
            container_verify = (LinearLayout) itemView.findViewById(R.id.container_verify);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    public interface onItemClickListenr {
        void onItemClick(int position);

    }

}
