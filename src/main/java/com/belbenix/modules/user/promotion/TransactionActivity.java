/*
 * Shows the account's transaction history as a paged list on top of BaseListActivity. This class
 * supplies the title, a fixed header row, the page loader, the adapter and the empty-state icon
 * and text. loadListData asks MoneyBiz for one page and hands either the rows or the error message
 * to handleEvent wrapped in a BaseListEvent.
 */
package com.belbenix.modules.user.promotion;

import android.view.LayoutInflater;
import android.view.View;

import com.belbenix.R;
import com.belbenix.adapter.TransactionAdapter;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.base.BaseListActivity;
import com.belbenix.bean.TransactionInfoBean;
import com.belbenix.biz.MoneyBiz;
import com.belbenix.callbackresult.TransactionListResult;
import com.belbenix.event.BaseListEvent;
import com.belbenix.http.network.NetworkListener;

/**
 * Description: 交易记录
 */
public class TransactionActivity extends BaseListActivity<TransactionInfoBean> {


  @Override
  public void initView() {
    super.initView();
    titleBar.setTitleColor(getResources().getColor(R.color.colorMainText));
    titleBar.setTitleWithBack("Transactions", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Pull-to-refresh is turned off, so new rows appear only through page loads.
    contentRcv.setRefreshEnabled(false);
    // The header is inflated with no parent, so it is attached only when it is added to the list.
    View headView = LayoutInflater.from(this).inflate(R.layout.layout_transaction_header, null);
    contentRcv.addHeaderView(headView);
  }

  @Override
  protected void loadListData(final int page) {
    // The page size is fixed at 10 rows for each request.
    MoneyBiz.getInstance().getAccountLog(page, 10, new NetworkListener<TransactionListResult>() {
      @Override
      public void onSuccess(TransactionListResult result) {
        handleEvent(new BaseListEvent<>(true, result.getRt(), ""));
      }

      @Override
      public void onError(String code, String rsg, TransactionListResult result) {
        // A failure sends a BaseListEvent marked unsuccessful, with no data and the server's
        // message.
        handleEvent(new BaseListEvent<TransactionInfoBean>(false, null, rsg));
      }
    });
  }

  @Override
  protected CommonAdapter<TransactionInfoBean> getListAdapter() {
    return new TransactionAdapter(this, mDatas);
  }

  @Override
  protected void dispatchActivity(TransactionInfoBean item) {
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
