/*
 * Dismisses the clicked dialog and opens one of two dialogs, depending on whether the saved prefs
 * mark the app as reviewed. A reviewed user gets a share dialog: its share button calls the share
 * handler and its back button closes it. Anyone else gets a rating dialog: its close button
 * dismisses it and its rating bar goes to the rating handler. Both dialogs are built the same way:
 * inflate, check the required views, size to content on a clear background and set the shared
 * typeface. A missing view throws NullPointerException naming the first absent ID.
 */
package ui.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import app.data.AppPrefs;

public final class RateDialogClickListener implements View.OnClickListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public RateDialogClickListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        AppPrefs appPrefs = BAAD.appPrefs;
        // A missing key reads as false, so a user with no saved review flag sees the rating
        // dialog.
        boolean reviewed = appPrefs.prefs.getBoolean(appPrefs.context.getString(R.string.prefAppReviewed), false);
        if (reviewed) {
            // Already reviewed: offer sharing instead of rating
            View root = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);
            // missingId always names the view about to be checked, so the exception below reports
            // the first one not found. For example, a layout without shareApp ends with missingId
            // set to R.id.shareApp.
            int missingId = R.id.back;
            TextView backView = (TextView) root.findViewById(R.id.back);
            if (backView != null) {
                missingId = R.id.shareApp;
                TextView shareView = (TextView) root.findViewById(R.id.shareApp);
                if (shareView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) root.findViewById(R.id.title);
                    if (titleView != null) {
                        // The layout's root must be a CardView, or this cast throws.
                        CardView card = (CardView) root;
                        Dialog shareDialog = new Dialog(activity, R.style.DialogTheme);
                        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        shareDialog.setCancelable(true);
                        shareDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        // Starting from the window's own attributes keeps its other settings; only
                        // width and height change to wrap the card.
                        params.copyFrom(shareDialog.getWindow().getAttributes());
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // The transparent background leaves only the card's area visible.
                        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        shareDialog.getWindow().setAttributes(params);
                        shareDialog.setContentView(card);
                        titleView.setTypeface(BAWelcomeActivity.typeface);
                        shareView.setTypeface(BAWelcomeActivity.typeface);
                        backView.setTypeface(BAWelcomeActivity.typeface);
                        // Both handlers close this new share dialog, not the dialog dismissed at
                        // the top.
                        shareView.setOnClickListener(new ShareAppClickListener(activity, shareDialog));
                        backView.setOnClickListener(new CloseDialogClickListener(shareDialog));
                        shareDialog.show();
                        return;
                    }
                }
            }
            String resourceName = root.getResources().getResourceName(missingId);
            // The throw also ends the method, so a reviewed user never reaches the rating dialog
            // below.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Not reviewed: the rating dialog is built with the same steps and the same missing-view
        // check.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null, false);
        int missingId = R.id.closeBtn;
        // The cast makes a closeBtn that is not an ImageView throw ClassCastException, though only
        // View methods are used on it.
        View closeView = (ImageView) root.findViewById(R.id.closeBtn);
        if (closeView != null) {
            missingId = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) root.findViewById(R.id.ratingBar);
            if (ratingBar != null) {
                missingId = R.id.title;
                TextView titleView = (TextView) root.findViewById(R.id.title);
                if (titleView != null) {
                    CardView card = (CardView) root;
                    Dialog rateDialog = new Dialog(activity, R.style.DialogTheme);
                    rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    rateDialog.setCancelable(true);
                    rateDialog.setCanceledOnTouchOutside(true);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(rateDialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    rateDialog.getWindow().setAttributes(params);
                    rateDialog.setContentView(card);
                    // Only the title gets the shared typeface here.
                    titleView.setTypeface(BAWelcomeActivity.typeface);
                    closeView.setOnClickListener(new DismissDialogClickListener(rateDialog));
                    // The rating handler receives this dialog so that a chosen rating can close
                    // it.
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(activity, rateDialog));
                    rateDialog.show();
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached when closeBtn, ratingBar or title is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
