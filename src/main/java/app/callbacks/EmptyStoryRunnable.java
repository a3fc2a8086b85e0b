package app.callbacks;

/**
 * Mode 0 does nothing. The merged class's other mode was Facebook SDK in-app purchase
 * logging, which is not part of the app.
 */
public final class EmptyStoryRunnable implements Runnable {

    public final int mode;

    public static final EmptyStoryRunnable NO_OP = new EmptyStoryRunnable(0);

    public static final EmptyStoryRunnable RESTORE_PURCHASES = new EmptyStoryRunnable(1);

    public EmptyStoryRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                sdk.SdkContext appUtils = sdk.SdkContext.INSTANCE;
                Context context = sdk.SdkContext.getApplicationContext();
                inapp.BillingHelper billing = inapp.BillingHelper.INSTANCE;
                ArrayList<String> purchases = inapp.BillingHelper.getPurchases(context, inapp.PurchaseRestorer.inAppBillingObj);
                // An empty result from getPurchases starts the history lookup below. A non-empty
                // list goes straight to restorePurchases.
                if (purchases.isEmpty()) {
                    // Fall back to querying the billing service through reflection
                    Object inAppBillingObj = inapp.PurchaseRestorer.inAppBillingObj;
                    if (!guard.ReflectionGuard.isDisabled(inapp.BillingHelper.class)) {
                        try {
                            // Starting from an empty list means a null billing object or a missing
                            // getPurchaseHistory method still passes a non-null, empty list on.
                            purchases = new ArrayList<>();
                            if (inAppBillingObj != null) {
                                Class<?> serviceClass = billing.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && billing.getMethod(serviceClass, "getPurchaseHistory") != null) {
                                    purchases = billing.parsePurchases(billing.fetchPurchaseHistory(context, inAppBillingObj));
                                }
                            }
                        } catch (Throwable th) {
                            guard.ReflectionGuard.handle(th, inapp.BillingHelper.class);
                            // After a failure, or when the guard disables BillingHelper,
                            // restorePurchases gets null rather than an empty list, so it has to
                            // accept both.
                            purchases = null;
                        }
                    } else {
                        purchases = null;
                    }
                }
                inapp.PurchaseRestorer restoreHandler = inapp.PurchaseRestorer.INSTANCE;
                inapp.PurchaseRestorer.restorePurchases(context, purchases, false);
 */
