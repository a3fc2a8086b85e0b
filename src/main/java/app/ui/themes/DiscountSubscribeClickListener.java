/*
 * Click handler that dismisses a discount dialog and then, from the home fragment, opens either
 * the discount screen or the subscription screen depending on whether a discount is currently
 * active.
 */
package app.ui.themes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.airbnb.lottie.LottieAnimationView;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class DiscountSubscribeClickListener implements View.OnClickListener {

    public final BAHomeFragment fragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        LottieAnimationView player = BAHomeFragment.premiumButton;
        dialog.dismiss();
        // The choice is made at click time from the shared discount preferences, so a discount
        // that ends while the dialog is open leads to the subscription screen.
        Intent intent = BAAD.discountPrefs.isDiscountActive()
                ? new Intent(fragment.getContext(), BADiscountActivity.class)
                : new Intent(fragment.getContext(), BASubscriptionActivity.class);
        fragment.startActivity(intent);
    }
}
