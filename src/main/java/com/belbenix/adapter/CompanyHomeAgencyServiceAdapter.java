/*
 * List adapter over strings that inflates item_company_home_agency_service for each entry. The
 * quantity, valid-to and quotes rows get fixed literal values through HTML-formatted resource
 * strings, and the row's string and position are not used for that text. Only the divider depends
 * on position.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;

import java.util.List;

public class CompanyHomeAgencyServiceAdapter extends CommonAdapter<String> {

    public CompanyHomeAgencyServiceAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_company_home_agency_service, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String str, int position) {
        TextView quantityTv = holder.getView(R.id.quantity_tv);
        TextView validToTv = holder.getView(R.id.valid_to_tv);
        TextView quotesReceivedTv = holder.getView(R.id.quotes_received_tv);
        quantityTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_quantity, "200kg")));
        validToTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_valid_to, "2018-07-11")));
        quotesReceivedTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_quotes_received, "10")));

        LinearLayout divider_lly = holder.getView(R.id.divider_lly);
        // Only the last row hides its divider. With three items, position 2 hides it and positions
        // 0 and 1 show it. Both branches set visibility because rows are recycled.
        if (mDatas.size() - 1 == position) {
            divider_lly.setVisibility(View.GONE);
        } else {
            divider_lly.setVisibility(View.VISIBLE);
        }
    }
}
