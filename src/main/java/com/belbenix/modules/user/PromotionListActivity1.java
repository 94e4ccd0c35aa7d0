/*
 * Shows the user's ad promotions as a scrollable table. refreshData fetches the list through
 * AdPromotionBiz from initView and again on every resume. On a non-empty result it replaces the
 * cached list, and refreshList turns each promotion into one table row of six text cells plus an
 * image url, handing the header, images, rows and raw beans to the adapter. An empty or missing
 * result swaps the table for an empty-state layout. The add and empty buttons open
 * AdPromotionActivity.
 */
package com.belbenix.modules.user;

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
import com.belbenix.modules.user.promotion.AdPromotionActivity;
import com.belbenix.util.AmountUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

public class PromotionListActivity1 extends NewBaseActivity {

    TextView tvTopTitle;
    ScrollablePanel scrollablePanel;
    ImageView ivBack;
    LinearLayout emptyLly;

    /**
     * Created once in initView and attached to the panel again after each rebuild.
     */
    private PromotionListAdapter1 promotionListAdapter;
    /**
     * Holds the last non-empty server result; it is left unchanged when a fetch returns nothing or
     * fails.
     */
    private List<PromotionBean> promotionBeanList;

    private static final int REQUESTCODE = 10001;
    private static final int REQUESTUPDATECODE = 10002;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_list1;
    }

    @Override
    public void initView() {

        promotionBeanList = new ArrayList<>();
        promotionListAdapter = new PromotionListAdapter1(this);

        refreshData();
    }

    private void refreshData() {

        // The loading dialog is dismissed in both callbacks, whether the request succeeds or
        // errors.
        showLoadingDialog();

        AdPromotionBiz.getInstance().getPromotionList(new NetworkListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult result) {

                dismissLoadingDialog();

                // A null list and an empty list are handled the same way: the table is hidden and
                // the empty layout shown.
                if (result.getRt() != null && result.getRt().size() > 0){

                    // Cleared before adding, so repeated refreshes replace the rows instead of
                    // appending duplicates.
                    promotionBeanList.clear();
                    promotionBeanList.addAll(result.getRt());

                    refreshList(promotionBeanList);

                    scrollablePanel.setVisibility(View.VISIBLE);
                    emptyLly.setVisibility(View.GONE);

                }else {

                    scrollablePanel.setVisibility(View.GONE);
                    emptyLly.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, PromotionResult result) {

                dismissLoadingDialog();

                // On error the previous table or empty state stays as it was; only a toast is
                // shown.
                ToastUtil.show(PromotionListActivity1.this, errorMessage);
            }
        });
    }

    private void refreshList(List<PromotionBean> promotionBeans) {

        // Copies the beans so the loop indices below work on a fixed snapshot.
        List<PromotionBean> roomInfoList1 = new ArrayList<>();
        roomInfoList1.addAll(promotionBeans);
        List<String> roomInfoList = new ArrayList<>();

        // 表头列名
        roomInfoList.add("Ad Name");
        roomInfoList.add("Status");
        roomInfoList.add("Cost");
        roomInfoList.add("Impressions");
        roomInfoList.add("Comments");
        roomInfoList.add("Likes");


        // Header order defines column order, and each row fills its cells by matching index, so a
        // new column needs both a header entry and a matching branch below.
        promotionListAdapter.setRoomInfoList(roomInfoList);

        // 每行的图片地址
        List<String> infoList = new ArrayList<>();
        for(int i = 0; i < roomInfoList1.size(); i++){

            // One image url per promotion, in the same order as the rows.
            infoList.add(roomInfoList1.get(i).getImg_urls());

        }

        promotionListAdapter.setDateInfoList(infoList);

        // 表格真实数据 (从上到下，从左到右)
        List<List<String>> bodyData = new ArrayList<>();
        // Row count follows infoList, which has one entry per promotion.
        for (int i = 0; i < infoList.size(); i++) {

            List<String> infoList1 = new ArrayList<>();

            for (int j = 0; j < roomInfoList.size(); j++){

                if (j == 0) {

                    infoList1.add(roomInfoList1.get(i).getTitle());

                } else if (j == 1) {

                    infoList1.add(roomInfoList1.get(i).getStatus_str());

                }else if (j == 2) {

                    // Cost is parsed as an integer before AmountUtils.changeF2Y, so it must be a
                    // numeric string. Example: "1250" becomes "$ " followed by changeF2Y(1250).
                    String str = "$ " + AmountUtils.changeF2Y(Integer.parseInt(roomInfoList1.get(i).getCost()));
                    infoList1.add(str);

                }else if (j == 3) {

                    infoList1.add(roomInfoList1.get(i).getImpressions() + "");

                }else if (j == 4) {

                    infoList1.add(roomInfoList1.get(i).getComment() + "");

                }else if (j == 5) {

                    infoList1.add(roomInfoList1.get(i).getLike() + "");

                }
            }

            bodyData.add(infoList1);
        }

        promotionListAdapter.setOrdersList(bodyData);
        // The raw beans are passed alongside the text rows for the adapter to use per row.
        promotionListAdapter.setTotalList(promotionBeans);

        // 为表格设置适配器
        scrollablePanel.setPanelAdapter(promotionListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again each time the screen returns to the foreground, for example after
        // AdPromotionActivity closes.
        refreshData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // tv_add and empty_btn open the same creation screen with the same request code.
                AdPromotionActivity.newInstanceForResult(this, REQUESTCODE);
                break;
            case R.id.empty_btn:
                AdPromotionActivity.newInstanceForResult(this, REQUESTCODE);
                break;
        }
    }

}
