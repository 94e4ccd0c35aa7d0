/*
 * Lists the user's promotions in a ListView below a header row whose columns scroll sideways.
 * Touches on both the header and the list are passed to the header's HorizontalScrollView, and the
 * adapter also receives the header. The list is fetched again from AdPromotionBiz on every
 * onResume, which fills the shared mData list and switches between the content and the empty view.
 * Clicking a row opens AdPromotionActivity with that promotion's id, while the add controls open
 * it without one.
 */
package com.belbenix.modules.user.promotion;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.PromotionListAdapter;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.PromotionBean;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.callbackresult.PromotionResult;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.CustomHScrollView;

import java.util.ArrayList;
import java.util.List;

public class PromotionListActivity extends NewBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Request codes passed to AdPromotionActivity; onActivityResult only calls super, so the list
     * is refreshed by onResume, not by the result.
     */
    private static final int REQUESTCODE = 10001;
    private static final int REQUESTUPDATECODE = 10002;
    private static final String TAG = "PromotionListActivity";

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PromotionListActivity.class);
        context.startActivity(intent);
    }

    ListView contentList;
    RelativeLayout mHead;
    CustomHScrollView mScrollView;

    /**
     * The adapter is given this same list instance, so the list must be changed in place
     * (clear/addAll) for the adapter to see new data.
     */
    private List<PromotionBean> mData;
    private PromotionListAdapter adapter;

    LinearLayout emptyView;
    LinearLayout contentContainer;

    TextView tvAdd;

    private int leftPos;
    private int topPos;

    @Override
    public void initView() {
        mHead.setFocusable(true);
        mHead.setClickable(true);
        mHead.setOnTouchListener(new MyTouchListener());
        contentList.setOnTouchListener(new MyTouchListener());

        // mData must exist before a list response arrives, because the network callback writes
        // into it.
        mData = new ArrayList<>();
        adapter = new PromotionListAdapter(this, mData, mHead);
        contentList.setAdapter(adapter);

        contentList.setOnItemClickListener(this);
    }

    private void initData() {
        showLoadingDialog();
        AdPromotionBiz.getInstance().getPromotionList(new NetworkListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult result) {
                dismissLoadingDialog();
                Log.e(TAG, "onSuccess: " + result.toString());
                // The old items are cleared first, so a successful response replaces the list
                // rather than appending to it.
                mData.clear();
                mData.addAll(result.getRt());

                // An empty result hides the content container and shows the empty view; the
                // adapter is notified only when there are items.
                if(mData.size() == 0) {
                    contentContainer.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    contentContainer.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage, PromotionResult result) {
                dismissLoadingDialog();
                // On error the list keeps whatever it held before, and only a toast is shown.
                ToastUtil.show(PromotionListActivity.this, errorMessage);
            }
        });


    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_add:
            // btn_add and tv_add share the create-new path.
            case R.id.tv_add:
                AdPromotionActivity.newInstanceForResult(PromotionListActivity.this, REQUESTCODE);
                break;
            default:
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from AdPromotionActivity, so changes made
        // there show up.
        initData();
    }

    class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Looks up the header's h_scrollView on each touch and feeds it the event, so the
            // header scrolls along with gestures made on the list.
            HorizontalScrollView scrollView = (HorizontalScrollView) mHead.findViewById(R.id.h_scrollView);
            scrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // item clicks as usual.
            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData directly, so it must match the adapter's row order.
        AdPromotionActivity.newInstanceForResult(PromotionListActivity.this, REQUESTUPDATECODE, mData.get(position).getId());
    }

    /**
     * Only stores the two offsets; nothing in this class reads them back.
     */
    public void setPosData(int leftPos, int topPos) {
        this.leftPos = leftPos;
        this.topPos = topPos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_list;
    }

}
