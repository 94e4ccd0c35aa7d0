// Stand-in for the PayPal SDK's PaymentConfirmation: the approved payment and its id, as JSON and as a Parcelable.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentConfirmation implements Parcelable {
    private final String environment;
    private final PayPalPayment payment;
    private final String paymentId;

    PaymentConfirmation(String environment, PayPalPayment payment, String paymentId) {
        this.environment = environment;
        this.payment = payment;
        this.paymentId = paymentId;
    }

    public PayPalPayment getPayment() {
        return payment;
    }

    public JSONObject toJSONObject() {
        try {
            // The stub builds this JSON from local values only and always reports the state as
            // approved. The PayPal SDK's confirmation takes these fields from PayPal's server
            // answer and also carries details this stub leaves out, such as the payment's creation
            // time.
            return new JSONObject()
                    .put("client", new JSONObject().put("environment", environment).put("platform", "Android"))
                    .put("response", new JSONObject().put("id", paymentId).put("state", "approved").put("intent", payment.paymentIntent))
                    .put("response_type", "payment");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeParcelable(payment, flags);
        dest.writeString(paymentId);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in.readString(),
                    (PayPalPayment) in.readParcelable(PayPalPayment.class.getClassLoader()), in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
