package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drives the start chain from the welcome screen as a person would, against the stand-in: it types
 * the seeded mobile 9000000001 and the code the stand-in sent, and follows each screen the app
 * opens until the dashboard, which it prints and saves to target/launch/chain-dashboard.png.
 * Not part of the normal test run; run it with  mvn -q test -Dtest=RunChain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunChain {

    private static Activity follow(Activity from) throws Exception {
        StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opened      : " + cls.getSimpleName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void welcomeToDashboard() throws Exception {
        Device.setUp();
        StandIn.ensureRunning();
        String mobile = "9000000001";
        Activity screen = Robolectric.buildActivity(BAWelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BAWelcomeActivity.WELCOME_DELAY));
        screen = follow(follow(screen));

        BALoginActivity login = (BALoginActivity) screen;
        login.binding.mobileInput.setText(mobile);
        login.binding.btnLogin.performClick();
        StandIn.waitFor(() -> login.binding.otpInput.getVisibility() == View.VISIBLE);
        login.binding.otpInput.setText(StandIn.lastCode(mobile));
        login.binding.btnLogin.performClick();

        screen = follow(follow(login));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        BAMainActivity main = (BAMainActivity) follow(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Asha Sweets", main.binding.businessName.getText().toString());

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Screens.capture(root);
        File png = Screens.writePng(bitmap, new File("target/launch/chain-dashboard.png"));
        System.out.println("Dashboard   : " + main.binding.businessName.getText() + " / " + main.binding.profileMobile.getText());
        System.out.println("Screenshot  : " + png.getAbsolutePath());
        System.out.print(Screens.dump(root));
    }
}
