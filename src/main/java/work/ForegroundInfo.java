/*
 * Immutable value pairing a notification with its id and foreground service type. Two instances
 * are equal when all three match, and the notification is compared by its own equals.
 */
package work;

import android.app.Notification;

public final class ForegroundInfo {

    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(
            int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) {
            return false;
        }

        if (foregroundServiceType != that.foregroundServiceType) {
            return false;
        }

        return notification.equals(that.notification);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, in the usual 31-multiplier chain, so equal
        // values give equal hashes.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The labels use m-prefixed names that differ from the field names.
        return "ForegroundInfo{"
                + "mNotificationId="
                + notificationId
                + ", mForegroundServiceType="
                + foregroundServiceType
                + ", mNotification="
                + notification
                + '}';
    }
}
