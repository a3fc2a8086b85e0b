/*
 * Companion to ImageLogoClickListener with the same type-and-target dispatch. Type 0 forwards to a
 * LogoChooserSheet's onUploadText, 1 opens feedback from a login response handler and finishes its
 * activity, 2 dismisses a dialog, and any other value stops the theme's music and opens the
 * discount or subscription screen.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.launch.LoginResponseHandler;

public final class TextLogoClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Cast in onClick to the class that its type needs; a mismatch throws ClassCastException.
     */
    public final Object target;

    public TextLogoClickListener(Object target, int type) {

        this.type = type;

        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {

            case 0:

                ((LogoChooserSheet) this.target).listener.onUploadText();

                break;

            case 1: {

                LoginResponseHandler loginResponseHandler = (LoginResponseHandler) this.target;

                loginResponseHandler.activity.startActivity(new Intent(loginResponseHandler.activity, BAFeedbackActivity.class));

                // Finished after the feedback screen starts, so back does not return to it.
                loginResponseHandler.activity.finish();
            }
            break;

            case 2: {
                Dialog dialog = (Dialog) this.target;

                dialog.dismiss();

                break;
            }

            default: {

                BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;

                String str = BAThemeCreateActivity.editedText;

                // Music stops before the purchase screen opens; the theme activity itself is not
                // finished.
                themeActivity.stopMusic();

                themeActivity.startActivity(BAAD.discountPrefs.isDiscountActive() ? new Intent(themeActivity,

                        BADiscountActivity.class) : new Intent(themeActivity,

                        BASubscriptionActivity.class));

                break;
            }
        }

    }
}
