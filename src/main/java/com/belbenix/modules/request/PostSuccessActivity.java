/*
 * Shows the outcome after a sourcing request is posted. When C.hasAct is set, the screen only
 * shows a message and a back button. Otherwise it reads the rfqid extra, lists the entries in
 * C.ActBeanList with every selection cleared, and lets the user toggle them. On the join tap it
 * asks BindPresenterImpl to bind the request to the first chosen entry. The presenter reports back
 * through the BindSuccessView callbacks, and a successful bind closes the screen.
 */
package com.belbenix.modules.request;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ActBean;
import com.belbenix.modules.request.presenter.BindPresenterImpl;
import com.belbenix.modules.request.view.BindSuccessView;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PostSuccessActivity extends BaseMvpActivity<BindSuccessView, BindPresenterImpl> implements BindSuccessView, AdapterView.OnItemClickListener {
    /**
     * Set only in the branch without C.hasAct, and passed unchanged to doBind.
     */
    private String rfqid;

    /**
     * Assigned by PostSuccessActivity_ViewBinding when ButterKnife.bind(this) runs in onCreate,
     * and null before that.
     */
    TitleBar titleBar;
    TextView tvInfo;
    ListViewForScrollView lvAct;
    TextView tvJoin;
    LinearLayout layoutAct;


    private List<ActBean> actBeanList;
    private QuickAdapter<ActBean> actAdapter;
    /**
     * Selected beans in the order they were tapped; it is created only in the list branch of
     * initView.
     */
    private List<ActBean> newActBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_success);
        // Must come after setContentView so the required views exist, and before initView, which
        // uses titleBar and tvInfo at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public BindPresenterImpl initPresenter() {
        return new BindPresenterImpl(this);
    }

    private void initView() {

        titleBar.setTitleColor(R.color.black);
        if (C.hasAct) {
            titleBar.setTitle(R.drawable.back_black, "", "", 0, "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, null);
            tvInfo.setText("Your sourcing request has been successfully submitted .");
        } else {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                rfqid = (String) getIntentParams(bundle).get("rfqid");
            }
            // Both the back icon and the Skip text close the screen without binding.
            titleBar.setTitle(R.drawable.back_black, "", "", 0, "Skip", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            newActBeanList = new ArrayList<>();
            tvInfo.setText("Your sourcing request has been successfully submitted , " + "Sync your request to global exhibition .");
            layoutAct.setVisibility(View.VISIBLE);
            // This aliases the shared list, so clearing the flags below also changes the beans
            // seen through C.ActBeanList. It makes every row start unselected, which matches the
            // empty newActBeanList.
            actBeanList = C.ActBeanList;
            for (ActBean bean : actBeanList) {
                bean.setSelect(false);
            }
            initActListView();

        }
    }

    private void initActListView() {
        actAdapter = new QuickAdapter<ActBean>(UIUtils.getContext(), R.layout.item_list_act) {
            @Override
            protected void convert(BaseAdapterHelper helper, ActBean item) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_act_logo);
                Glide.with(PostSuccessActivity.this).load(item.getImg_url()).into(imageView);
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.layout_content, R.drawable.bg_boder_orign);
                    helper.setImageResourceID(R.id.iv_select, R.drawable.selected);
                } else {
                    helper.setBackgroundRes(R.id.layout_content, R.drawable.bg_boder_green);
                    helper.setImageResourceID(R.id.iv_select, R.drawable.not_selected);
                }
            }
        };
        actAdapter.addAll(actBeanList);
        lvAct.setAdapter(actAdapter);
        lvAct.setOnItemClickListener(this);
    }

    /**
     * Only the first entry's tid is sent, so with picks made in the order A, C, B the bind uses A.
     * An empty selection shows a toast and makes no presenter call.
     */
    public void onClick() {
        if (newActBeanList.size() > 0) {
            String tid = newActBeanList.get(0).getTid();
            presenter.doBind(rfqid, tid);
        } else {
            ToastUtil.show(this, "Please choose at least one expo !");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the bean itself, then mirrors the new state in newActBeanList. For example,
        // tapping row 2 once appends its bean, and tapping it again clears the flag and removes
        // the bean, so each bean appears at most once.
        actAdapter.getItem(position).setSelect(!actAdapter.getItem(position).isSelect());
        actAdapter.notifyDataSetChanged();
        if (actAdapter.getItem(position).isSelect()) {
            newActBeanList.add(actAdapter.getItem(position));
        } else {
            if (newActBeanList.contains(actAdapter.getItem(position))) {
                newActBeanList.remove(actAdapter.getItem(position));
            }
        }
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
        // The dialog is closed and msg is shown to the user.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(this, msg);
    }

    @Override
    public void onBindSuccess(Object o) {
        finish();
    }
}
