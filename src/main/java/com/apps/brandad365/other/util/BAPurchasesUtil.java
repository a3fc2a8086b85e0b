/*
 * Activity that runs a Razorpay checkout and then reports the outcome to a backend. startCheckout
 * stores the product and price, builds the checkout options and opens the payment screen. The
 * library answers through onPaymentSuccess or onPaymentError, and each of these calls
 * verifyPurchase with a result word. verifyPurchase queues a PurchaseRequest through ApiClient's
 * shared static state and, on a success reply, opens the welcome screen.
 */
package com.apps.brandad365.other.util;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import app.data.AppUtils;

import app.support.ApiClient;
import app.support.ObjectResponseListener;
import app.support.PurchaseRequest;

import app.support.ErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BAPurchasesUtil extends AppCompatActivity implements PaymentResultListener {

    /**
     * Saved by startCheckout and sent with the result in verifyPurchase, so a checkout must start
     * before any verification.
     */
    public String purchaseType;
    public String purchaseSku;

    /**
     * Set only by the one-argument constructor. verifyPurchase uses it to build the welcome
     * intent.
     */
    public Context context;

    public BAPurchasesUtil() {
    }

    public BAPurchasesUtil(Context context) {

        this.context = context;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void startCheckout(String product, String price) {
        purchaseType = product;
        purchaseSku = price;

        final Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

        JSONObject options = new JSONObject();
        try {
            options.put("name", getResources().getString(R.string.app_name));
            options.put("description", product);
            options.put("theme.color", "#FFA500");
            options.put("currency", "INR");
            //This behaves as price multiplied with 100
            options.put("amount", Integer.parseInt(price)*100);
            options.put("prefill.contact", BAAD.userConfig.getUserMobile());
            options.put("prefill.email", BAAD.profileConfig.getUserEmail());


            // Opens the payment screen hosted by this activity. Results arrive through the
            // PaymentResultListener methods.
            checkout.open(this, options);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Every error code and response is reported as cancelled.
        verifyPurchase("cancelled");
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // The verify request is queued before the analytics event is logged, and only successes
        // are logged.
        verifyPurchase("succeed");

        // logEvent : purchase
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle eventParams = new Bundle();
        eventParams.putString("BRND_purchased", "success");
        firebaseAnalytics.logEvent("BRND_purchased", eventParams);
    }

    public final void verifyPurchase(String purchaseResult) {

        ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                // A non-null reply finishes this activity whatever the message says; only the text
                // success also starts the welcome screen. A null reply keeps the activity open and
                // shows a toast.
                if (data != null) {
                    JSONObject jsonObject = new JSONObject(data);
                    String message = jsonObject.getJSONObject("data").getString("message");
                    if (message.equals("success")) {
                        Intent mainIntent = new Intent(context, BAWelcomeActivity.class);
                        startActivity(mainIntent);
                    }
                    finish();
                } else {
                    AppUtils.showToast(getString(R.string.toast_no_internet_connection));
                }
                } catch (JSONException e) {
                    // A reply without data.message raises JSONException, which leaves the handler
                    // unchecked.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                AppUtils.showToast(getString(R.string.toast_no_internet_connection));
            }
        };

        new AppUtils(this);
        // Each call creates a new Volley queue and stores it in ApiClient's shared static field.
        // currentRequest is overwritten the same way.
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String requestUrl = ApiClient.baseUrl + ApiClient.purchaseResultDataPath;
        ObjectResponseListener responseListener = new ObjectResponseListener(callback);
        ErrorListener errorListener = new ErrorListener(callback);
        ApiClient.currentRequest = new PurchaseRequest(purchaseType, purchaseSku, purchaseResult, requestUrl,
                responseListener, errorListener);
        // queue the purchase request
        RequestQueue requestQueue = ApiClient.requestQueue;
        requestQueue.add(ApiClient.currentRequest);
    }

    // Rethrows the JSON error unchanged without declaring it, as the reply handlers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
