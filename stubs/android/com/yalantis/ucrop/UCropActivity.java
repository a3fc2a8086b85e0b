/*
 * Stand-in for uCrop's UCropActivity (com.yalantis:ucrop; see UCrop for why the served one cannot
 * run here). It has no crop frame to drag: it keeps the whole picture, scales it down to fit the
 * EXTRA_MAX_SIZE_X/Y box (keeping its aspect ratio), writes it as PNG (transparency kept) to
 * EXTRA_OUTPUT_URI (a file uri, as uCrop wants it) and returns RESULT_OK with the output uri, its aspect ratio (width / height) and
 * size, as uCrop does. A picture that cannot be read or written ends with UCrop.RESULT_ERROR and the
 * error under EXTRA_ERROR.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        Uri input = data.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int maxX = data.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = data.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        try {
            if (input == null || output == null) {
                throw new IOException("Both input and output Uri must be specified");
            }
            Bitmap bitmap;
            try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath())
                    : getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Could not decode the picture " + input);
            }
            float scale = 1f;
            if (maxX > 0 && bitmap.getWidth() > maxX) scale = Math.min(scale, (float) maxX / bitmap.getWidth());
            if (maxY > 0 && bitmap.getHeight() > maxY) scale = Math.min(scale, (float) maxY / bitmap.getHeight());
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            // As in uCrop, the output is a file.
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Could not write the picture to " + output);
                }
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) bitmap.getWidth() / bitmap.getHeight())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight()));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
