/*
 * Top-up screen: the user enters an amount, picks PayPal or WeChat, and the pay button asks the
 * server to create an order, then passes that order to the chosen payment SDK. For PayPal, the
 * server's order id is stored, PayPal's PaymentActivity is started for a result, and
 * onActivityResult reports the returned payment id with that order id before opening the result
 * screen. For WeChat, a signed PayReq is sent, and a WeChatRechargeEvent posted on EventBus closes
 * the screen. initView starts the PayPal service, registers for events and starts a 15-minute
 * countdown, and onDestroy undoes all three.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.biz.MoneyBiz;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.callbackresult.WechatOrderResult;
import com.belbenix.event.WeChatRechargeEvent;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.CashierInputFilter;
import com.belbenix.util.LogUtil;
import com.belbenix.util.PackageUtils;
import com.belbenix.util.ToastUtil;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Description:充值
 */
public class RechargeActivity extends NewBaseActivity{

    /**
     * The shared config below uses this live environment together with the live client id.
     */
    private static final String CONFIG_ENVIRONMENT = PayPalConfiguration.ENVIRONMENT_LIVE;
    private static final String LIVE_CONFIG_CLIENT_ID = "YOUR_PAYPAL_LIVE_CLIENT_ID";
    private static final String SANBOX_CONFIG_CLIENT_ID = "YOUR_PAYPAL_SANDBOX_CLIENT_ID";
    /**
     * One static config is passed both to PayPalService and to every PaymentActivity launch, so
     * both sides see the same environment and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId(LIVE_CONFIG_CLIENT_ID);
    private static final String TAG = RechargeActivity.class.getSimpleName();
    /**
     * Requests started with this code are the only ones onActivityResult handles.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    /**
     * The view fields are assigned by RechargeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView backIv;

    TextView titleTv;
    EditText moneyEt;
    TextView rightTitleTv;
    TextView tipTv;
    ImageView paypalIv;
    LinearLayout paypayLly;
    ImageView wechatIv;
    LinearLayout wechatLly;
    TextView timeTv;
    Button payBtn;

    private IWXAPI wechatApi;
    private CountDownTimer countDownTimer;
    //默认为paypal付款
    private boolean isPaypal = true;
    /**
     * Empty until a PayPal order is created in getOrderInfo; onActivityResult reports whatever
     * value it holds at that time.
     */
    private String paypalOrderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy; without it, onMessageEvent
        // would never receive the WeChat completion event.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(this, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startService(intent);
        titleTv.setText("Balance Top - Up");
        String etString = moneyEt.getText().toString();
        // Places the cursor after any text already in the amount box.
        moneyEt.setSelection(etString.length());
        moneyEt.setFilters(new InputFilter[]{new CashierInputFilter()});

        wechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Counts down 15 minutes with one tick per second. In onTick, millisUntilFinished 754000
        // gives minutes 754000/60000 = 12 and seconds (754000 - 720000)/1000 = 34, shown as
        // "00:12:34". The hour part is always "00" because the span is under an hour.
        countDownTimer = new CountDownTimer(60 * 15 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                int ss = 1000;
                int mi = ss * 60;
                long minutes = (millisUntilFinished / mi);
                long second = (millisUntilFinished - minutes * mi) / ss;
                timeTv.setText("00:" + String.format("%02d", minutes) + ":" + String.format("%02d", second));
            }

