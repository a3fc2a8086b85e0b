/*
 * Replaces the current dialog with a feedback dialog built from dialog_feedback. It dismisses the
 * clicked dialog, inflates the layout and checks that the download layout, exit, feedback and
 * title views exist. It then sizes the window to its content on a clear background, applies the
 * shared typeface, and wires the feedback button to the email handler and the exit button to the
 * app-exit handler. A missing view throws NullPointerException naming that view.
 */
package ui.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

public final class FeedbackDialogClickListener implements View.OnClickListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public FeedbackDialogClickListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        // Inflated with no parent, so the root has no layout params; the dialog window sets its
        // own size below.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null, false);
        // Tracks the view that is checked, for the error message
        int missingId = R.id.downloadLayout;
        // Each check first sets missingId to the view it looks up next, so the exception names the
        // first absent view. For example, with no exit view, control falls through with missingId
        // equal to R.id.exit.
        if (root.findViewById(R.id.downloadLayout) != null) {
            missingId = R.id.exit;
            TextView exitView = (TextView) root.findViewById(R.id.exit);
            if (exitView != null) {
                missingId = R.id.feedback;
                TextView feedbackView = (TextView) root.findViewById(R.id.feedback);
                if (feedbackView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) root.findViewById(R.id.title);
                    if (titleView != null) {
                        // The layout's root must be a CardView, or this cast throws
                        // ClassCastException.
                        CardView card = (CardView) root;
                        Dialog feedbackDialog = new Dialog(activity, R.style.DialogTheme);
                        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        feedbackDialog.setCancelable(true);
                        feedbackDialog.setCanceledOnTouchOutside(true);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        // Copying the window's current attributes keeps its other settings, so
                        // only width and height change to wrap the card.
                        params.copyFrom(feedbackDialog.getWindow().getAttributes());
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // The transparent window background leaves only the card visible.
                        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        feedbackDialog.getWindow().setAttributes(params);
                        feedbackDialog.setContentView(card);
                        titleView.setTypeface(BAWelcomeActivity.typeface);
                        feedbackView.setTypeface(BAWelcomeActivity.typeface);
                        exitView.setTypeface(BAWelcomeActivity.typeface);
                        // Both handlers get the new dialog, so they dismiss it and not the one
                        // closed above.
                        feedbackView.setOnClickListener(new FeedbackEmailClickListener(activity, feedbackDialog));
                        exitView.setOnClickListener(new ExitAppClickListener(activity, feedbackDialog));
                        feedbackDialog.show();
                        return;
                    }
                }
            }
        }
        // Reached only when a view is missing. getResourceName gives the full resource name of the
        // first absent ID.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
