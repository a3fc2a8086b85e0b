package ui.handlers;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.activity.BACategoryActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

/**
 * Runs one of several actions chosen by kind. The target must have the type that the kind expects,
 * or the cast throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    // Selects which action runs on the target
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ((BACategoryActivity)target).onBackPressed(); break;
            case 1: {
                BASplashActivity activity = (BASplashActivity) target;
                activity.startActivity(new Intent(activity, BAWelcomeActivity.class));
                // The splash screen is finished after the launch, so Back does not return to it.
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
            default: {
                ClearTextHandler handler = (ClearTextHandler) target;
                EditText editText = handler.editText;
                // With no EditText, nothing is cleared and refreshState is not called. A null text
                // still leads to a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    handler.refreshState();
                }

}
 */
