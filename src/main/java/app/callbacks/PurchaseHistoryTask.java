package app.callbacks;

import android.content.Context;

import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import java.util.ArrayList;

/**
 * Runnable whose job depends on mode. Mode 0 only reads a static field. Every other value looks up
 * purchases and passes them to restorePurchases.
 */
public final class PurchaseHistoryTask implements Runnable {

    public final int mode;

    public static final PurchaseHistoryTask NO_OP = new PurchaseHistoryTask(0);

    public static final PurchaseHistoryTask RESTORE_PURCHASES = new PurchaseHistoryTask(1);

    public PurchaseHistoryTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0:
                int selectedIndex = BAStoryCreateActivity.selectedIndex;
                break;
            default:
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
                break;
        }
    }
}
