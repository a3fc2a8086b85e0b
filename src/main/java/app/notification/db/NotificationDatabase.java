package app.notification.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.NotificationItem;

/**
 * The push messages received so far, kept on the device (table notifications). The messaging
 * service writes the rows; the notification screen lists them and marks them read.
 */
public final class NotificationDatabase extends SQLiteOpenHelper {

    public NotificationDatabase(Context context) {
        super(context, "BANotifications.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT, url TEXT, "
                + "image TEXT, time TEXT, date TEXT, status INTEGER DEFAULT 0)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notifications");
        onCreate(db);
    }

    /**
     * All rows, oldest first.
     */
    public final ArrayList<NotificationItem> getNotifications() {
        ArrayList<NotificationItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("notifications", null, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                items.add(new NotificationItem(
                        cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image")),
                        cursor.getString(cursor.getColumnIndexOrThrow("time")),
                        cursor.getString(cursor.getColumnIndexOrThrow("date")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("status"))));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public final void markAsRead(long id) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        SQLiteDatabase db = getWritableDatabase();
        db.update("notifications", values, "_id=?", new String[]{String.valueOf(id)});
    }
}
