/*
 * Routes log calls through one shared logger that logcat backs by default, and builds tags with a
 * "WM-" prefix. Callers get the logger from get(), which creates a LogcatLogger at level 3 on
 * first use unless the static field was set earlier.
 */
package work;

import android.util.Log;

public abstract class LogUtil {

    /**
     * Replacing this field before the first get() call changes where all later log calls go.
     */
    public static LogUtil logger = null;

    public LogUtil() {
    }

    /**
     * Tags of 20 or more characters are cut to their first 20, so results are at most 23
     * characters. For example "WorkerFactory" becomes "WM-WorkerFactory".
     */
    public static String tagWithPrefix(String tag) {
        // 23 is only the initial builder capacity and does not limit the length.
        byte maxLength = 23;
        int tagLength = tag.length();
        if(tagLength >= 20) {
            tag = tag.substring(0, 20);
        }

        return new StringBuilder(maxLength).append("WM-").append(tag).toString();
    }

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    /**
     * Synchronized so concurrent first callers share one logger instead of each creating their
     * own.
     */
    public static synchronized LogUtil get() {
        if(logger == null) {
            logger = new LogcatLogger(3);
        }

        return logger;
    }

    public static final class LogcatLogger extends LogUtil {
        public int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public final void debug(String tag, String message, Throwable... throwables) {
            // The levels match android.util.Log priorities: 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR. A
            // message is logged when the set level is at or below that priority. Only the first
            // throwable is passed on and any others are ignored.
            if(this.level <= 3) {
                if(throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }

        }

        @Override
        public final void error(String tag, String message, Throwable... throwables) {
            if(this.level <= 6) {
                if(throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }

        }

        @Override
        public final void info(String tag, String message, Throwable... throwables) {
            if(this.level <= 4) {
                if(throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }

        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            if(this.level <= 5) {
                if(throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }

        }
    }
}
