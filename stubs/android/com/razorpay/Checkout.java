/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout), which is not served here and needs a
 * merchant account. No payment can be made through it: every checkout that is opened ends as
 * cancelled, reported to the opening activity's PaymentResultListener.onPaymentError on the main
 * thread, the way Razorpay reports a payment the user closed. It never reports a payment as made.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;
    public static final int PAYMENT_CANCELED = 0;
    public static final int TLS_ERROR = 6;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        Log.i("Checkout", "checkout opened (stand-in, nothing is charged): " + options);
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        String response;
        try {
            JSONObject error = new JSONObject();
            error.put("code", "BAD_REQUEST_ERROR");
            error.put("description", "Payment processing cancelled by user");
            response = new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            response = "Payment processing cancelled by user";
        }
        String result = response;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(PAYMENT_CANCELED, result));
    }
}
