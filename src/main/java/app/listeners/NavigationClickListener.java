/*
 * Routes navigation clicks by actionId. It can go back from the category or theme screens, or open
 * the business list bottom sheet on the main screen at most once while its shown flag stays true.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.data.BaseActivity;
import app.dialogs.BusinessListBottomSheet;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity activityRef;

    public NavigationClickListener(BaseActivity activityRef, int actionId) {
        this.actionId = actionId;
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(View view) {
        // 0 casts activityRef to the category activity and 1 to the main activity. Any other value
        // casts it to the theme-create activity, and a mismatched ref throws ClassCastException.
        switch (actionId) {
            case 0: {
                BABusinessCategoryActivity activity = (BABusinessCategoryActivity) activityRef;
                activity.onBackPressed();
                break;
            }
            case 1: {
                BAMainActivity activity = (BAMainActivity) activityRef;
                Fragment fragment = activity.businessListSheet;
                // The sheet is shown only when businessListSheet is set and not added yet.
                if (fragment != null && !fragment.isAdded()) {
                    // The same field is read again, so it is the sheet that just passed the null
                    // and isAdded checks.
                    BusinessListBottomSheet bottomSheet = activity.businessListSheet;
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // The shown flag is set right after showing, so later clicks skip the
                    // sheet while the flag stays true.
                    if (!bottomSheet.shown) {
                        bottomSheet.show(fm, "ModalBottomSheet");
                        bottomSheet.shown = true;
                    }
                }
                break;
            }
            // Every id other than 0 and 1 lands here, not just 2.
            default: {
                BAThemeCreateActivity activity = (BAThemeCreateActivity) activityRef;
                activity.onBackPressed();
                break;
            }
        }
    }
}
