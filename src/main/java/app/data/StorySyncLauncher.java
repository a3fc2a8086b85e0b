package app.data;

import android.content.Context;

public final class StorySyncLauncher implements Runnable {
    public final Context context;
    public final ThemeSyncActivity owner;

    public StorySyncLauncher(ThemeSyncActivity owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        ThemeSyncActivity.StoryThemeTask storyThemeTask = owner.new StoryThemeTask(context);
        // Start the worker only once
        if (owner.storyThread == null) {
            owner.storyThread = new Thread(storyThemeTask);
            owner.storyThread.start();
        }
    }
}
