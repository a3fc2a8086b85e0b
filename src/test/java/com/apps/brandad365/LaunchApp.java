package com.apps.brandad365;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" under Robolectric: resolves the LAUNCHER activity from the manifest, launches it,
 * prints its view tree and saves target/launch/<Activity>.png.
 * Not part of the normal test run (excluded in the surefire configuration); run it with
 *   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Device.setUp();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());

        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Screens.capture(root);
            File png = Screens.writePng(bitmap, new File("target/launch/" + cls.getSimpleName() + ".png"));
            System.out.println("Application : " + context.getClass().getName());
            System.out.println("Launched    : " + cls.getName() + " (title \"" + activity.getTitle() + "\")");
            System.out.println("Screenshot  : " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x"
                    + bitmap.getHeight() + ", " + Screens.distinctColors(bitmap) + " colours)");
            System.out.println("View tree   :");
            System.out.print(Screens.dump(root));
        }
    }
}
