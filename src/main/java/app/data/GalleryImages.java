/*
 * At construction, queries the MediaStore for images on shared external storage, newest first by
 * date taken, and fills two parallel lists: file paths, and PhotoItem objects pairing album name
 * with path. The query runs on the calling thread, and errors are logged, never thrown.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.gallery.PhotoItem;

public final class GalleryImages {

    public Context context;
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<PhotoItem> images = new ArrayList<>();

    public GalleryImages(Context context) {
        this.context = context;
        paths.clear();
        // A null projection returns every column; the sort puts the latest DATE_TAKEN first.
        Cursor cursor = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        try {
            // If the query returns null, moveToFirst throws NullPointerException, which the outer
            // catch logs, leaving both lists empty.
            if (cursor.moveToFirst()) {
                String album, path;
                int albumColumn, pathColumn;
                try {
                    albumColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    // DATA holds the file path; getColumnIndex gives -1 for a missing column, so
                    // getString then throws inside the per-row catch.
                    pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    do {
                        try {
                            album = cursor.getString(albumColumn);
                            path = cursor.getString(pathColumn);
                            // Both values are read before anything is added, so a row that fails
                            // in getString adds to neither list.
                            paths.add(path);
                            images.add(new PhotoItem(album, path));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
