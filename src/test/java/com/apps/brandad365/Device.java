package com.apps.brandad365;

import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import host.MediaProvider;

/**
 * Test helper: sets the Robolectric host up as a device is. The public folders (DCIM, Pictures)
 * lie inside the shared storage folder, as the FileProvider's external-path expects, and the
 * media provider stand-in (stubs/java/host) answers MediaStore's authority.
 */
public final class Device {

    public static void setUp() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }
}
