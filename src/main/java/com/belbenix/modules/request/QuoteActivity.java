/*
 * Collects a quote for the request identified by rfqid: product name, model number, description,
 * loading port, expiry date, payment and shipping terms, a sample flag and up to five tiered price
 * rows. onCreate binds the views and fills in defaults from APP.getBaseData() units. It then
 * builds a list whose rows write typed text straight into QuotePriceBean objects through
 * TextWatchers. Clicks arrive in onClick, which opens bottom DialogPlus pickers or a date picker
 * that update the term ids and the expiry string. sendQuote validates the fields, serializes the
 * price rows to a JSON array with Gson and calls presenter.doPost. The QuoteView callbacks then
 * show toasts, close loadingDialog or finish the screen.
 */
package com.belbenix.modules.request;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.QuotePriceBean;
import com.belbenix.bean.Unit;
import com.belbenix.modules.request.presenter.QuotePresenterImpl;
import com.belbenix.modules.request.view.QuoteView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class QuoteActivity extends BaseMvpActivity<QuoteView, QuotePresenterImpl> implements QuoteView {
    /**
     * These view fields are filled by QuoteActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call and again after unbind.
     */
    ListViewForScrollView lvUnitPrice;
    TextView tvSubmit;
    ImageView ivAdd;
    TextView tvTime;
    TextView tvShipment;
    TextView tvPayment;
    EditText edtProductName;
    EditText edtSeral;
    EditText edtContent;
    EditText edtPort;
    CheckBox checkbox;
    /**
     * Price rows in display order; each new bean is added both here and to the adapter, and after
     * initListView the list never drops below one row, which the get(0) reads in onClick and
     * sendQuote rely on.
     */
    private List<QuotePriceBean> data = new ArrayList<>();
    private QuickAdapter<QuotePriceBean> adapter;
    private QuickAdapter<Unit> pay_adapter;
    private QuickAdapter<Unit> ship_adapter;
    private QuickAdapter<Unit> vial_adapter;
    private List<Unit> ship_data = new ArrayList<>();
    private List<Unit> pay_data = new ArrayList<>();
    private List<Unit> vial_data = new ArrayList<>();
    DialogPlus dialogPlus1, dialogPlus2, dialogPlus3;

    private String expiretime;
    private String port;
    private String product_name;
    private String model_sn;
    private String prod_desc;
    /**
     * Ids of the chosen payment and shipping Unit, preset to the first entry of each list in
     * initData and replaced by the dialog listeners.
     */
    private int pay_terms;
    private int ship_terms;
    private String unit_price;
    private Unit mUnit;
    /**
     * Row whose unit label was tapped, read later by onItemClickListener3.
     */
    private int index;
    /**
     * Row whose min-order field was last touched; convert gives that row's field focus again on
     * every rebind, and as an int field it starts at 0, so row 0 matches before any touch.
     */
    private int indexUnit;
    private String rfqid;
    /**
     * Last date picked, used to preset the picker; null until the first pick.
     */
    private Date currentDate;
    private Date today;
    /**
     * 1 while the checkbox is checked, otherwise 0, and passed unchanged to doPost.
     */
    private int is_sample;
    private QuotePriceBean newUnitPrice;
    private InputMethodManager imm;
    private QuotePriceBean mQuotePriceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        ButterKnife.bind(this);
        // initData must run before initListView, because initListView reads vial_data.get(0) and
        // vial_data is only loaded in initData.
        initData();
        initListView();

        // The keyboard manager is only used by the onClick branches that hide the soft keyboard.
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData() {
        if (getIntent() != null) {
            HashMap<String, Object> map = getIntentParams(getIntent().getExtras());
            // With no "id" extra the quote is sent with rfqid "0".
            if (map.get("id") == null) {
                rfqid = "0";
            } else {
                rfqid = map.get("id").toString();
            }
            LogUtil.e("TAG", "rfqid==" + rfqid);
        }
        // Initial expiry string shown before any date is picked; a pick replaces it with a
        // yyyy-MM-dd value.
        expiretime = StringUtils.getTime(15);
        tvTime.setText(expiretime);
        // Each of the three lists must hold at least one entry, because get(0) below and in
        // initListView throws IndexOutOfBoundsException on an empty list.
        ship_data = APP.getBaseData().getUnits().getRfq_ship_terms();
        pay_data = APP.getBaseData().getUnits().getRfq_pay_terms();
        vial_data = APP.getBaseData().getUnits().getRfq_quotes_unit();

        tvShipment.setText(ship_data.get(0).getVal());
        ship_terms = ship_data.get(0).getId();
        tvPayment.setText(pay_data.get(0).getVal());
        pay_terms = pay_data.get(0).getId();

    }

    @Override
    public QuotePresenterImpl initPresenter() {
        return new QuotePresenterImpl(this);
    }

    private void initListView() {
        // Rows start with empty strings rather than null, because validation calls
        // getMinord().equals("") and getPrice().equals("") on every row.
        newUnitPrice = new QuotePriceBean();
        newUnitPrice.setMinord("");
        newUnitPrice.setPrice("");
        newUnitPrice.setUnit_name(vial_data.get(0).getVal());
        newUnitPrice.setUnit(String.valueOf(vial_data.get(0).getId()));
        data.add(newUnitPrice);

        adapter = new QuickAdapter<QuotePriceBean>(UIUtils.getContext(), R.layout.item_list_quote) {
            @Override
            protected void convert(BaseAdapterHelper helper, QuotePriceBean item) {
                // Captured at bind time so the touch listener below records the row it was created
                // for.
                final int position = helper.getPosition();
                helper.setText(R.id.tv_vial, item.getUnit_name());
                EditText edtMinOrder = helper.getView(R.id.edt_min_order);
                edtMinOrder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtMinOrder.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                    }

                });
                // Rows are recycled, so the watcher from the previous bind is kept in the view tag
                // under R.id.edt_min_order and removed here; otherwise typing would also overwrite
                // the bean that the row showed before.
                TextWatcher oldMinWatcher = (TextWatcher) edtMinOrder.getTag(R.id.edt_min_order);
                if (oldMinWatcher != null) {
                    edtMinOrder.removeTextChangedListener(oldMinWatcher);
                }
                TextWatcher minWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text reaches the bean only through this watcher, and sendQuote
                        // reads the beans, not the EditTexts.
                        item.setMinord(s.toString());
                    }
                };
                edtMinOrder.addTextChangedListener(minWatcher);
                edtMinOrder.setTag(R.id.edt_min_order, minWatcher);
                edtMinOrder.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Remembers the touched row so that after the list is rebuilt (for example
                        // by onItemClickListener3) focus returns to the same field; returning
                        // false lets the EditText still handle the touch.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            indexUnit = position;
                        }
                        return false;
                    }
                });
                // Focus is cleared on every bind and requested again only for the remembered row,
                // so a recycled view does not keep focus for another row.
                edtMinOrder.clearFocus();

                if (indexUnit != -1 && indexUnit == position) {
                    edtMinOrder.requestFocus();
                }
                edtMinOrder.setSelection(edtMinOrder.getText().length());

                EditText edtPrice = helper.getView(R.id.edt_price);
                edtPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                    }
                });
                // Same tag-keyed swap as for the min-order field, so each price watcher writes
                // only into the bean currently bound.
                TextWatcher oldPriceWatcher = (TextWatcher) edtPrice.getTag(R.id.edt_price);
                if (oldPriceWatcher != null) {
                    edtPrice.removeTextChangedListener(oldPriceWatcher);
                }
                TextWatcher priceWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setPrice(s.toString());
                    }
                };
                edtPrice.addTextChangedListener(priceWatcher);
                edtPrice.setTag(R.id.edt_price, priceWatcher);
                // Tapping the unit label records the row, rebuilds the unit adapter from vial_data
                // and opens the unit dialog.
                helper.getView(R.id.tv_vial).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = helper.getPosition();
                        initVialAdapter();
                        showValDialog();
                    }
                });
            }
        };
        adapter.addAll(data);
        lvUnitPrice.setAdapter(adapter);

        is_sample = 0;
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    is_sample = 1;
                } else {
                    is_sample = 0;
                }
            }
        });
    }


    /**
     * @Description:初始化付款方式适配器
     */
    private void initPayAdapter() {
        // Rebuilt from pay_data each time the payment picker opens; onItemClickListener reads the
        // chosen entry from this adapter by position.
        pay_adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit mUnit) {
                helper.setText(R.id.tv_unit, mUnit.getVal());
            }
        };
        pay_adapter.addAll(pay_data);
    }


    /**
     * @Description:初始化运输方式适配器
     */
    private void initShipAdapter() {
        ship_adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit mUnit) {
                helper.setText(R.id.tv_unit, mUnit.getVal());
            }
        };
        ship_adapter.addAll(ship_data);
    }

    /**
     * @Description:初始化瓶型适配器
     */
    private void initVialAdapter() {
        vial_adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit mUnit) {
                helper.setText(R.id.tv_unit, mUnit.getVal());
            }
        };
        vial_adapter.addAll(vial_data);
    }

    /**
     * Single click handler for every view wired in QuoteActivity_ViewBinding, dispatched by view
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                sendQuote();
                break;
            case R.id.layout_shipment:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                initShipAdapter();
                showShipDialog();
                break;
            case R.id.layout_payment:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                initPayAdapter();
                showPayDialog();
                break;
            case R.id.tv_time:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // currentDate is stored before the check, so a rejected past date still
                        // presets the picker the next time it opens.
                        currentDate = date;
                        today = new Date();
                        // Date.compareTo returns -1, 0 or 1; a pick on the current calendar day
                        // but at an earlier clock time would give -1, so the day strings are
                        // compared to turn that case into 0.
                        int compareResult = currentDate.compareTo(today);
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // the current day itself counts as a valid choice
                        if (dayFormat.format(currentDate).equals(dayFormat.format(today))) {
                            compareResult = 0;
                        }
                        if (compareResult == -1) {
                            ToastUtil.show(QuoteActivity.this, "You need to schedule your quote for some time in the future");
                        } else {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // The accepted date is kept as a yyyy-MM-dd string, which is the form
                            // sent to doPost.
                            expiretime = simpleDateFormat.format(date);
                            tvTime.setText(expiretime);
                        }
                    }
                })
                        //年月日时分秒 的显示与否
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("cancel")//取消按钮文字
                        .setSubmitText("sure")//确认按钮文字
                        .setSubmitColor(R.color.main_text_color)//确定按钮文字颜色
                        .setCancelColor(R.color.second_text_color)//取消按钮文字颜色
                        .setSubCalSize(14)
                        .setContentSize(16)
                        .setLabel("Year", "Month", "Day", "Hour", "Minute", "Second")
                        .build();

                // Presets the picker to the last picked date, or else to now plus 15 days.
                Calendar calendar = Calendar.getInstance();
                if (currentDate != null) {
                    calendar.setTime(currentDate);
                } else {
                    calendar.add(Calendar.DATE, 15);
                }
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.root_view:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                break;
            case R.id.iv_add:
                // Every existing row needs both min order and price filled before another row can
                // be added.
                for (int i = 0; i < data.size(); i++) {
                    if (adapter.getItem(i).getMinord().equals("")) {
                        ToastUtil.show(this, "please into the min order");
                        return;
                    }
                    if (adapter.getItem(i).getPrice().equals("")) {
                        ToastUtil.show(this, "please into the min price");
                        return;
                    }
                }
                // Each row after the first must differ from the row above it in both min order and
                // price; for example a row (100, 4) below (100, 5) is rejected because the min
                // orders match.
                if (data.size() > 1) {
                    for (int i = 1; i < data.size(); i++) {
                        if (data.get(i).getMinord() != null && data.get(i).getPrice() != null) {
                            if (data.get(i).getMinord().equals(data.get(i - 1).getMinord())
                                    || data.get(i).getPrice().equals(data.get(i - 1).getPrice())) {
                                ToastUtil.show(this, "The two numbers either in unit or price should be different from the former one");
                                return;
                            }
                        }
                    }
                }
                // getCount() above 4 means five rows already exist, so a sixth is refused.
                if (adapter.getCount() > 4) {
                    ToastUtil.show(this, "you can only add five prices");
                } else {
                    newUnitPrice = new QuotePriceBean();
                    newUnitPrice.setMinord("");
                    newUnitPrice.setPrice("");
                    // A new row copies row 0's unit, keeping a single unit across all rows.
                    newUnitPrice.setUnit_name(adapter.getItem(0).getUnit_name());
                    newUnitPrice.setUnit(adapter.getItem(0).getUnit());
                    data.add(newUnitPrice);
                    adapter.add(newUnitPrice);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description:Send Quote
     */
    private void sendQuote() {
        // Checks run in order, and the first failure shows a toast and returns without posting.
        product_name = edtProductName.getText().toString().trim();
        if (product_name.equals("")) {
            edtProductName.setFocusable(true);
            ToastUtil.show(this, "Please enter product name");
            return;
        }

        model_sn = edtSeral.getText().toString().trim();
        prod_desc = edtContent.getText().toString().trim();
        if (prod_desc.equals("")) {
            edtContent.setFocusable(true);
            ToastUtil.show(this, "Please enter the description at least 20 characters");
            return;
        }
        // The trimmed description must be 20 to 4000 characters; for example 19 characters is
        // rejected with the same message as an empty one.
        if (prod_desc.length() < 20 || prod_desc.length() > 4000) {
            edtContent.setFocusable(true);
            ToastUtil.show(this, "Please enter the description at least 20 characters");
            return;
        }
        port = edtPort.getText().toString().trim();
        if (port.equals("")) {
            edtPort.setFocusable(true);
            ToastUtil.show(this, "Please enter port of loading");
            return;
        }
        // Every row must have both min order and price; any empty field stops the post.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMinord().equals("") || data.get(i).getPrice().equals("")) {
                ToastUtil.show(this, "The Unit price can not be empty");
                return;
            }
        }
        if (data.get(0).getMinord().equals("") || data.get(0).getPrice().equals("")) {
            ToastUtil.show(this, "Please enter some info in the unit price box");
            return;
        }

        // Gson serializes the whole row list, with the TypeToken supplying its generic type, into
        // a JSON array string that is sent as unit_price.
        JsonArray jsonArray = new Gson().toJsonTree(data, new TypeToken<List<QuotePriceBean>>() {
        }.getType()).getAsJsonArray();
        unit_price = jsonArray.toString();
        LogUtil.e("TAG", "unit_price==" + unit_price);
        // The presenter's result returns through onQuoteSuccess or showErrorMsg.
        presenter.doPost(rfqid, is_sample, pay_terms, ship_terms, product_name, model_sn,
                prod_desc, port, expiretime, unit_price);
    }

    /**
     * A new dialog is built on each open; pay_adapter must already exist, which onClick ensures by
     * calling initPayAdapter first.
     */
    private void showPayDialog() {
        dialogPlus1 = DialogPlus.newDialog(this)
                .setAdapter(pay_adapter)
                .setExpanded(false, 500)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(onItemClickListener)
                .create();
        dialogPlus1.show();

    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            // position indexes pay_adapter, the adapter that backs this dialog.
            tvPayment.setText(pay_adapter.getItem(position).getVal());
            pay_terms = pay_adapter.getItem(position).getId();
            dialogPlus1.dismiss();
        }
    };

    private void showShipDialog() {
        // Same pattern as the payment dialog, backed by ship_adapter, which initShipAdapter builds
        // just before.
        dialogPlus2 = DialogPlus.newDialog(this)
                .setAdapter(ship_adapter)
                .setExpanded(false, 500)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(onItemClickListener2)
                .create();
        dialogPlus2.show();
    }

    OnItemClickListener onItemClickListener2 = new OnItemClickListener() {
        @Override
        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            tvShipment.setText(ship_adapter.getItem(position).getVal());
            ship_terms = ship_adapter.getItem(position).getId();
            dialogPlus2.dismiss();
        }
    };

    private void showValDialog() {
        // Backed by vial_adapter, which the unit-label click rebuilds just before showing.
        dialogPlus3 = DialogPlus.newDialog(this)
                .setAdapter(vial_adapter)
                .setExpanded(false, 500)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(onItemClickListener3)
                .create();
        dialogPlus3.show();
    }

    OnItemClickListener onItemClickListener3 = new OnItemClickListener() {
        @Override
        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            // The chosen unit is applied to every row, so all price tiers share one unit.
            mUnit = vial_adapter.getItem(position);
            for (QuotePriceBean mUnitPrice : data) {
                mUnitPrice.setUnit_name(mUnit.getVal());
                mUnitPrice.setUnit(String.valueOf(mUnit.getId()));
            }
            data.get(index).setUnit_name(vial_adapter.getItem(position).getVal());
            // Clearing and re-adding data refreshes every row label; convert then restores focus
            // to the row in indexUnit.
            adapter.clear();
            adapter.addAll(data);
            dialogPlus3.dismiss();
        }
    };

    @Override
    public void onQuoteSuccess(Object s) {
        ToastUtil.show(QuoteActivity.this, "Send Quote Success");
        finish();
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
    public void showErrorMsg(String s) {
        ToastUtil.show(this, s);
        // The null check and isShowing check let this run whether or not the loading dialog was
        // opened.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
