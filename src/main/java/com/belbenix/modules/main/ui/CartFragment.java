/*
 * Shows the inquiry cart and lets the user check items, then either send an inquiry or, in edit
 * mode, delete them. Logged-in users get the list from the server through the presenter, and
 * guests get it from the local database. The list in data is shared with CartAdapter, so every
 * reload clears and refills it in place and then notifies the adapter. Reloads come on creation,
 * from the no-network retry, from DduEvent types 1 and 2, and on resume while C.IsFromWebview is
 * set. Item counts are reported as MainEvent posts.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.CartAdapter;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 询价车Fragment
 */
public class CartFragment extends BaseMvpFragment<CartView, CartPresenterImpl> implements CartView, CartAdapter.onItemClickListenr {
    private static final String TAG = "TAG";

    SwipeMenuRecyclerView lvCart;
    Button btnSendInquiry;
    RelativeLayout contentLayout;
    RelativeLayout layoutNoNet;
    CheckBox checkboxAll;
    RelativeLayout layoutBottom;
    LinearLayout emptyView;
    TextView tvEdit;
    Button btnRetry;
    TextView tvContent;

    /**
     * Passed to CartAdapter in onActivityCreated and refilled in place by showData, which relies
     * on this one instance staying the same.
     */
    private List<InquiryCartBean> data = new ArrayList<>();
    private CartAdapter adapter;
    // 编辑状态下底部按钮为删除
    private boolean isEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CartAdapter(getContext(), data);
        adapter.setOnItemClickListenr(this);
        lvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        lvCart.setAdapter(adapter);
        // Checking or unchecking select-all sets the flag on every item and redraws the list.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (InquiryCartBean bean : data) {
                    bean.setIscheck(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Runs only after the adapter and the select-all listener exist, since showData uses both.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is checked on each resume because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing the flag before reloading makes the refresh happen once per set, not on every
        // later resume.
        if (C.IsFromWebview) {
            //直接刷新页面
            C.IsFromWebview = false;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 1 从数据库重新加载（游客的询价车），2 重新请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DduEvent dduEvent) {
        if (dduEvent.getType() == 1 || dduEvent.getType() == 2) {
            initData();
        }
    }

    private void initData() {
        // Without network, the content area is swapped for the no-network layout and nothing
        // loads, even for guests whose cart is local.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            contentLayout.setVisibility(View.GONE);
            layoutNoNet.setVisibility(View.VISIBLE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        layoutNoNet.setVisibility(View.GONE);
        // Logged-in users get the list later through onGetInquirysData. Guests get it at once from
        // the database and post MainEvent(2, 0).
        if (APP.isLogin()) {
            presenter.doGetInquirys();
        } else {
            //只能用数据库的数据
            showData(DBUtils.getAllInquirys());
            EventBus.getDefault().post(new MainEvent(2, 0));
        }
    }

    /**
     * A null list counts as empty. When data ends up empty, the empty view replaces the bottom
     * bar, so no send or delete button is shown.
     */
    private void showData(List<InquiryCartBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // CompoundButton calls its listener only on a real change, so this reaches the select-all
        // listener only when the box was checked, and then it clears the flags on the new items
        // too.
        checkboxAll.setChecked(false);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        layoutBottom.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
    }

    // type 1 为产品，其余为供应商
    private List<InquiryCartBean> getChecked(boolean product) {
        // Every checked item lands in exactly one of the two calls: with product true only type 1
        // matches, with false any other type. For example, a checked type 2 gives (false) == false
        // and joins the supplier list.
        List<InquiryCartBean> list = new ArrayList<>();
        for (InquiryCartBean bean : data) {
            if (bean.ischeck() && (bean.getType() == 1) == product) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void onGetInquirysData(List<InquiryCartBean> list) {
        // The count is read from data after showData, so the number posted with MainEvent(1, …)
        // matches the rows shown.
        showData(list);
        //发送eventbus消息到mainactivity
        EventBus.getDefault().post(new MainEvent(1, data.size()));
    }

    /**
     * Products and suppliers are deleted with separate addFavor calls, so deleting both sends two
     * requests and reloads twice.
     */
    @Override
    public void onFavoriteSuccess(Object listResult) {
        // 移出询价车成功后重新加载
        presenter.doGetInquirys();
    }

    @Override
    public void onItemClick(int position, int type) {
        InquiryCartBean bean = data.get(position);
        HashMap<String, Object> map = new HashMap<>();
        // Type 1 opens the product page and any other type opens the company page, each with
        // target_id appended to the H5 path.
        map.put("urlPath", (bean.getType() == 1 ? C.H5_PATH_PRODUCT : C.H5_PATH_COMPANY) + bean.getTarget_id());
        map.put("title", "Topic");
        startActivityWithParam(getContext(), CustomWebView.class, map);
    }

    @Override
    public void onCheckedChanged(int pos, boolean checked) {
        // Keeps the bean's flag in step with the row checkbox, since getChecked reads only the
        // beans.
        data.get(pos).setIscheck(checked);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit mode only changes the labels here; the send button's branch below reads
                // isEdit to choose between delete and send.
                isEdit = !isEdit;
                tvEdit.setText(isEdit ? R.string.main_cart_done : R.string.main_cart_edit);
                btnSendInquiry.setText(isEdit ? R.string.main_cart_delete : R.string.main_cart_send);
                break;
            case R.id.btn_send_inquiry:
                List<InquiryCartBean> products = getChecked(true);
                List<InquiryCartBean> suppliers = getChecked(false);
                // With nothing checked in either group, both actions stop with a toast.
                if (products.size() == 0 && suppliers.size() == 0) {
                    ToastUtil.show(getContext(), "You should select inquiry product or supplier");
                    return;
                }
                if (isEdit) {
                    delete(products, "1");
                    delete(suppliers, "2");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // Both lists go across as their toString text, so SendInquiryActivity receives
                    // strings rather than bean objects.
                    map.put("product", products.toString());
                    map.put("supplier", suppliers.toString());
                    startActivityWithParam(getContext(), SendInquiryActivity.class, map);
                }
                break;
        }
    }

    private void delete(List<InquiryCartBean> list, String type) {
        // An empty group sends no request, so deleting only products never calls addFavor with
        // type "2".
        if (list.size() == 0) {
            return;
        }
        if (APP.isLogin()) {
            StringBuilder ids = new StringBuilder();
            for (InquiryCartBean bean : list) {
                // Joins icid values with commas and no trailing separator: icids 5 and 9 give
                // "5,9".
                ids.append(ids.length() == 0 ? "" : ",").append(bean.getIcid());
            }
            presenter.addFavor(type, ids.toString());
        } else {
            // Guests delete each bean locally, and then the list is rebuilt from the database
            // instead of trimming data in memory.
            for (InquiryCartBean bean : list) {
                bean.delete();
            }
            showData(DBUtils.getAllInquirys());
            EventBus.getDefault().post(new MainEvent(2, 0));
        }
    }

    /**
     * 无网络时的重试
     */
    public void onClick() {
        // The retry just reruns initData, which checks the network again before loading.
        initData();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public CartPresenterImpl initPresenter() {
        return new CartPresenterImpl(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors are only logged; the list and its visibility stay as they were.
        LogUtil.e(TAG, "CartFragment ErrorMsg == " + msg);
    }
}
