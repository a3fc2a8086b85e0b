/*
 * Starts a category search when the keyboard's search action is pressed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BABusinessCategoryActivity activity;

    public SearchEditorActionListener(BABusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchCategories();
            // Returning true consumes the search action. Other actions return false, so the
            // field's default handling still runs.
            return true;
        }
        return false;
    }
}
