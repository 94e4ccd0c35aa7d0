// Stand-in for the PayPal SDK's PayPalPayment: amount, currency, description and intent of a payment, passed as a Parcelable.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public final class PayPalPayment implements Parcelable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    final BigDecimal amount;
    final String currencyCode;
    final String shortDescription;
    final String paymentIntent;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
        this.paymentIntent = paymentIntent;
    }

    /** A payment can be processed when it has a positive amount, a three-letter currency and a description. */
    boolean isProcessable() {
        return amount != null && amount.signum() > 0 && currencyCode != null && currencyCode.length() == 3
                && shortDescription != null && shortDescription.length() > 0;
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject().put("amount", amount.toPlainString()).put("currency_code", currencyCode)
                    .put("short_description", shortDescription).put("intent", paymentIntent);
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
        // Only the four constructor values are parcelled; the SDK's payment can also carry
        // optional details, such as items and an invoice number, which this stub lacks.
        dest.writeString(amount.toPlainString());
        dest.writeString(currencyCode);
        dest.writeString(shortDescription);
        dest.writeString(paymentIntent);
    }

    public static final Creator<PayPalPayment> CREATOR = new Creator<PayPalPayment>() {
        @Override
        public PayPalPayment createFromParcel(Parcel in) {
            return new PayPalPayment(new BigDecimal(in.readString()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PayPalPayment[] newArray(int size) {
            return new PayPalPayment[size];
        }
    };
}
