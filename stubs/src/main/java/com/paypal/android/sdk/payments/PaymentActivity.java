// Stand-in for the PayPal SDK's PaymentActivity: no PayPal here, so a valid payment comes back cancelled (RESULT_EXTRAS_INVALID when config or payment is bad); only a test's approveNextPaymentForTest makes it report paid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = 2;

    private static String testPaymentId;

    /** For tests only: the next valid payment reports paid under this payment id. */
    public static void approveNextPaymentForTest(String paymentId) {
        testPaymentId = paymentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PayPalConfiguration config = intent.hasExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION)
                ? (PayPalConfiguration) intent.getParcelableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION) : PayPalService.configuration;
        PayPalPayment payment = intent.getParcelableExtra(EXTRA_PAYMENT);
        if (config == null || config.clientId == null || payment == null || !payment.isProcessable()) {
            setResult(RESULT_EXTRAS_INVALID);
        } else if (testPaymentId != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_CONFIRMATION,
                    new PaymentConfirmation(config.environment, payment, testPaymentId)));
            testPaymentId = null;
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
