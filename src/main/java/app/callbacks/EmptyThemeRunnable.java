package app.callbacks;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

/**
 * Its only work is reading BAThemeCreateActivity.editedText.
 */
public final class EmptyThemeRunnable implements java.lang.Runnable {

    public static final EmptyThemeRunnable instance = new EmptyThemeRunnable();

    @Override
    public final void run() {
        String unused = BAThemeCreateActivity.editedText;
    }
}
