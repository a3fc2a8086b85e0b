/*
 * Routes a click from a subscription dialog; the type field holds a drawable resource ID that
 * picks where the user goes next.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int type;

    public final Context context;

    public final Dialog dialog;

    public SubscriptionClickListener(int type, Context context, Dialog dialog) {

        this.type = type;

        this.context = context;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        Intent intent;

        int i = this.type;

        Context context2 = this.context;

        Dialog dialog2 = this.dialog;

        // The yearly-plan drawable opens the main screen with a "subscriptionDialog" extra and
        // leaves the dialog open. Any other ID dismisses the dialog and opens the discount screen
        // when a discount is active, else the subscription screen.
        if (i == R.drawable.ic_subscription_plan_yearly) {

            intent = new Intent(context2, BAMainActivity.class);

            intent.putExtra("subscriptionDialog", "subscriptionDialog");

        } else {

            dialog2.dismiss();

            if (BAAD.discountPrefs.isDiscountActive()) {

                intent = new Intent(context2, BADiscountActivity.class);

            } else {

                intent = new Intent(context2, BASubscriptionActivity.class);
            }
        }

        // A single startActivity serves both branches with whichever intent was built.
        context2.startActivity(intent);
    }
}
