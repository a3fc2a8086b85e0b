package app.data;

import android.content.Context;

public final class BusinessThemeSyncLauncher implements Runnable {
    public final Context context;
    public final ThemeSyncActivity owner;

    public BusinessThemeSyncLauncher(ThemeSyncActivity owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        ThemeSyncActivity.BusinessThemeTask businessThemeTask = owner.new BusinessThemeTask(context);
        // Start the worker only once
        if (owner.businessThemeThread == null) {
            owner.businessThemeThread = new Thread(businessThemeTask);
            owner.businessThemeThread.start();
        }
    }
}
