/*
 * Shows a feed of mixed posts in a list. When the activity is created, the fragment asks its
 * presenter for the first page of type "0" feeds, and the FeedsView callback onGetFeedsData passes
 * the returned list to initListView. initListView picks a row layout for each item from its type
 * string, then fills that layout's views in the adapter's convert, loading logos, flags and
 * verification badges with Glide. lv_info must already be bound by ButterKnife in onCreateView
 * before any data arrives, because the adapter is attached to it directly. Feed errors are logged
 * and shown as a toast.
 */
package com.belbenix.modules.main.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.MultiItemTypeSupport;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.adapter.recycler.DataAdapter;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.FeedsResult;
import com.belbenix.bean.InfomationData;
import com.belbenix.modules.main.presenter.FeedsPresenterImpl;
import com.belbenix.modules.main.view.FeedsView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;

import java.util.ArrayList;

/**
 * 资讯贴  货源贴  产品贴界面
 */
public class InfomationFragment extends BaseMvpFragment<FeedsView, FeedsPresenterImpl> implements FeedsView {
    /**
     * Set to true in onCreateView; lazyLoad does nothing until this is true and the inherited
     * isVisible flag is also true.
     */
    private boolean isPrepared;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled by the binding with the view R.id.lv_news_feed during onCreateView, so it is null
     * before that; it gets a new adapter each time feeds arrive.
     */
    ListViewForScrollView lv_info;
    private String mParam1;
    private String mParam2;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;
    private MultiItemTypeSupport<InfomationData> multiItemTypeSupport;
    private QuickAdapter<InfomationData> mAdapter;
    private ArrayList<InfomationData> newsfeeds;
    /**
     * Request parameters are kept as strings because doGetFeeds takes strings; they are set only
     * in onActivityCreated.
     */
    private String type;
    private String page;
    private String pageSize;

