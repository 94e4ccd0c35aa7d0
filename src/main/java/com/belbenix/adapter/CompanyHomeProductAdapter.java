/*
 * Shows product rows with title, minimum order, FOB price and an image. Unlike the banner holder,
 * it passes an empty string into the format when the order or price is missing, so the label still
 * appears with no value.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.NewProductDetailBean;

import java.util.List;

public class CompanyHomeProductAdapter extends CommonAdapter<NewProductDetailBean> {

    public CompanyHomeProductAdapter(Context context, List<NewProductDetailBean> productDetailBeans) {
        super(context, R.layout.item_company_home_product, productDetailBeans);
    }

    @Override
    protected void convert(ViewHolder holder, NewProductDetailBean bean, int position) {
        TextView minOrderTv = holder.getView(R.id.min_order_tv);
        TextView fobPriceTv = holder.getView(R.id.fob_price_tv);
        ImageView iconIv = holder.getView(R.id.icon_iv);
        holder.setText(R.id.title_tv, bean.getTitle());
        String bean_min_order = bean.getMinord();
        String unit = bean.getUnit();
        // Both parts are concatenated with no separator, e.g. "100" + "kg" gives "100kg". A null
        // part counts as empty, so a missing minord and unit leave the text empty, which the
        // check below treats as absent.
        String min_order = (bean_min_order == null ? "" : bean_min_order) + (unit == null ? "" : unit);
        String fob_price = bean.getFob_price();
        // Only an exact "null" string is rejected, for example minord "null" with a null unit.
        if (!TextUtils.isEmpty(min_order) && !min_order.equals("null")) {
            minOrderTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_min_order, min_order)));
        } else {
            minOrderTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_min_order, "")));
        }
        // A null or empty FOB price leaves the label with an empty value.
        if (!TextUtils.isEmpty(fob_price)) {
            fobPriceTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_fob_price, fob_price)));
        } else {
            fobPriceTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.str_company_fob_price, "")));
        }

        // The 1:1 placeholder is shown while Glide loads the image asynchronously.
        Glide.with(mContext)
                .load(bean.getImg_url())
                .placeholder(R.drawable.placeholder_1_1)
                .into(iconIv);
    }
}
