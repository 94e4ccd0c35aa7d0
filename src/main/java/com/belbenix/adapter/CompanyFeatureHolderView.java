/*
 * Banner page holder that binds one NewProductDetailBean to a product card. initView looks up the
 * image and the three text views, and updateUI fills them with the title, the minimum order, the
 * FOB price and the image.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.NewProductDetailBean;

public class CompanyFeatureHolderView extends Holder<NewProductDetailBean> {
    private ImageView iconIv;
    private TextView titleTv;
    private TextView minOrderTv;
    private TextView fobPriceTv;
    private Context context;

    public CompanyFeatureHolderView(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        minOrderTv = (TextView) itemView.findViewById(R.id.min_order_tv);
        fobPriceTv = (TextView) itemView.findViewById(R.id.fob_price_tv);
    }

    @Override
    public void updateUI(NewProductDetailBean bean) {
        titleTv.setText(bean.getTitle());
        String bean_min_order = bean.getMinord();
        String unit = bean.getUnit();
        // A null part counts as empty, so "5" and "pcs" give "5pcs", and a null minord with "kg"
        // gives "kg".
        String min_order = (bean_min_order == null ? "" : bean_min_order) + (unit == null ? "" : unit);
        String fob_price = bean.getFob_price();

        // The value is inserted into a resource format string and parsed as HTML, so any markup in
        // the resource renders as styled text.
        minOrderTv.setText(Html.fromHtml(context.getResources().getString(R.string.str_company_min_order, min_order)));
        fobPriceTv.setText(Html.fromHtml(context.getResources().getString(R.string.str_company_fob_price, fob_price)));
        // Glide loads the image asynchronously into iconIv, using the context passed to the
        // constructor.
        Glide.with(context)
                .load(bean.getImg_url())
                .into(iconIv);
    }
}
