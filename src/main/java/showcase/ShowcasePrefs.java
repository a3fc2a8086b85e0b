package showcase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers how far a showcase (a sequence, or a single hint) got: the index of the next hint, or
 * -1 once it is finished.
 */
public final class ShowcasePrefs {
    public static final int SEQUENCE_FINISHED = -1;

    public final SharedPreferences prefs;
    public final String showcaseId;

    public ShowcasePrefs(Context context, String showcaseId) {
        this.prefs = context.getSharedPreferences("showcaseViewPrefs", Context.MODE_PRIVATE);
        this.showcaseId = showcaseId;
    }

    public final int getSequenceStatus() {
        return prefs.getInt("status_" + showcaseId, 0);
    }

    public final void setSequenceStatus(int status) {
        prefs.edit().putInt("status_" + showcaseId, status).apply();
    }

    public final boolean hasFired() {
        return getSequenceStatus() == SEQUENCE_FINISHED;
    }
}
