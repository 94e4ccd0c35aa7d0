/*
 * Shows buy offers as list rows. Each CompanyBuyOffersBean supplies the product name, country icon
 * and name, quantity, validity date and quote count. The last three go through HTML-formatted
 * resource strings. The "quote now" button on each row opens RequestDetailActivity with that
 * offer's RFQ id.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.CompanyBuyOffersBean;
import com.belbenix.modules.user.RequestDetailActivity;
import com.belbenix.util.SerMap;

import java.util.HashMap;
import java.util.List;

public class CompanyHomeBuyOfferAdapter extends CommonAdapter<CompanyBuyOffersBean> {

    public CompanyHomeBuyOfferAdapter(Context context, List<CompanyBuyOffersBean> companyBuyOffersBeans) {
        super(context, R.layout.item_company_home_buy_offer, companyBuyOffersBeans);
    }

    /**
     * Runs for every bind, so every field and the click listener are reset on recycled rows.
     */
    @Override
    protected void convert(ViewHolder holder, final CompanyBuyOffersBean companyBuyOffersBean, int position) {
        ImageView countryLogoIv = holder.getView(R.id.country_logo_iv);
        TextView quantityTv = holder.getView(R.id.quantity_tv);
        TextView validToTv = holder.getView(R.id.valid_to_tv);
        TextView quotesReceivedTv = holder.getView(R.id.quotes_received_tv);

        holder.setText(R.id.title_tv, companyBuyOffersBean.getProduct_name());
        // Glide loads the country flag asynchronously with the adapter's context.
        Glide.with(mContext)
                .load(companyBuyOffersBean.getCountry_icon())
                .into(countryLogoIv);
        holder.setText(R.id.country_name_tv, companyBuyOffersBean.getCountry_name());
        // Each value goes into its localized resource format string, and the result is parsed as
        // HTML so markup in the resource renders.
        quantityTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_quantity, companyBuyOffersBean.getQuanty())));
        validToTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_valid_to, companyBuyOffersBean.getValid_time())));
        quotesReceivedTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_quotes_received, companyBuyOffersBean.getQuotas())));

        // The anonymous listener captures the final bean parameter, so a tap opens the request for
        // the offer bound at that time.
        holder.setOnClickListener(R.id.quote_now_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The RFQ id goes into a one-entry map under "id". The map is wrapped in SerMap
                // and stored as a Serializable under "KEY", which RequestDetailActivity must read
                // with the same key.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", companyBuyOffersBean.getRfqid());
                Intent intent = new Intent(mContext, RequestDetailActivity.class);
                SerMap serializableMap = new SerMap();
                serializableMap.setMap(map);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY", serializableMap);
                intent.putExtras(bundle);
                // Started from the adapter's context with the bundle already attached to the
                // intent.
                mContext.startActivity(intent);
            }
        });

    }
}
