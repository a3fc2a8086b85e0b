package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import work.LogUtil;

import workimpl.WorkManagerInstance;

import workmodel.Preference;
import workmodel.PreferenceDao;
import workmodel.PreferenceDaoImpl;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDaoImpl;

import workutils.IdGenerator;

/**
 * Schedules and cancels exact alarms keyed by a per-work-spec system id, which is also the
 * PendingIntent request code.
 */
public final class AlarmUtils {

    public static final String TAG = LogUtil.tagWithPrefix("Alarms");

    /**
     * Schedules an exact alarm for a work spec. An existing alarm of the work spec is cancelled
     * and set again with its stored id; otherwise a new id is allocated and stored.
     *
     * @param context      The application {@link Context}
     * @param workManager  The instance of {@link WorkManagerInstance}
     * @param workSpecId   The id of the work spec that needs to be scheduled
     * @param triggerAt    The trigger time in milliseconds.
     */
    public static void setAlarm(
            Context context,
            WorkManagerInstance workManager,
            String workSpecId,
            long triggerAt) {

        final WorkDatabase workDatabase = workManager.database;
        final SystemIdInfoDaoImpl alarmDao = (SystemIdInfoDaoImpl) workDatabase.systemIdInfoDao();
        SystemIdInfo alarm = alarmDao.getSystemIdInfo(workSpecId);

        // A stored id is reused, so each work spec keeps one alarm; the old alarm is cancelled
        // before the new trigger time is set.
        if (alarm != null) {
            int alarmId = alarm.systemId;
            cancelAlarm(context, workSpecId, alarmId);
            scheduleExact(context, workSpecId, alarmId, triggerAt);
        } else {
            int alarmId;
            // Takes the stored next id and advances it, wrapping to 0 after Integer.MAX_VALUE.
            synchronized (IdGenerator.class) {
                // The class lock serialises callers in this process, and the transaction keeps the
                // read and the increment together in the database.
                workDatabase.beginTransaction();
                try {
                    Long storedId = ((PreferenceDaoImpl) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
                    // With no stored value the first id is 0; e.g. a stored 41 gives id 41 and
                    // stores 42.
                    alarmId = storedId != null ? storedId.intValue() : 0;
                    int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    ((PreferenceDaoImpl) preferenceDao).insertPreference(new Preference("next_alarm_manager_id", nextId));
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            SystemIdInfo alarmToStore = new SystemIdInfo(workSpecId, alarmId);
            alarmDao.insertSystemIdInfo(alarmToStore);
            scheduleExact(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling never
     * creates one. A match needs the same request code and an equal intent.
     */
    public static void cancelAlarm(
            Context context,
            String workSpecId,
            int alarmId
    ) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancel existing alarms is one exists.
        PendingIntent existingIntent = PendingIntent.getService(
                context,
                alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if ((existingIntent != null && alarmManager != null)) {
            LogUtil.get()
                    .debug(TAG,
                            String.format(
                                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                                    workSpecId,
                                    alarmId));

            alarmManager.cancel(existingIntent);
        }
    }

    /**
     * RTC_WAKEUP reads triggerAt as wall-clock milliseconds and wakes the device;
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new intent's extras.
     */
    public static void scheduleExact(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {

        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent intent = PendingIntent.getService(
                context,
                alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Without an AlarmManager the alarm is silently not set.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, intent);
        }

    }
}
