/*
 * Watches the category search field. Each text change schedules a check that runs 300 ms later
 * with the changed text.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

public final class CategorySearchWatcher implements TextWatcher {
    public final BABusinessCategoryActivity activity;

    public CategorySearchWatcher(BABusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke posts its own runnable and none are cancelled, so several checks can run
        // in a row. Handler() posts to the looper of the calling thread.
        new Handler().postDelayed(new DeferredActionRunnable(this, s, 0), 300L);
    }
}
