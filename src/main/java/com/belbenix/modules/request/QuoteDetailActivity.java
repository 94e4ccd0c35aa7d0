/*
 * Shows one quote in detail and lets the user post a reply to its message thread. onCreate binds
 * the views, builds two list adapters and asks the presenter for the quote whose id came in the
 * launch extras. The presenter answers through onQuoteDetailSuccess, which fills the text fields
 * and appends the unit prices and messages. A tap on tv_send goes through presenter.doReply to
 * onReplySuccess, which empties both lists and fetches the quote again, so the thread is rebuilt
 * from the server response.
 */
package com.belbenix.modules.request;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.InquiryMessageBean;
import com.belbenix.bean.QuoteDetailBean;
import com.belbenix.bean.UnitPriceBean;
import com.belbenix.modules.request.presenter.QuoteDetailPresenterImpl;
import com.belbenix.modules.request.view.QuoteDetailView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class QuoteDetailActivity extends BaseMvpActivity<QuoteDetailView, QuoteDetailPresenterImpl> implements QuoteDetailView, AdapterView.OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.lv_unit_prices)
    ListViewForScrollView lvUnitPrices;
    @BindView(R.id.tv_shipment)
    TextView tvShipment;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.lv_message)
    ListViewForScrollView lvMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);
        ButterKnife.bind(this);
        initView();
        if (getIntent()!=null)
        {
            // The id is read with toString, so the launcher may put it in as a number or a string.
            // It is kept in rfqqid for the refetch after each reply.
            rfqqid=getIntentParams(getIntent().getExtras()).get("id").toString();
            presenter.doGetQuoteDetail(String.valueOf(rfqqid));
        }
    }
    private void initView() {
        titleBar.setTitle(R.drawable.back_black,"", "Detail", 0,"", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },null);
        titleBar.setTitleColor(R.color.black);
        initUnitPrice();
        initListview();
    }
    private void initUnitPrice() {
        // Each price row joins the minimum order and the unit with no space and adds "dollar"
        // after the price. So min order 100, unit "pcs" and price 2.5 show as "100pcs" and
        // "2.5dollar".
        price_adapter = new QuickAdapter<UnitPriceBean>(UIUtils.getContext(), R.layout.item_list_unit_price) {
            @Override
            protected void convert(BaseAdapterHelper helper, UnitPriceBean item) {
                helper.setText(R.id.tv_num,item.getMinord() + item.getUnit_str());
                helper.setText(R.id.tv_price, item.getPrice() + "dollar");
            }
        };
        price_adapter.addAll(prices);
        lvUnitPrices.setAdapter(price_adapter);
        lvUnitPrices.setOnItemClickListener(this);
    }
    private void initListview() {
        // Message rows show the sender address, time and text as they come from the bean, with no
        // formatting.
        adapter = new QuickAdapter<InquiryMessageBean>(UIUtils.getContext(), R.layout.item_list_inquiry_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryMessageBean item) {
                helper.setText(R.id.tv_from, item.getFrom_email());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_content, item.getContent());

            }
        };

        adapter.addAll(messages);
        lvMessage.setAdapter(adapter);
    }

    @Override
    public QuoteDetailPresenterImpl initPresenter() {
        return new QuoteDetailPresenterImpl(this);
    }

    @Override
    public void onQuoteDetailSuccess(QuoteDetailBean quoteDetailBean) {
        LogUtil.e("TAG","QuoteDetailBean==>"+quoteDetailBean.toString());
        tvName.setText(quoteDetailBean.getUser_name());
        tvEmail.setText(quoteDetailBean.getUser_email());
        tvProductName.setText(quoteDetailBean.getProduct_name());
        tvShipment.setText(quoteDetailBean.getShip_terms());
        tvPayment.setText(quoteDetailBean.getPay_terms());
        tvPort.setText(quoteDetailBean.getPort());
        tvTime.setText(quoteDetailBean.getExpiretime());
        tvDesc.setText(quoteDetailBean.getProd_desc());
        // Only the exact string "0" reads as No; every other value shows Yes.
        if (quoteDetailBean.getIs_sample().equals("0"))
        {
            tvSample.setText("No");
        }else {
            tvSample.setText("Yes");
        }
        // Results are appended, not replaced, so a second call without the clearing in
        // onReplySuccess would show each price and message twice; messages is kept in step with
        // the message adapter.
        price_adapter.addAll(quoteDetailBean.getUnit_price());
        adapter.addAll(quoteDetailBean.getMsglist());
        messages.addAll(quoteDetailBean.getMsglist());
    }

    @Override
    public void onReplySuccess(Object object) {
        ToastUtil.show(this,"send success");
        // The box is cleared only if it still holds exactly the text that was sent, so anything
        // typed while the request was running is kept.
        if (pendingReply.equals(edtContent.getText().toString()))
        {
            edtContent.setText("");
        }
        // Both adapters and the messages list are emptied before the refetch, because
        // onQuoteDetailSuccess appends and would otherwise duplicate every row.
        price_adapter.clear();
        adapter.clear();
        messages.clear();
        presenter.doGetQuoteDetail(String.valueOf(rfqqid));
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG",msg);
        ToastUtil.show(this, msg);
        // The dialog is dismissed here as well, under a guard, because an error can arrive while
        // the dialog is still showing.
        if (loadingDialog!=null&&loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    private List<InquiryMessageBean> messages=new ArrayList<>();
    private QuickAdapter<InquiryMessageBean> adapter;
    private QuickAdapter<UnitPriceBean> price_adapter;
    private List<UnitPriceBean> prices=new ArrayList<>();
    private String rfqqid;
    /**
     * Holds the text of the last reply sent; it starts empty so the comparison in onReplySuccess
     * never meets null.
     */
    private String pendingReply = "";
    @OnClick({R.id.tv_send})
    public void onClick() {
        // Whitespace-only input is rejected, but a valid reply is sent untrimmed and saved in
        // pendingReply for onReplySuccess.
        if (edtContent.getText().toString().trim().equals(""))
        {
            ToastUtil.show(this,"content is empty");
        }else {
            pendingReply = edtContent.getText().toString();
            presenter.doReply("2",String.valueOf(rfqqid),pendingReply);
        }
    }
}
