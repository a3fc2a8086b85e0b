/*
 * Stand-in for Razorpay Checkout's PaymentResultListener (com.razorpay:checkout), which is not
 * served here: the activity that opens the checkout implements it to hear how the payment ended.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
