package com.belbenix.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.bean.MarqueeBean;
import com.belbenix.bean.RfqListBean;
import com.belbenix.widget.Marquee.MarqueeFactory;

/**
 * Marquee item of the sourcing requests: the product names of the pair in a MarqueeBean, one per
 * line (the second line hidden when the pair has one request).
 */
public class MessageMF extends MarqueeFactory<View, MarqueeBean> {
    private LayoutInflater inflater;

    public MessageMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View generateMarqueeItemView(MarqueeBean data) {
        View view = inflater.inflate(R.layout.item_marquee, null);
        setLine((TextView) view.findViewById(R.id.tv_marquee_first), data.getBean1());
        setLine((TextView) view.findViewById(R.id.tv_marquee_second), data.getBean2());
        return view;
    }

    private static void setLine(TextView textView, RfqListBean bean) {
        textView.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            textView.setText(String.valueOf(bean.getProduct_name()));
        }
    }
}
