/*
 * One click listener class serves several screens; the int type chooses the action and the Object
 * target is cast to whatever that action needs. Type 0 forwards to a LogoChooserSheet's listener,
 * 1 opens the discount or subscription screen from a business list, 2 leaves the login screen for
 * the welcome screen, and any other value sets a theme's logo alignment to right.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import adapters.BusinessListAdapter;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.util.Objects;

public final class ImageLogoClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Its runtime type must match type, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ImageLogoClickListener(Object target, int type) {

        this.type = type;

        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {


            case 0:

                ((LogoChooserSheet) this.target).listener.onUploadImage();

                return;

            case 1: {
                Context context;
                Intent intent;

                // Two casts: the target must be a BusinessListAdapter, and its listener a
                // BABusinessListActivity.BusinessListener.
                BABusinessListActivity.BusinessListener listener =
                        (BABusinessListActivity.BusinessListener) ((BusinessListAdapter) this.target).listener;

                Objects.requireNonNull(listener);

                // An active discount sends the user to the discount screen instead of the plain
                // subscription screen.
                if (BAAD.discountPrefs.isDiscountActive()) {

                    context = listener.activity;

                    intent = new Intent(listener.activity, BADiscountActivity.class);

                } else {
                    context = listener.activity;

                    intent = new Intent(listener.activity, BASubscriptionActivity.class);
                }

                context.startActivity(intent);

                return;
            }

            case 2: {
                BALoginActivity loginActivity = (BALoginActivity) this.target;

                loginActivity.startActivity(new Intent(loginActivity, BAWelcomeActivity.class));

                // Finishing removes the login screen, so back does not return to it.
                loginActivity.finish();

                return;
            }

            default:

                // Any type other than 0, 1 or 2 lands here, so such a type with a target that is
                // not a BAThemeCreateActivity throws.
                BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;

                themeActivity.saveLogoAlignment("right");

                return;
        }


    }
}