    public InfomationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * a fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InfomationFragment.
     */
    public static InfomationFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle because the system recreates fragments through the empty
        // constructor; onCreate reads them back from there.
        InfomationFragment fragment = new InfomationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        LogUtil.e("TAG", "InfomationFragment is onCreate");
    }

    @Override
    public FeedsPresenterImpl initPresenter() {
        return new FeedsPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the view has been created and the fragment is visible; when both
        // hold, it only logs.
        if (!isPrepared || !isVisible) {
            return;
        }
        LogUtil.e("TAG", "lazyLoad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("TAG", "InfomationFragment is onCreateView");
        isPrepared = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_infomation, container, false);
        // Binding assigns lv_info from the inflated view, and initListView needs that to have
        // happened before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page ("1") of feed type "0" with ten items per page; nothing in this
        // class ever changes page, so only this one page is loaded.
        type = "0";
        page = "1";
        pageSize = "10";
        presenter.doGetFeeds(type, page, pageSize);

    }

    /**
     * Builds a new layout chooser and a new adapter from the given list, replacing any adapter
     * lv_info had before; it runs once per successful feed response.
     */
    private void initListView(ArrayList<InfomationData> newsfeeds) {
        multiItemTypeSupport = new MultiItemTypeSupport<InfomationData>() {
            @Override
            public int getLayoutId(int position, InfomationData news) {
                // getType() must be non-null, because equals is called on it. An unknown type
                // string such as "news" falls through to the product layout.
                if (news.getType().equals("product")) {
                    return R.layout.item_list_product;
                } else if (news.getType().equals("infomation")) {
                    return R.layout.item_list_infomation;
                } else if (news.getType().equals("agency")) {
                    return R.layout.item_list_agency;
                } else if (news.getType().equals("rfq")) {
                    return R.layout.item_list_source;
                }

                return R.layout.item_list_product;
            }

            @Override
            public int getItemViewType(int position, InfomationData infomationData) {
                // The view type depends only on the row position, not on the item: positions 0, 1
                // and 2 get types 1, 2 and 3, and every later row gets 4, which matches the count
                // of 4 below.
                if (position == 0) {
                    return 1;
                }
                if (position == 1) {
                    return 2;
                }
                if (position == 2) {
                    return 3;
                }
                return 4;
            }

            @Override
            public int getViewTypeCount() {
                return 4;
            }
        };
        mAdapter = new QuickAdapter<InfomationData>(getContext(), newsfeeds, multiItemTypeSupport) {
            @Override
            protected void convert(BaseAdapterHelper helper, InfomationData infomationData) {
                // helper.layoutId is the layout that getLayoutId picked for this item, so each
                // case fills only the views that layout has; the default case leaves the row
                // untouched.
                switch (helper.layoutId) {
                    case R.layout.item_list_product:
                        helper.setText(R.id.tv_title, infomationData.getTitle());
                        helper.setText(R.id.tv_min_order, "Min. Order:" + infomationData.getMin_order());
                        helper.setText(R.id.tv_fob_price, "FOB Price:" + infomationData.getFob_price());
                        helper.setText(R.id.tv_company_name, infomationData.getCompany_name());

                        //----认证类型 Icon-------------------------------------------------------------------------//
                        ImageView iv_gmp = helper.getView(R.id.iv_gmp);
                        ImageView iv_gold = helper.getView(R.id.iv_gold);
                        // A null or empty icon list makes both badges grey. Otherwise each badge
                        // is coloured only when its exact key is in the list: a list holding just
                        // "GOLD" gives a grey iv_gmp and a coloured iv_gold.
                        if (infomationData.getVerified_icons() != null && infomationData.getVerified_icons().size() > 0) {
                            if (infomationData.getVerified_icons().contains("GMP")) {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp.png").into(iv_gmp);
                            } else {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(iv_gmp);
                            }
                            if (infomationData.getVerified_icons().contains("GOLD")) {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp.png").into(iv_gold);
                            } else {
                                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(iv_gold);
                            }
                        } else {
                            Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(iv_gmp);
                            Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(iv_gold);
                        }
                        ImageView iv_logo = helper.getView(R.id.iv_logo);
                        // The placeholder drawable is shown while the logo loads, and it stays if
                        // the load fails.
                        Glide.with(UIUtils.getContext()).load(infomationData.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(iv_logo);

                        break;
                    case R.layout.item_list_infomation:
                        helper.setText(R.id.tv_title, infomationData.getTitle());
                        ImageView iv_news = helper.getView(R.id.iv_news);
                        Glide.with(UIUtils.getContext()).load(infomationData.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(iv_news);
                        helper.setText(R.id.tv_see, infomationData.getView_count());
                        helper.setText(R.id.tv_comment, infomationData.getComment_count());
                        break;
                    case R.layout.item_list_agency:
                        ImageView iv_agency = helper.getView(R.id.iv_logo);
                        Glide.with(UIUtils.getContext()).load(infomationData.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(iv_agency);
                        helper.setText(R.id.tv_name, infomationData.getTitle());
                        helper.setText(R.id.tv_vaild_data, infomationData.getVaild_to_date());
                        ImageView iv_agency_country = helper.getView(R.id.iv_country);
                        // The flag image address is the item's country code followed by ".png", so
                        // an empty or null code still produces a request, for a name such as
                        // "null.png".
                        Glide.with(UIUtils.getContext())
                                .load("http://static.example/v2/images/guoqi/" + infomationData.getCountry_code() + ".png")
                                .into(iv_agency_country);
                        helper.setText(R.id.tv_country, infomationData.getCountry_name());
                        break;
                    case R.layout.item_list_source:
                        helper.setText(R.id.tv_name, infomationData.getTitle());
                        helper.setText(R.id.tv_vaild_data, infomationData.getVaild_to_date());
                        ImageView iv_source_country = helper.getView(R.id.iv_country);
                        Glide.with(UIUtils.getContext())
                                .load("http://static.example/v2/images/guoqi/" + infomationData.getCountry_code() + ".png")
                                .into(iv_source_country);
                        helper.setText(R.id.tv_country, infomationData.getCountry_name());
                        // Only the sourcing-request layout shows a quote count.
                        helper.setText(R.id.tv_quotes, infomationData.getQuotes_num());
                        break;
                    default:
                        break;
                }
            }
        };
        lv_info.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG", "FeedsData ErrorMsg==" + msg);
        // The message is logged and also shown to the user as a toast.
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onGetFeedsData(FeedsResult data) {
        // data.getData() must be non-null here, because it is logged with toString and then used
        // to build the adapter.
        LogUtil.e("TAG", "FeedsData==" + data.getData().toString());
        initListView(data.getData());
    }

    @Override
    public void showLoading() {

    }

}
