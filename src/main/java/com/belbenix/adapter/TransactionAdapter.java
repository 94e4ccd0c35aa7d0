/*
 * Lists transactions as rows of description, signed amount and creation time through
 * CommonAdapter. convert treats a zero cost as a recharge and shows the recharge amount, and
 * otherwise shows the cost as a deduction. Both amounts are parsed as integers and formatted by
 * AmountUtils.changeF2Y.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.TransactionInfoBean;
import com.belbenix.util.AmountUtils;

import java.util.List;

public class TransactionAdapter extends CommonAdapter<TransactionInfoBean> {

    public TransactionAdapter(Context context, List<TransactionInfoBean> datas) {
        super(context, R.layout.item_list_transaction, datas);
    }


    @Override
    protected void convert(ViewHolder holder, TransactionInfoBean transactionInfoBean, int position) {

        holder.setText(R.id.title_tv, transactionInfoBean.getDescription());

        // Zero is checked by exact string, so only "0", "0.0" and "0.00" count as a recharge. A
        // cost of "150" instead shows "-$" plus changeF2Y(150) in the green colour.
        // Integer.parseInt needs the chosen field to be a whole-number string.
        if (transactionInfoBean.getCost().equals("0") || transactionInfoBean.getCost().equals("0.0") || transactionInfoBean.getCost().equals("0.00")) {
            holder.setText(R.id.money_tv, "$" + AmountUtils.changeF2Y(Integer.parseInt(transactionInfoBean.getRecharge())));
            holder.setTextColor(R.id.money_tv, mContext.getResources().getColor(R.color.colorAddText));
        } else {
            holder.setText(R.id.money_tv, "-$" + AmountUtils.changeF2Y(Integer.parseInt(transactionInfoBean.getCost())));
            holder.setTextColor(R.id.money_tv, mContext.getResources().getColor(R.color.colorGreenText));
        }

        // The creation time is shown as given, with no formatting.
        holder.setText(R.id.time_tv, transactionInfoBean.getCreate_time());
    }


}
