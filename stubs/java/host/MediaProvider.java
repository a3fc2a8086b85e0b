// Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric does
// not have: only what the app calls. Its rows are the files under the shared storage folder, read
// afresh on each call into an in-memory table, so a query runs the app's own selection, arguments
// and order (the gallery's picture queries), and a delete by _data removes the matching files.
// The tests and the start command register it as the system would (Robolectric.setupContentProvider).
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;

public final class MediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /** An in-memory table of every file under the shared storage folder. */
    private static SQLiteDatabase scan() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, _size INTEGER, datetaken INTEGER, date_added INTEGER, mime_type TEXT)");
        add(db, Environment.getExternalStorageDirectory());
        return db;
    }

    private static void add(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                add(db, file);
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", file.getName());
            row.put("bucket_id", dir.getAbsolutePath().hashCode());
            row.put("bucket_display_name", dir.getName());
            row.put("_size", file.length());
            row.put("datetaken", file.lastModified());
            row.put("date_added", file.lastModified() / 1000);
            row.put("mime_type", URLConnection.guessContentTypeFromName(file.getName()));
            db.insert("files", null, row);
        }
    }

    /** The pictures' table (images/media) holds only images; the files' table holds all. */
    private static String where(Uri uri, String selection) {
        if (!uri.getPathSegments().contains("images")) return selection;
        String images = "mime_type LIKE 'image/%'";
        return selection == null ? images : images + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return scan().query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = scan();
        int deleted = 0;
        try (Cursor rows = db.query("files", new String[]{MediaStore.MediaColumns.DATA}, where(uri, selection), selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                if (new File(rows.getString(0)).delete()) deleted++;
            }
        }
        db.close();
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the app inserts no media rows");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app updates no media rows");
    }
}
