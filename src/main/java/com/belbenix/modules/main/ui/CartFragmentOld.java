/*
 * A cart screen that lists saved inquiry items (products and suppliers) with a checkbox on each
 * row, a select-all checkbox and a send button. initData picks the source. With a network and a
 * login it goes through the presenter, and onGetInquirysData fills the list. With a network but no
 * login it reads DBUtils.getAllInquirys. Without a network it shows the no-network layout. The
 * boolean array checks runs parallel to adapter positions and is rebuilt whenever the adapter is
 * filled; row checkboxes and select-all write into it, and getPassData reads it to sort the
 * selection into product_data and supplier_data for SendInquiryActivity. EventBus is registered in
 * onResume and unregistered in onDestroyView, and in between DduEvent messages trigger reloads.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.db.DBUtils;
import com.belbenix.event.DduEvent;
import com.belbenix.event.MainEvent;
import com.belbenix.modules.inquiry.SendInquiryActivity;
import com.belbenix.modules.main.presenter.CartPresenterImpl;
import com.belbenix.modules.main.view.CartView;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.NetUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车Fragment
 */
public class CartFragmentOld extends BaseMvpFragment<CartView, CartPresenterImpl> implements CartView, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private static final String TAG = "TAG";
    /**
     * Selection flag per adapter position; convert indexes it by row position, so it must be at
     * least as long as the adapter's item count, and it is recreated at that size every time items
     * are loaded.
     */
    private boolean[] checks;
    /**
     * Set once onCreateView has inflated the layout; lazyLoad checks it.
     */
    private boolean isPrepared;
    /**
     * These view fields are assigned by CartFragmentOld_ViewBinding during ButterKnife.bind in
     * onCreateView and are null before that.
     */
    ListView lvCart;
    Button btnSendInquiry;
    /**
     * Handed to each new adapter in initListView; nothing in this class adds to it, so a fresh
     * adapter always starts empty.
     */
    private ArrayList<InquiryCartBean> data = new ArrayList<>();
    /**
     * Selection buckets filled by getPassData, cleared after sending and when select-all is
     * unchecked.
     */
    private ArrayList<InquiryCartBean> product_data = new ArrayList<>();
    private ArrayList<InquiryCartBean> supplier_data = new ArrayList<>();

    /**
     * Replaced by every initListView call, which is what resets the list before a reload.
     */
    private QuickAdapter<InquiryCartBean> adapter;
    RelativeLayout contentLayout;
    RelativeLayout layoutNoNet;
    CheckBox checkboxAll;
    RelativeLayout layoutBottom;


    public CartFragmentOld() {
        // Required empty public constructor
    }

    /**
     * Keeps both strings in the argument bundle so that they survive the fragment being recreated.
     */
    public static CartFragmentOld newInstance(String param1, String param2) {
        CartFragmentOld fragment = new CartFragmentOld();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e(TAG, "CartFragment is onCreate");
    }

    /**
     * Delivered on the main thread. Type 1 reloads the list from the database and reports the new
     * count to the activity, and type 2 runs the full initData path again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DduEvent dduEvent) {
        if (dduEvent.getType() == 1) {
            //从数据库重新加载购物车
            if (DBUtils.getAllInquirys().size() == 0) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
            }
            // The event can arrive before any adapter exists, so one is created first to avoid
            // calling clear on null.
            if (adapter == null) {
                initListView();
            }
            adapter.clear();
            // Sized before addAll so that convert finds an entry for every row it draws.
            checks = new boolean[DBUtils.getAllInquirys().size()];
            adapter.addAll(DBUtils.getAllInquirys());
            //发送eventbus消息到mainactivity
            EventBus.getDefault().post(new MainEvent(1, adapter.getCount()));
        } else if (dduEvent.getType() == 2) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, and EventBus rejects registering the same
        // subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The flag in C is reset before refreshing, so one return from the web view causes one
        // reload.
        if (C.IsFromWebview) {
            //直接刷新页面
            C.IsFromWebview = false;
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isPrepared = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart_old, container, false);
        // Fills lvCart, checkboxAll, the layouts and the button click handlers through the
        // generated binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after the views were bound in onCreateView, because initData touches them and
        // the adapter.
        initData();
        setEmpty(lvCart);
        checkboxAll.setChecked(false);
    }

    //负责UI更新
    private void initData() {
        if (NetUtils.isNetworkAvailable(getContext())) {
            // A new adapter is built on every call, so repeated refreshes do not append to the
            // previous contents.
            initListView();
            if (APP.isLogin()) {
                contentLayout.setVisibility(View.VISIBLE);
                layoutNoNet.setVisibility(View.GONE);
                // The logged-in list comes back through onGetInquirysData, the view callback that
                // fills the adapter and sizes checks.
                presenter.doGetInquirys();
            } else {
                //只能用数据库的数据
                LogUtil.e(TAG, "从数据库获取Inquiry");
                // Not logged in: the database copy is shown, checks is sized to it, and
                // MainEvent(2, 0) is posted to the activity.
                if (DBUtils.getAllInquirys() != null && DBUtils.getAllInquirys().size() > 0) {
                    adapter.addAll(DBUtils.getAllInquirys());
                    layoutBottom.setVisibility(View.VISIBLE);
                    checks = new boolean[DBUtils.getAllInquirys().size()];
                    //发送eventbus消息到mainactivity
                    EventBus.getDefault().post(new MainEvent(2, 0));
                } else {
                    layoutBottom.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a network only the no-network layout stays visible, and the retry button
            // leads to onClick().
            contentLayout.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
        }
    }

    //全选时的判断返回
    private void setCheckboxAll(boolean checkboxAlls) {
        // Unchecking select-all also drops any pending selection. Every flag in checks is then set
        // to the same value and the list is redrawn so that convert pushes it onto each row
        // checkbox. An empty or null checks array changes nothing.
        if (!checkboxAlls) {
            //如果是取消//clear
            product_data.clear();
            supplier_data.clear();
        }
        if (checks != null && checks.length > 0) {
            for (int i = 0; i < checks.length; i++) {
                checks[i] = checkboxAlls;
            }
            adapter.notifyDataSetChanged();
        }
    }

    //获取带过去的数据
    private void getPassData() {
        // Appends each selected item by its type: type 1 goes to product_data and anything else to
        // supplier_data. For example, checks {true,false,true} with types 1,2,2 gives product
        // [item0] and supplier [item2]. It does not clear first, so the buckets must be empty
        // before each call.
        if (checks != null) {
            for (int i = 0; i < checks.length; i++) {
                if (checks[i]) {
                    //如果选中，则装入到list
                    if (adapter.getItem(i).getType() == 1) {
                        product_data.add(adapter.getItem(i));
                    } else {
                        supplier_data.add(adapter.getItem(i));
                    }
                }
            }
        }
    }

    //初始化ListView
    private void initListView() {
        //初始化全选事件
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Routes the select-all checkbox to setCheckboxAll.
                setCheckboxAll(isChecked);
            }
        });
        // Each row shows the image through Glide with a placeholder, then the title and the add
        // time, and binds its checkbox to checks.
        adapter = new QuickAdapter<InquiryCartBean>(UIUtils.getContext(), R.layout.item_list_cart) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryCartBean item) {
                ImageView img = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(item.getImg()).placeholder(R.drawable.placeholder_1_1).into(img);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getAddtime());
                //设置选择框选中事件回调
                CheckBox checkBox = helper.getView(R.id.checkbox_cart);
                // Captured as final so that the listener writes to this row's own slot.
                final int pos = helper.getPosition();
                // Rows are recycled, so the CheckBox may still carry the previous row's listener.
                // The listener is replaced before setChecked, so restoring this row's state writes
                // to checks[pos] and not to the old row's slot.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checks[pos] = isChecked;
                    }
                });
                checkBox.setChecked(checks[pos]);
            }
        };
        adapter.addAll(data);
        lvCart.setAdapter(adapter);
        // Row taps go to onItemClick, which opens the web page.
        lvCart.setOnItemClickListener(this);
    }


    /**
     * Unused interface callback; the checkboxes use their own anonymous listeners.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<>();
        // Type 1 opens the product page and any other type opens the company page, each built by
        // appending target_id to a base path from C.
        if (adapter.getItem(position).getType() == 1) {
            map.put("urlPath", C.H5_PATH_PRODUCT + adapter.getItem(position).getTarget_id());
            map.put("title", "Topic");
            startActivityWithParam(getContext(), CustomWebView.class, map);
        } else {
            map.put("urlPath", C.H5_PATH_COMPANY + adapter.getItem(position).getTarget_id());
            map.put("title", "Topic");
            startActivityWithParam(getContext(), CustomWebView.class, map);
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the view exists and the fragment is visible; otherwise it only logs.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e(TAG, "CartFragment lazyLoad");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "CartFragment is onDestroy");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CartPresenterImpl initPresenter() {
        return new CartPresenterImpl(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume, which checks isRegistered and so registers
        // again once the view is recreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFavoriteSuccess(Object object) {
    }


    /**
     * Click handler for btn_send_inquiry, wired by the binding class. It collects the selection
     * and, if it is empty, shows a toast and stops. Otherwise both lists are passed to
     * SendInquiryActivity as their toString text under "product" and "supplier".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_inquiry:
                getPassData();
                if (product_data.size() == 0 && supplier_data.size() == 0) {
                    ToastUtil.show(getContext(), "You should select inquiry product or supplier");
                    return;
                }
                LogUtil.e(TAG, "check status == " + checks.toString());
                LogUtil.e(TAG, "传递的产品==" + product_data.size() + "||" + product_data.toString());
                LogUtil.e(TAG, "传递的商家==" + supplier_data.size() + "||" + supplier_data.toString());
                HashMap<String, Object> map = new HashMap<>();
                map.put("product", product_data.toString());
                map.put("supplier", supplier_data.toString());
                startActivityWithParam(getContext(), SendInquiryActivity.class, map);
                //跳转后清空
                product_data.clear();
                supplier_data.clear();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e(TAG, "CartFragment ErrorMsg == " + msg);
    }

    @Override
    public void onGetInquirysData(List<InquiryCartBean> data) {
        // A null result is treated as an empty list, so the sizing and count below still work.
        if (data == null) {
            data = new ArrayList<>();
        }
        LogUtil.e(TAG, "CartFragment InquirysData Size== " + data.size());
        LogUtil.e(TAG, "CartFragment onGetInquirysData == " + data.toString());
        // Items are appended to the adapter; this relies on the caller having built a fresh
        // adapter through initListView before the request.
        checks = new boolean[data.size()];
        adapter.addAll(data);
        if (data == null || data.size() == 0) {
            // An empty cart hides the bottom bar and reports a count of 0 in MainEvent type 1;
            // otherwise the real size is sent.
            layoutBottom.setVisibility(View.GONE);
            //发送eventbus消息到mainactivity
            EventBus.getDefault().post(new MainEvent(1, 0));
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            //发送eventbus消息到mainactivity
            EventBus.getDefault().post(new MainEvent(1, data.size()));
        }
    }

    /**
     * Retry handler for btn_retry. It follows the online branch of initData without the login
     * check, so it always asks the presenter.
     */
    public void onClick() {
        if (NetUtils.isNetworkAvailable(getContext())) {
            contentLayout.setVisibility(View.VISIBLE);
            layoutNoNet.setVisibility(View.GONE);
            initListView();
            presenter.doGetInquirys();
        } else {
            contentLayout.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
        }
    }
}
