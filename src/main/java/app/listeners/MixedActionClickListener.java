package app.listeners;

import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.supportModule.activity.BABrowserActivity;

public final class MixedActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MixedActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // actionId fixes the target type: 0 is a BABusinessCategoryActivity and 1 is a
        // BABrowserActivity.
        switch (actionId) {
            case 0:
                BABusinessCategoryActivity activity = (BABusinessCategoryActivity) target;
                activity.searchCategories();
                break;
            case 1:
                BABrowserActivity browserActivity = (BABrowserActivity) target;
                browserActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView textView = delegate.textView;
                if (textView != null) {
                    // The cursor position is read before the swap and restored afterwards. A value
                    // of -1 means no selection, so nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // True when the text is currently masked. The next line then removes the mask;
                    // otherwise it applies one.
                    boolean isPasswordVisible = delegate.textView != null && delegate.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    delegate.textView.setTransformationMethod(isPasswordVisible ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        delegate.textView.setSelection(selectionEnd);
                    }
                    // Runs only when the text view exists, after the transformation has been
                    // switched.
                    delegate.updateToggleState();
                }
 */
