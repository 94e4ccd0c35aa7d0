/*
 * Shows one notification's detail. onCreate reads an id from the starting intent's parameters and
 * asks NotifyDetailPresenterImpl for the record. The presenter answers through
 * onGetNotifyDetailSuccess, which fills the title, time, name and content labels, or through
 * showErrorMsg. showLoading and hideLoading show and dismiss the dialog held by the base activity.
 */
package com.belbenix.modules.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.NotificationDetailBean;
import com.belbenix.modules.message.presenter.NotifyDetailPresenterImpl;
import com.belbenix.modules.message.view.NotifyDetailView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.TitleBar;

import java.util.Map;

public class NotifyDetailActivity extends BaseMvpActivity<NotifyDetailView, NotifyDetailPresenterImpl> implements NotifyDetailView {
    TextView tvTitle;
    TextView tvTime;
    TextView tvName;
    TitleBar titleBar;
    TextView tvContent;
    private int bid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);
        initView();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // The params map must hold "id" as an Integer; the cast and unboxing throw if it is
            // missing or stored as another type.
            Map params = getIntentParams(bundle);
            bid = (Integer) params.get("id");
            presenter.doGetNotifys(bid);
        }
    }

    @Override
    public NotifyDetailPresenterImpl initPresenter() {
        return new NotifyDetailPresenterImpl(this);
    }

    private void initView() {
        // The back arrow closes this screen; no right-side action is set.
        titleBar.setTitle(R.drawable.back_black, "Notifacation", "", 0, "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }, null);
        titleBar.setTitleColor(R.color.black);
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
        LogUtil.e("TAG", "NotificationDetailActivity ErrorMsg==" + msg);
        ToastUtil.show(NotifyDetailActivity.this, msg);
        // The dialog is dismissed only if it exists and is still showing, so an error that arrives
        // after hideLoading does not dismiss it a second time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetNotifyDetailSuccess(NotificationDetailBean bean) {
        // bean is dereferenced here, so the presenter must never deliver null.
        LogUtil.e("TAG", "NotificationDetailActivity onGetNotifyDetailSuccess==" + bean.toString());
        tvTitle.setText(bean.getSubject());
        tvTime.setText(bean.getAddtime());
        tvName.setText(bean.getEn_name());
        tvContent.setText(bean.getContent());
    }
}
