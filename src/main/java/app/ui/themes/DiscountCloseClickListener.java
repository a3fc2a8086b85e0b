/*
 * Click handler that dismisses the dialog passed to its constructor and does nothing else.
 */
package app.ui.themes;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.airbnb.lottie.LottieAnimationView;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class DiscountCloseClickListener implements View.OnClickListener {

    /**
     * Filled by the generated constructor, so each listener is tied to one dialog.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        LottieAnimationView player = BAHomeFragment.premiumButton;
        dialog.dismiss();
    }
}
