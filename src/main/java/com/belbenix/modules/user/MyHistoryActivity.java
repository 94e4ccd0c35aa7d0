/*
 * Shows the user's browsing history as one list in which each date header row is followed by that
 * date's product rows. onCreate builds the two-layout adapter and asks the presenter for the
 * history once. onGetHistorySuccess turns the response into JSON with Gson, and JsonToData
 * flattens that date-keyed object into header and product HistoryBeans, which are appended to the
 * adapter. A row's layout is picked from HistoryBean.isTime through MultiItemTypeSupport. The
 * item-click and refresh callbacks have empty bodies.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.MultiItemTypeSupport;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.HistoryBean;
import com.belbenix.modules.user.presenter.HistoryPresenterImpl;
import com.belbenix.modules.user.view.HistoryView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.TitleBar;
import com.belbenix.widget.refresh.BaseListView;
import com.belbenix.widget.refresh.PullToRefreshBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHistoryActivity extends BaseMvpActivity<HistoryView, HistoryPresenterImpl> implements HistoryView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<BaseListView> {
    TitleBar titleBar;
    ListView lv_my_history;
    private ArrayList<HistoryBean> data;
    private QuickAdapter<HistoryBean> adapter;
    private MultiItemTypeSupport<HistoryBean> multiItemTypeSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        // Binding must come before initView, which uses titleBar and lv_my_history straight away.
        ButterKnife.bind(this);
        initView();
        presenter.doGetHistorys();
    }

    @Override
    public HistoryPresenterImpl initPresenter() {
        return new HistoryPresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Browsing History", 0, "Clear", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initListView();
    }

    private void initListView() {
        multiItemTypeSupport = new MultiItemTypeSupport<HistoryBean>() {
            @Override
            public int getLayoutId(int position, HistoryBean item) {
                // Header rows produced by JsonToData have isTime set, so they get the date layout;
                // every other row gets the product layout.
                if (item.isTime()) {
                    return R.layout.item_list_date;

                } else {
                    return R.layout.item_list_fav_product;
                }
            }

            @Override
            public int getItemViewType(int position, HistoryBean item) {
                // Header rows are type 0 and products are type 1. Each type must stay below
                // getViewTypeCount, which is 2, for ListView row recycling to work.
                if (item.isTime()) {
                    return 0;
                }

                return 1;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }
        };
        adapter = new QuickAdapter<HistoryBean>(this, data, multiItemTypeSupport) {
            @Override
            protected void convert(BaseAdapterHelper helper, HistoryBean item) {
                // layoutId is the value getLayoutId returned for this row, so each case fills only
                // the views that exist in its layout.
                switch (helper.layoutId) {
                    case R.layout.item_list_date:
                        helper.setText(R.id.tv_date, item.getTitle());
                        break;
                    case R.layout.item_list_fav_product:
                        helper.setText(R.id.tv_title, item.getTitle());
                        helper.setText(R.id.tv_price, "FOB Piece : " + item.getFob_price());
                        // For example, a mini_order of 5 renders as "Min.Order : 5Piece", with no
                        // space before the unit.
                        helper.setText(R.id.tv_min_order, "Min.Order : " + item.getMini_order() + "Piece");
                        ImageView iv_pro = (ImageView) helper.getView(R.id.iv_product);
                        Glide.with(MyHistoryActivity.this).load(item.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(iv_pro);
                        break;
                    default:
                        break;
                }
            }
        };
        lv_my_history.setAdapter(adapter);
        setEmpty(lv_my_history, "No More Content");
    }

    @Override
    public void onGetHistorySuccess(Object obj) {
        // The response arrives as a plain Object; a Gson round trip turns it into a JSON string
        // that JSONObject can parse.
        LogUtil.e("TAG", "onGetHistorySuccess==" + new Gson().toJson(obj));
        try {
            // If parsing fails, nothing is added to the list and the error is only printed.
            adapter.addAll(JsonToData(new Gson().toJson(obj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Flattens a date-keyed JSON object into a date header followed by that date's entries
    private ArrayList<HistoryBean> JsonToData(String json) throws JSONException {
        // For example, {"A":[p1,p2],"B":[p3]} becomes [header A, p1, p2, header B, p3].
        ArrayList<HistoryBean> list = new ArrayList<>();
        JSONObject object = new JSONObject(json);
        Iterator<String> iterator = object.keys();
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            keys.add(key);
        }
        LogUtil.e("TAG", "Key==" + keys.toString());
        for (String key : keys) {
            HistoryBean b = new HistoryBean();
            b.setTime(true);
            b.setTitle(key);
            list.add(b);
            // Each value must be a JSON array of history items. getString returns its text, which
            // Gson then parses into HistoryBeans.
            ArrayList<HistoryBean> dts = new Gson().fromJson(object.getString(key), new TypeToken<List<HistoryBean>>() {
            }.getType());
            list.addAll(dts);
        }

        LogUtil.e("TAG", "Historys==" + list.toString());
        return list;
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
        LogUtil.e("TAG", "History ErrorMsg==" + msg);
        ToastUtil.show(MyHistoryActivity.this, msg);
        // Guarded so the dialog is dismissed only when it exists and is currently showing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty; initListView never registers this activity as the list's item click listener.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

    }

    /**
     * Empty; the history is loaded only once, in onCreate.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<BaseListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<BaseListView> refreshView) {

    }
}
