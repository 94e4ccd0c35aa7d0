/*
 * Shows the result of a recharge payment. A boolean success flag is read from the launching
 * intent, and it picks the status icon, the status text and the button label, while the amount
 * comes from APP.getRechargeMoney(). The same flag decides what happens when the action button or
 * the back icon is clicked.
 */
package com.belbenix.modules.user.promotion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseActivity;

// 加入广告，支付结果
public class PayResultActivity extends NewBaseActivity {

    /**
     * Intent extra key; when the extra is missing, getBooleanExtra falls back to false, so the
     * failure screen is shown.
     */
    private static final String KEY_IS_SUCCESS = "key_success";

    private boolean mIsSuccess;

    public static void newInstance(Context context, boolean success) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(KEY_IS_SUCCESS, success);
        context.startActivity(intent);
    }

    /**
     * Assigned by PayResultActivity_ViewBinding; these fields are null until binding has run.
     */
    Button actionBtn;
    ImageView backIv;
    ImageView statusIv;
    TextView titleTv;
    TextView statusTv;
    TextView moneyTv;


    @Override
    public void initView() {

        // With no intent, mIsSuccess stays false and failed() runs.
        if(getIntent() != null) {
            mIsSuccess = getIntent().getBooleanExtra(KEY_IS_SUCCESS, false);
        }

        titleTv.setText("Payment results");

        if(mIsSuccess) {
            success();
        } else {
            failed();
        }
    }

    private void success() {
        statusIv.setImageResource(R.drawable.ic_pay_success);
        statusTv.setText("Recharge successfully");
        // The same recharge amount is shown whether the payment succeeded or failed.
        moneyTv.setText("$ " + APP.getRechargeMoney());
        actionBtn.setText("Go to promotion list");
    }

    private void failed() {
        statusIv.setImageResource(R.drawable.ic_pay_failed);
        statusTv.setText("Recharge failed");
        moneyTv.setText("$ " + APP.getRechargeMoney());
        actionBtn.setText("Try Again");
    }

    /**
     * Action and back behave the same: on success they open PromotionListActivity and then finish;
     * on failure they only finish, which returns to the previous screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_btn:
                if(mIsSuccess) {
                    startActivity(new Intent(this, PromotionListActivity.class));
                }
                finish();
                break;
            case R.id.back_iv:
                if(mIsSuccess) {
                    startActivity(new Intent(this, PromotionListActivity.class));
                }
                finish();
                break;
            // Clicks from any other id are ignored.
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }
}
