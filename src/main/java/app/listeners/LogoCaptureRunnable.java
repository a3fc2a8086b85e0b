/*
 * Renders the logo layout of the set-logo screen into a bitmap, encodes it as a Base64 PNG and
 * stores it under tempBusinessLogo in the temporary business preferences. It then finishes the
 * activity held by the capture callback rather than the activity field.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BASetLogoActivity;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import java.io.ByteArrayOutputStream;

public final class LogoCaptureRunnable implements Runnable {

    public final BASetLogoActivity.CaptureCallback parent;
    public final BASetLogoActivity activity;

    public LogoCaptureRunnable(BASetLogoActivity.CaptureCallback parent, BASetLogoActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap tempBitmap = null;
        CircularRevealRelativeLayout relativeLayout = activity.binding.logoLayout;
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 500 by 500 layout needs 1,000,000 bytes
            // before compression. createBitmap throws for a zero width or height, so the layout
            // must already be laid out when this runs.
            Bitmap bitmap = Bitmap.createBitmap(
                    relativeLayout.getWidth(),
                    relativeLayout.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            relativeLayout.draw(canvas);

            Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            tempBitmap = ((BitmapDrawable) drawable).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = tempBitmap;

        // The parent's owner is what gets finished, not the activity field.
        Activity owner = parent.owner;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Base64.DEFAULT wraps its output with line breaks, and these stay in the stored string.
        String logo = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

        SharedPreferences.Editor editor = BAAD.tempBusinessConfig.preferences.edit();
        editor.putString("tempBusinessLogo", logo);
        editor.apply();
        owner.finish();
    }
}
