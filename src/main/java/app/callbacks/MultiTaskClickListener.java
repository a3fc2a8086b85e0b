package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;

import app.data.BaseActivity;

/**
 * Click jobs chosen by kind. target is cast to a different type for each kind, so a mismatch
 * throws ClassCastException. The merged class's other kind was Facebook SDK login work, which is
 * not part of the app.
 */
public final class MultiTaskClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiTaskClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                // Kind 0 only dismisses the dialog.
                dialog.dismiss();
                break;
            case 1: {
                    BaseActivity activity = (BaseActivity) target;
                    // Kind 1 opens BAWaitActivity and finishes this activity, so Back does not
                    // return here.
                    activity.startActivity(new Intent(activity, BAWaitActivity.class));
                    activity.finish();
                    break;
                }
            default: {
                    break;
                }
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                    // Any other kind calls D0() on the k_2 instance after a null check.
                    com.facebook.login.k_2 fragment = (com.facebook.login.k_2) target;
                    com.facebook.login.k_2.a_2 companion = com.facebook.login.k_2.R0;
                    ActivityUtils.checkParameterNotNull(fragment, "this$0");
                    fragment.D0();
 */
