/*
 * Starts another ad load from the preloader's source after a failure and after a ready signal. It
 * does so only while a flag enables refreshing, the settings do not suppress it, and a
 * process-wide count of started refreshes is below a flag-set limit. The count and the limit are
 * read together under a shared lock, and the count rises by one for each load started.
 */
package app.core;

import settings.AppSettings;

public final class PeriodicRefresher implements FailureListener, ReadyListener {

    public static final Object LOCK = new Object();
    /**
     * Shared by every instance and guarded by LOCK. The shown code only ever increments it, so
     * once it reaches the limit no further refresh starts.
     */
    public static int pendingCount;

    public final AdPreloader adPool;
    public final AppSettings settings;


    public PeriodicRefresher(AdPreloader adPool, AppSettings settings) {
        this.adPool = adPool;
        this.settings = settings;
    }



    // requests an ad load unless the number of started refreshes has reached the configured limit
    public final void tryRefresh(boolean ignoreRateLimit) {
        // only refresh if the feature flag is enabled
        BooleanFlag enabledFlag = AdFlags.REFRESH_ENABLED;
        FlagStore flags = FlagStore.INSTANCE;
        boolean booleanValue = flags.values.get(enabledFlag).booleanValue();
        if (booleanValue) {
            if (!this.settings.isSuppressed()) {

                Object obj = LOCK;
                int count;
                int limit;
                synchronized (obj) {
                    count = pendingCount;
                    limit = flags.values.get(AdFlags.REFRESH_LIMIT).intValue();
                }
                // With a limit of 3 and a count of 2, one more load starts and the count becomes
                // 3. Every later call then stops here.
                if (count < limit) {
                    // requests the next ad
                    FutureHelpers.addCallback(this.adPool.source.load(), new PreloadCallback(this.adPool, ignoreRateLimit), AdExecutors.DEFAULT);
                    // counts one more started refresh
                    synchronized (obj) {
                        PeriodicRefresher.pendingCount++;
                    }
                }

            }
        }
    }


    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        // After a failure the refresh is retried with false, so PreloadCallback gets
        // ignoreRateLimit = false.
        tryRefresh(false);
    }

    @Override
    public final void onReady() {
        // After a ready signal the refresh passes true as ignoreRateLimit.
        tryRefresh(true);
    }

}
