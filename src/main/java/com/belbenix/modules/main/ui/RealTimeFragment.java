/*
 * Shows a list of recent activity entries. onActivityCreated asks RealTimePresenterImpl for data
 * using fixed query strings. The presenter answers through onGetRealTimeData, which builds a new
 * adapter from the returned list and attaches it to lvRealTime. Errors appear as a toast, and
 * lazyLoad only logs.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.RealTimeBean;
import com.belbenix.bean.RealTimeDataResult;
import com.belbenix.modules.main.presenter.RealTimePresenterImpl;
import com.belbenix.modules.main.view.RealTimeView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class RealTimeFragment extends BaseMvpFragment<RealTimeView, RealTimePresenterImpl> implements RealTimeView {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreateView; lazyLoad returns early until it is true.
     */
    private boolean isPrepared;
    ListViewForScrollView lvRealTime;

    private ArrayList<RealTimeBean> realTimes;
    private QuickAdapter<RealTimeBean> mAdapter;
    private String type;
    /**
     * Query values are stored as strings and set in onActivityCreated; nothing in this class
     * changes them after that.
     */
    private String page;
    private String pn;

    public RealTimeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * a fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RealTimeFragment.
     */
    public static RealTimeFragment newInstance(String param1, String param2) {
        RealTimeFragment fragment = new RealTimeFragment();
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
        LogUtil.e("TAG", "InfomationFragment is onCreate");
    }

    @Override
    public RealTimePresenterImpl initPresenter() {
        return new RealTimePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.e("TAG", "RealTimeFragment is onCreateView");
        isPrepared = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_real_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent after the view is created, so lvRealTime is already bound when a
        // result arrives. The values sent are type "0", page "1" and pn "10".
        type = "0";
        page = "1";
        pn = "10";
        this.presenter.doGetRealTime(type, page, pn);
    }

    private void initListView(List<RealTimeBean> data) {
        // Each call creates a new adapter, so every result replaces the list shown instead of
        // appending to it.
        mAdapter = new QuickAdapter<RealTimeBean>(UIUtils.getContext(), R.layout.item_list_real_time) {
            @Override
            protected void convert(BaseAdapterHelper helper, RealTimeBean item) {
                helper.setText(R.id.tv_name, item.getUser_name());
                helper.setText(R.id.tv_content, item.getActivity_msg());
                helper.setText(R.id.tv_time, item.getTime_str());
                ImageView imageView = helper.getView(R.id.iv_logo);
                // Glide loads the image URL asynchronously and shows placeholder_1_1 until it
                // arrives.
                Glide.with(UIUtils.getContext()).load(item.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(imageView);
                }

            };
        mAdapter.addAll(data);
        lvRealTime.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onGetRealTimeData(RealTimeDataResult data) {
        LogUtil.e("TAG", "RealTimeData==" + data.toString());
        // Passes the list inside the result straight to initListView.
        initListView(data.getData());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the presenter's error message as a toast and leaves the list as it was.
        ToastUtil.show(getContext(),msg);
    }
}
