/*
 * Shows a list of ad types taken from the server's base data and returns the tapped one to the
 * caller. loadListData fetches the base data and passes its ad type list to the list base class
 * through a BaseListEvent. A tap on a row calls dispatchActivity with that item. In edit mode the
 * item's id is saved with updatePromotion before the screen closes; otherwise the screen closes
 * straight away. Either way the result extra "type" holds the item's toString text.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belbenix.R;
import com.belbenix.adapter.UserTypeAdapter;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.base.BaseListActivity;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.callbackresult.BaseDataResult;
import com.belbenix.event.BaseListEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;

public class UpdateAdTypeActivity extends BaseListActivity<BaseDataResult.AdTypeBean> {
    private String promotionId;
    private boolean isEdit;

    /**
     * Launches without the edit extras, so isEdit stays false and a tap never calls the server.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, UpdateAdTypeActivity.class);
        activity.startActivity(intent);
    }

    public static void newInstanceForResult(Activity activity, String promotionId, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, UpdateAdTypeActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("promotion_id", promotionId);
        activity.startActivityForResult(intent, requestCode);
    }

    private static final String TAG = "UpdateUserAgeActivity";

    @Override
    public void initView() {
        // The base class sets up first, so titleBar is ready to configure below.
        super.initView();
        promotionId = getIntent().getStringExtra("promotion_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        titleBar.setTitleWithBack("Cost Per Day", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setBackgroundColor(UIUtils.getColor(R.color.white));
        titleBar.setTitleColor(UIUtils.getColor(R.color.main_text_color));

    }

    @Override
    protected void dispatchActivity(BaseDataResult.AdTypeBean data) {
        if (isEdit) {
            // The id is sent as text by joining it with an empty string. On error the screen stays
            // open and shows the message, because no error code counts as success here.
            AdPromotionBiz.getInstance().updatePromotion(promotionId, "type", data.getId() + "", new NetworkListener<Object>() {
                @Override
                public void onSuccess(Object data2) {
                    Intent intent = new Intent();
                    intent.putExtra("type", data.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(String errCode, String msg, Object data2) {
                    ToastUtil.show(UpdateAdTypeActivity.this, msg);
                }
            });
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", data.toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void loadListData(int pageIndex) {
        // pageIndex is not passed on. Each call fetches the whole base data and hands the full ad
        // type list over in one event.
        AdPromotionBiz.getInstance().getBaseData(new NetworkListener<BaseDataResult>() {
            @Override
            public void onSuccess(BaseDataResult data) {
                Log.e(TAG, "onSuccess: " + data.toString());
                BaseListEvent baseListEvent = new BaseListEvent(true, data.getRt().getAd_type(), "");
                handleEvent(baseListEvent);
            }

            @Override
            public void onError(String errCode, String msg, BaseDataResult data) {
                ToastUtil.show(UpdateAdTypeActivity.this, msg);
            }
        });
    }

    @Override
    protected CommonAdapter<BaseDataResult.AdTypeBean> getListAdapter() {
        // The adapter receives the base class's mDatas list.
        return new UserTypeAdapter(this, mDatas);
    }

    @Override
    protected int getEmptyIcon() {
        return R.drawable.icon_empty;
    }

    @Override
    protected CharSequence getEmptyText() {
        return "No Result";
    }
}
