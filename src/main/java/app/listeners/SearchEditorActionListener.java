package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BABusinessCategoryActivity activity;

    public SearchEditorActionListener(BABusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BABusinessCategoryActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // 3 is the IME search action
        if (actionId == 3) {
            // Returning true consumes the search action. Any other action returns false and keeps
            // default handling.
            activity.searchCategories();
            return true;
        }
        return false;
    }
}
