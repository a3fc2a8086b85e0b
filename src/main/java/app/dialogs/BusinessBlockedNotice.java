package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import binding.UnlockedBusinessLayout;
import adapters.UnlockedBusinessListAdapter;
import layouts.NoticeLayout;
import app.auth.rpc.BusinessStore;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Builds the blocked-primary-business notice as the activity's whole content. Its texts and button
 * action depend on the business count and the counter.
 */
public final class BusinessBlockedNotice {

    public BusinessStore helper;

    public Context context;

    public UnlockedBusinessListAdapter adapter;

    public UnlockedBusinessLayout unlockedBinding;

    public NoticeLayout noticeBinding;

    public BusinessBlockedNotice(Context context) {

        this.context = context;

        this.helper = new BusinessStore();

        // The context must be an Activity; the inflated notice replaces its content view.
        Activity activity = (Activity) context;

        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_business_unlocked_notice,

                null, false);

        // missingId holds the ID being looked up, so the exception at the end names the first missing
        // view.
        int missingId = R.id.btnBusinessContent;

        MaterialTextView button = inflate.findViewById(missingId);

        if (button != null) {

            missingId = R.id.txtBusinessBlockedDescription;

            MaterialTextView description = inflate.findViewById(missingId);

            if (description != null) {

                missingId = R.id.txtBusinessBlockedTitle;

                MaterialTextView title = inflate.findViewById(missingId);

                if (title != null) {

                    // The layout root must be a CircularRevealLinearLayout, or this cast throws.
                    CircularRevealLinearLayout root = (CircularRevealLinearLayout) inflate;

                    this.noticeBinding = new NoticeLayout(root, button,
                            description, title);

                    activity.setContentView(root);

                    TextView textView;

                    int textId;

                    // There are three cases, checked in the same order as
                    // BusinessUnlockedClickListener. More than one business gives "change", fewer
                    // than 3 businesses give "new", and anything else gives "support". Keep both in
                    // step, or the button text will not match where the button leads.
                    if (BAAD.businessConfig.getBusinessModels(context).size() > 1) {

                        textView = this.noticeBinding.title;

                        textId = R.string.primary_business_blocked_change_title;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.description;

                        textId = R.string.primary_business_blocked_change_description;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.button;

                        textId = R.string.primary_business_blocked_change_btn;

                    } else if (BAAD.businessConfig.getBusinessModels(context).size() < 3) {

                        textView = this.noticeBinding.title;

                        textId = R.string.primary_business_blocked_new_title;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.description;

                        textId = R.string.primary_business_blocked_new_description;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.button;

                        textId = R.string.primary_business_blocked_new_btn;

                    } else {

                        textView = this.noticeBinding.title;

                        textId = R.string.primary_business_blocked_support_title;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.description;

                        textId = R.string.primary_business_blocked_support_description;

                        textView.setText(context.getString(textId));

                        textView = this.noticeBinding.button;

                        textId = R.string.primary_business_blocked_support_btn;
                    }

                    // Every branch leaves the button in textView and its label ID in textId, so the
                    // label is set once here. The click listener is then attached.
                    textView.setText(context.getString(textId));

                    this.noticeBinding.button.setOnClickListener(new BusinessUnlockedClickListener(this, context));

                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId is that view's ID.
        String resourceName = inflate.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
