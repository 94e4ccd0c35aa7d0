/*
 * Binds each AdAnalysisInfoBean to one item_list_chart_report row through CommonAdapter, which
 * creates the holder and calls convert once per bound position.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.AdAnalysisInfoBean;
import com.belbenix.util.AmountUtils;

import java.util.List;

public class ChartReportAdapter extends CommonAdapter<AdAnalysisInfoBean> {

    public ChartReportAdapter(Context context,List<AdAnalysisInfoBean> mDatas) {
        super(context, R.layout.item_list_chart_report, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, AdAnalysisInfoBean bean, int position) {

        holder.setText(R.id.time_tv,bean.getDay());
        // The cost goes through AmountUtils.changeF2Y, while the three counts below become strings
        // by concatenation before setText.
        holder.setText(R.id.cost_tv, AmountUtils.changeF2Y(bean.getCost()));
        holder.setText(R.id.impression_tv,bean.getImpressions()+"");
        holder.setText(R.id.comments_tv,bean.getComments()+"");
        holder.setText(R.id.likes_tv,bean.getLiked()+"");

    }

}
