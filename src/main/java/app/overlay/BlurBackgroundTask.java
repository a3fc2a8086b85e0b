/*
 * Looks up the overlay's stored bitmap on a background task, optionally blurs it with the
 * RenderScript intrinsic blur, and posts the result to the main thread, where a DispatchRunnable
 * of kind 0 sets it as the activity window's background. A missing bitmap does nothing at all.
 * Disabled blur, an out-of-range radius or a runtime failure during blurring each fall back to
 * posting the unblurred bitmap.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.Map;

import config.OverlayOptions;
import config.Registry;
import helper.BackgroundTask;
import helper.BitmapStore;
import helper.MainThreadUtil;

public final class BlurBackgroundTask extends BackgroundTask {
    public final BaseOverlay overlay;

    public BlurBackgroundTask(BaseOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void execute() {
        Registry registry = Registry.instance;
        BitmapStore bitmapStore = registry.bitmapStore;
        Integer key = this.overlay.info.options.bitmapKey;
        Bitmap bitmap = (Bitmap) ((Map) bitmapStore.bitmaps).get(key);
        if (bitmap != null) {
            Context context = this.overlay.activity;
            OverlayOptions options = this.overlay.info.options;
            boolean blurEnabled = options.blurEnabled;
            float radius = options.blurRadius;
            // ScriptIntrinsicBlur only accepts radii above 0 and up to 25, so a radius of 0 or 30
            // takes this path and shows the original bitmap.
            if (!blurEnabled || radius <= 0.0f || radius > 25.0f) {
                MainThreadUtil.handler.post(new DispatchRunnable(this, new BitmapDrawable(context.getResources(), bitmap), 0));
                return;
            }
            try {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                // Blur output target; ARGB_8888 matches the four-channel U8_4 element the blur
                // script is created with.
                Bitmap blurred = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
                RenderScript script = RenderScript.create(context);
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                Allocation input = Allocation.createFromBitmap(script, scaled);
                Allocation output = Allocation.createFromBitmap(script, blurred);
                blur.setRadius(radius);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(blurred);
                script.destroy();
                MainThreadUtil.handler.post(new DispatchRunnable(this, new BitmapDrawable(context.getResources(), blurred), 0));
            } catch (RuntimeException e) {
                MainThreadUtil.handler.post(new DispatchRunnable(this, new BitmapDrawable(context.getResources(), bitmap), 0));
            }
        }
    }
}
