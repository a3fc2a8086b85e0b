/*
 * Process-wide singleton that tracks whether the app is in the foreground. setForeground acts only
 * on a real change. Once initialized, it pushes a state string to the view of every active session
 * whose view is still referenced. When a delegate is set, it starts ViewWalker for one state; for
 * the other it removes the pending tick and clears the handler.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.util.Objects;

public final class ForegroundState {

    @SuppressLint("StaticFieldLeak")
    public static final ForegroundState INSTANCE = new ForegroundState();

    public static void setForeground(ForegroundState foregroundState, boolean state) {
        if (foregroundState.foreground != state) {
            foregroundState.foreground = state;
            // Before initialization the flag still changes, but no session or walker is told.
            if (foregroundState.initialized) {
                foregroundState.notifyListeners();

                if (foregroundState.delegate != null) {
                    if (!foregroundState.foreground) {
                        ViewWalker.INSTANCE.start();
                    } else {
                        Objects.requireNonNull(ViewWalker.INSTANCE);
                        Handler handler = ViewWalker.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ViewWalker.tickRunnable);
                            ViewWalker.handler = null;
                        }
                    }
                }
            }
        }
    }

    public boolean foreground;
    public AppLifecycle lifecycle;
    public boolean initialized;
    public StateDelegate delegate;
    public Context context;

    public final void notifyListeners() {
        final boolean foreground = this.foreground;

        final Iterable<AdSession> sessions = SessionRegistry.INSTANCE.getActiveSessions();
        for (AdSession session : sessions) {
            final SessionView view = session.sessionView;
            // Sessions whose referenced view is gone are skipped.
            if ((view.ref.get() != null)) {
                final String s = foreground ? "backgrounded" : "foregrounded";
                ScriptBridge.INSTANCE.callMethod(view.getView(), "setState", s);
            }
        }
    }
}
