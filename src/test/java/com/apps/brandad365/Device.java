package com.apps.brandad365;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import host.MediaProvider;

/**
 * Test helper: sets the Robolectric host up as a device is. The public folders (DCIM, Pictures)
 * lie inside the shared storage folder, as the FileProvider's external-path expects, and the
 * media provider stand-in (stubs/java/host) answers MediaStore's authority.
 */
public final class Device {

    public static void setUp() throws IOException {
        // One storage folder for every test, emptied first: the FileProvider keeps the roots it
        // first saw for the rest of the process, as on a device.
        Path storage = Paths.get("target", "device", "storage").toAbsolutePath();
        if (Files.exists(storage)) {
            try (Stream<Path> files = Files.walk(storage)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A w x h PNG of one colour, written to folder (made when missing) as a camera or the app would. */
    public static File picture(File folder, String name, int w, int h, int colour) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
