/*
 * Shows the user's promotions as a table in a ScrollablePanel. refreshData fetches the list and
 * copies it into promotionBeanList; if it has items, refreshList then builds a header row, a
 * first-column value per row and a six-column grid of cell strings, gives them to the single
 * adapter and sets that adapter on the panel. The fetch runs from initView and again on every
 * onResume. The back and add controls go through onViewClicked.
 */
package com.belbenix.modules.user.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.PromotionListAdapter1;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.PromotionBean;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.callbackresult.PromotionResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

public class PromotionListActivity1 extends NewBaseActivity  {
    private static final int REQUESTCODE = 10001;
    private static final int REQUESTUPDATECODE = 10002;

    private List<PromotionBean> promotionBeanList;
    private PromotionListAdapter1 promotionListAdapter;

    TextView tvTopTitle;
    ScrollablePanel scrollablePanel;
    ImageView ivBack;

    LinearLayout emptyLly;

    @Override
    public void initView() {
        promotionBeanList = new ArrayList<>();
        // A single adapter is reused for every refresh; its setters replace its previous lists.
        promotionListAdapter = new PromotionListAdapter1(this);
        refreshData();
    }

    private void refreshData() {
        showLoadingDialog();
        AdPromotionBiz.getInstance().getPromotionList(new NetworkListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult result) {
                dismissLoadingDialog();

                // A null or empty result hides the panel and shows the empty layout, leaving the
                // old items in promotionBeanList.
                if(result.getRt() != null && result.getRt().size() > 0) {
                    promotionBeanList.clear();
                    promotionBeanList.addAll(result.getRt());

                    refreshList(promotionBeanList);

                    scrollablePanel.setVisibility(View.VISIBLE);
                    emptyLly.setVisibility(View.GONE);
                } else {
                    scrollablePanel.setVisibility(View.GONE);
                    emptyLly.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, PromotionResult result) {
                dismissLoadingDialog();
                ToastUtil.show(PromotionListActivity1.this, errorMessage);
            }
        });
    }

    private void refreshList(List<PromotionBean> promotionBeanList1) {

        // This local copy shadows the field, so the row and cell loops read a snapshot of the
        // list.
        List<PromotionBean> promotionBeanList = new ArrayList<>();
        promotionBeanList.addAll(promotionBeanList1);

        // Column headers; their order must match the j branches below, where index 0 is the title
        // and index 5 is likes.
        List<String> roomInfoList = new ArrayList<>();
        roomInfoList.add("Ad Name");
        roomInfoList.add("Status");
        roomInfoList.add("Cost");
        roomInfoList.add("Impressions");
        roomInfoList.add("Comments");
        roomInfoList.add("Likes");
        promotionListAdapter.setRoomInfoList(roomInfoList);

        List<String> dateInfoList = new ArrayList<>();
        for (int i = 0; i < promotionBeanList.size(); i++) {
            // Each row's first-column entry is taken from getImg_urls(), one entry per promotion.
            String strDate = promotionBeanList.get(i).getImg_urls();
            dateInfoList.add(strDate);
        }
        promotionListAdapter.setDateInfoList(dateInfoList);

        // Builds one list of cell strings per row; for example, two promotions give two lists of
        // six strings, ordered like roomInfoList.
        List<List<String>> orderList = new ArrayList<>();
        for (int i = 0; i < dateInfoList.size(); i++) {
            List<String> orderInfoList = new ArrayList<>();
            for (int j = 0; j < roomInfoList.size(); j++) {
                if(j == 0) {
                    orderInfoList.add(promotionBeanList.get(i).getTitle());
                } else if(j == 1) {
                    orderInfoList.add(promotionBeanList.get(i).getStatus_str());
                } else if(j == 2) {
                    // The cost is parsed as an int before AmountUtils.changeF2Y formats it, so a
                    // non-numeric cost throws NumberFormatException here.
                    orderInfoList.add("$ " + AmountUtils.changeF2Y(Integer.parseInt(promotionBeanList.get(i).getCost())));
                } else if(j == 3) {
                    orderInfoList.add("" + promotionBeanList.get(i).getImpressions());
                } else if(j == 4) {
                    orderInfoList.add("" + promotionBeanList.get(i).getComment());
                } else if(j == 5) {
                    orderInfoList.add("" + promotionBeanList.get(i).getLike());
                }

            }
            orderList.add(orderInfoList);
        }

        promotionListAdapter.setOrdersList(orderList);

        // The adapter also receives the caller's list, not the local copy.
        promotionListAdapter.setTotalList(promotionBeanList1);

        // The adapter is set only after all of its lists are filled, so the panel draws complete
        // data.
        scrollablePanel.setPanelAdapter(promotionListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on every resume, so edits made in AdPromotionActivity appear when the user
        // returns.
        refreshData();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // The empty-state button and tv_add both open AdPromotionActivity to create a
            // promotion.
            case R.id.empty_btn:
            case R.id.tv_add:
                AdPromotionActivity.newInstanceForResult(PromotionListActivity1.this, REQUESTCODE);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_list1;
    }

}