            // Only resets the label; no other state changes when the time runs out.
            public void onFinish() {
                timeTv.setText("00:00:00");
            }
        }.start();
    }

    /**
     * MAIN thread mode runs this on the UI thread whichever thread posted the event, so calling
     * finish here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatRechargeEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm = data
                        .getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        LogUtil.e(TAG, confirm.toJSONObject().toString());
                        LogUtil.e(TAG, confirm.toJSONObject().toString(4));
                        LogUtil.e(TAG, confirm.getPayment().toJSONObject().toString(4));
                        // The payment id is read from the "response" object's "id" in the
                        // confirmation JSON. It is reported together with the order id saved
                        // earlier from the server.
                        String paymentId = confirm.toJSONObject().getJSONObject("response").getString("id");
                        //上传服务器
                        reportPaypal(paypalOrderId, paymentId);
                    } catch (JSONException e) {
                        // If the confirmation JSON cannot be read, the failure screen is shown and
                        // the top-up screen closes.
                        PayResultActivity.newInstance(this, false);
                        finish();
                        Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel only logs, so the screen stays open and the user can try again.
                Log.i(TAG, "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                // Invalid extras show a toast and the failure screen, but this activity is not
                // finished.
                ToastUtil.show(this, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                PayResultActivity.newInstance(this, false);
            }
        }
    }

    /**
     * 上传paypal服务器交易信息
     * @param orderId
     * @param paymentId
     */
    private void reportPaypal(String orderId, String paymentId) {
        // The loading dialog stays up until the server answers. On success, the success screen
        // opens and this one closes. On error, the server's message is shown if there is one and
        // the failure screen opens, while this activity stays open.
        showLoadingDialog();
        MoneyBiz.getInstance().paypalReport(orderId, paymentId, new NetworkListener<NetworkResult>() {
            @Override
            public void onSuccess(NetworkResult result) {
                dismissLoadingDialog();
                PayResultActivity.newInstance(RechargeActivity.this,  true);
                finish();
            }

            @Override
            public void onError(String code, String rsg, NetworkResult result) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(rsg)) {
                    ToastUtil.show(RechargeActivity.this, rsg);
                }
                PayResultActivity.newInstance(RechargeActivity.this,  false);
            }
        });
    }

    /**
     * 生成订单 调用paypal支付
     *
     * @param amount
     * @param currency
     * @param name
     */
    public void onPaypal(String amount, String currency, String name) {
        // The server's amount string is parsed as an exact BigDecimal, so it must be a plain
        // decimal number. SALE intent asks PayPal for an immediate payment, not an authorization.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(amount), currency, name, PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent2 = new Intent(this, PaymentActivity.class);
        intent2.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent2.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
        startActivityForResult(intent2, REQUEST_CODE_PAYMENT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.paypay_lly:
                // The flag and the two check icons are changed together; the "_c" drawable marks
                // the selected method.
                isPaypal = true;
                paypalIv.setImageResource(R.drawable.ic_recharge_check_c);
                wechatIv.setImageResource(R.drawable.ic_recharge_check);
                break;
            case R.id.wechat_lly:
                isPaypal = false;
                paypalIv.setImageResource(R.drawable.ic_recharge_check);
                wechatIv.setImageResource(R.drawable.ic_recharge_check_c);
                break;
            case R.id.pay_btn:
                String moneyStr = moneyEt.getText().toString().trim();
                // An empty or whitespace-only amount makes the button do nothing, with no message.
                if (!TextUtils.isEmpty(moneyStr)) {
                    float money = Float.parseFloat(moneyStr);
                    // Only amounts below 100 are rejected here. For example, 99.5 shows the toast
                    // and returns, while 150 goes on to create an order.
                    if (money < 100) {
                        ToastUtil.show(this, "Please top up the amount between 100 and 500 USD");
                        return;
                    }
                    // The ".00" pattern always keeps two decimals, so 123.4 is stored as "123.40".
                    // The server request gets the raw text in moneyStr, not this formatted value.
                    APP.setRechargeMoney(new DecimalFormat(".00").format(money));
                    if (isPaypal) {
                        // Pay type 1 means PayPal and 2 means WeChat, matching the branches in
                        // getOrderInfo.
                        getOrderInfo(1,moneyStr);
                    } else {
                        //判断微信是否安装
                        if (PackageUtils.isWeChatAvaliable(RechargeActivity.this)) {
                            getOrderInfo(2,moneyStr);
                        } else
                            ToastUtil.show(RechargeActivity.this, "Please install Wechat App");
                    }
                }
                break;
        }
    }

    /**
     * 生成订单
     *
     * @param payType 支付方式  1:PayPal 2：WeChat
     * @param amount  充值金额
     */
    private void getOrderInfo(final int payType, final String amount) {
        // Asks the server to create an order of the given type, with a loading dialog shown until
        // the callback arrives. On success, the PayPal branch stores the order id before launching
        // PayPal, because onActivityResult needs that id later. The WeChat branch builds a PayReq
        // from the signed fields the server returned.
        showLoadingDialog();
        MoneyBiz.getInstance().recharge(payType,amount, new NetworkListener<WechatOrderResult>() {
            @Override
            public void onSuccess(WechatOrderResult result) {
                LogUtil.e("RechargeActivity=", result.toString());
                dismissLoadingDialog();
                if (payType == 1) {
                    paypalOrderId = result.getRt().getOrderId();
                    onPaypal(result.getRt().getAmount(), result.getRt().getCurrency(), result.getRt().getDescription());
                } else if (payType == 2) {
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = result.getRt().getPartnerid();
                    req.prepayId = result.getRt().getPrepayid();
                    req.nonceStr = result.getRt().getNoncestr();
                    req.timeStamp = result.getRt().getTimestamp();
                    // The WeChat SDK's app-pay request uses the fixed package value "Sign=WXPay";
                    // the other fields come from the server's signed order.
                    req.packageValue = "Sign=WXPay";
                    req.sign = result.getRt().getSign();
                    wechatApi.sendReq(req);
                }
            }

            @Override
            public void onError(String code, String rsg, WechatOrderResult result) {
                // An order-creation error only shows the server message; no payment screen is
                // started and the user stays here.
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(rsg)) {
                    ToastUtil.show(RechargeActivity.this, rsg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to timeTv after the screen is gone. The
        // EventBus unregister and stopService calls match the setup in initView.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }
}
