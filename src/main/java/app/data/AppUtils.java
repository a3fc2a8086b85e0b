/*
 * Static helpers for an Android app: turning dp text into pixels, closing streams, copying a
 * picture from a content URI into a rotated PNG file, showing progress dialogs and toasts,
 * resolving a URI to a file path, checking a size limit, and opening share and store screens.
 * State lives in static fields that every caller shares. The constructor sets appContext, which
 * showToast and the output folder in saveScaledImage read, so an AppUtils must be built first. A
 * show call stores the dialog that dismissProgressDialog later closes. saveScaledImage calls
 * getFilePathFromUri to read the EXIF orientation, and it calls the close helpers after each
 * decode.
 */
package app.data;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import imaging.SampleSizeCalculator;

public final class AppUtils {
    /**
     * Set only by the constructor and replaced by each new instance, so it stays null until one is
     * built.
     */
    public static Context appContext;
    /**
     * The last toast shown, kept so that the next showToast can cancel it.
     */
    public static Toast toast;
    /**
     * Holds the dialog from the latest show call. Each show replaces it, so dismissProgressDialog
     * closes only the most recent one and finds null if called before any show.
     */
    public static Dialog progressDialog;
    public AppUtils(Context context) {
        appContext = context;
    }

    /**
     * TrueType file names grouped by family, each family listed by weight from regular to bold.
     */
    public static String[] primaryFontFiles = new String[]{
        "poppins_regular.ttf", "poppins_semi.ttf", "poppins_bold.ttf",
        "inter_regular.ttf", "inter_medium.ttf", "inter_semi.ttf", "inter_bold.ttf",
        "raleway_regular.ttf", "raleway_medium.ttf", "raleway_semi.ttf", "raleway_bold.ttf"
    };
    /**
     * Twenty-two further TrueType file names, one per family, in alphabetical order.
     */
    public static String[] secondaryFontFiles = new String[]{
            "agencyfb_bold.ttf", "anton_regular.ttf","bigshoulderstext_regular.ttf", "caveat_variablefont_wght.ttf",
            "courgette_regular.ttf", "dancingscript_regular.ttf", "dmserifdisplay_regular.ttf", "domine_regular.ttf",
            "hearth_stone.ttf","intertight_regular.ttf","karantina_regular.ttf","lato_regular.ttf","literata_18pt_regular.ttf",
            "mitr_regular.ttf", "oleoscript_regular.ttf","oswald_regular.ttf","playfairdisplay_regular.ttf",
            "reemkufi_regular.ttf", "roboto_regular.ttf","satisfy_regular.ttf","victormono_regular.ttf","worksans_regular.ttf"
    };

    /**
     * The value is in dp, so "16" at density 2.0 gives 32 px, truncated by the
     * cast. Non-numeric or null input logs and returns 0.
     */
    public static int convertStringToSdp(Context context, String stringValue) {
        int intValue = 0;
        try {
            // Integer.parseInt accepts whole numbers only, so "1.5" is also caught below and
            // yields 0. Negative text such as "-4" gives a negative size, -8 at density 2.0.
            intValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(stringValue), context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            Log.e("TAG", "baConvertStringToSdp: " + e.getMessage());
        }
        return intValue;
    }

    /**
     * Closes a stream, doing nothing on null and printing an IOException instead of throwing it.
     * saveScaledImage uses it after each of its two reads.
     */
    public static void closeInputStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Output counterpart of closeInputStream, used in the finally of the PNG write so that a
     * stream that never opened, and is still null, is skipped.
     */
    public static void closeOutputStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null if the URI cannot be opened, holds no picture, decoding runs out of memory, or
     * the copy fails.
     * The output file is overwritten on every call. An imageType other than "image" or "ticket"
     * leaves the path empty, the write fails, and "" is returned.
     */
    public static String saveScaledImage(Context context, Uri imageUri, String imageType) {
        Bitmap bitmap;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into outWidth and outHeight and no
        // pixels are kept. This pass consumes the stream, which is why a second one is opened
        // below.
        BitmapFactory.decodeStream(inputStream, null, options);
        closeInputStream(inputStream);
        // A file that is no picture has no bounds, and no copy is made of it.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        try {
            inputStream = context.getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // The bounds just read are passed in both as the source size inside options and as the
        // requested size.
        options.inSampleSize = SampleSizeCalculator.calculateInSampleSize(options, options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16384];

        try {
            // Four bytes per pixel, so a 1000 x 800 result takes 3,200,000 bytes. Running out of
            // memory is caught and treated like a failed decode.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            closeInputStream(inputStream);
        }

        if (bitmap == null) {
            return null;
        }

        // Each scale factor is the size held in options divided by the decoded bitmap's size, so
        // equal sizes give 1.0 on each axis.
        float scaleX = (float) options.outWidth / (float) bitmap.getWidth();
        float scaleY = (float) options.outHeight / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);

        try {
            // The decoded picture is drawn at (0, 0) over a transparent fill onto a new bitmap of
            // the same size and config, and the matrix is applied to that copy.
            Bitmap bitmapCopy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(bitmapCopy);
            canvas.drawColor(android.graphics.Color.TRANSPARENT);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);

            bitmap = Bitmap.createBitmap(bitmapCopy, 0, 0, bitmapCopy.getWidth(), bitmapCopy.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // getFilePathFromUri supplies the path. If reading it throws an IOException, rotation
            // is skipped and the scaled bitmap is kept.
            ExifInterface exif = new ExifInterface(getFilePathFromUri(context, imageUri));
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            matrix = new Matrix();

            // Only the three rotations turn the bitmap. Any other value, including the
            // default 0 and mirrored orientations, leaves an identity matrix.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0F);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0F);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0F);
            }

            // A 90 or 270 degree turn swaps the sides, so a 400 x 300 bitmap becomes 300 x 400.
            // With the identity matrix the size is unchanged.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String outputImagePath = "";
        FileOutputStream outputStream = null;

        // Each type always writes the same file name in the images folder, and that folder is
        // resolved with appContext rather than the context argument.
        if (imageType.equals("image")) {
            outputImagePath = new File(FileLocations.getInstance().getImagesDir(appContext), "img_0.png").getPath();
        } else if (imageType.equals("ticket")) {
            outputImagePath = new File(FileLocations.getInstance().getImagesDir(appContext), "img_ticket.png").getPath();
        }

        try {
            outputStream = new FileOutputStream(outputImagePath);
            // PNG is lossless, so the quality value 60 has no effect. If the file cannot be
            // opened, the error is printed and the path is still returned.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeOutputStream(outputStream);
        }

        return outputImagePath;
    }

    /**
     * Builds a title-less dialog from dialog_progress with a transparent window background and
     * sets the title font from BAWelcomeActivity.titleTypeface. It stores the dialog in
     * progressDialog and, unlike the blocking version, leaves it cancelable.
     */
    public static void showProgressDialog(Context context, String dialogTitle, String dialogDescription) {
        progressDialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(com.apps.brandad365.R.layout.dialog_progress);

        Window window = progressDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTextView = progressDialog.findViewById(com.apps.brandad365.R.id.progressTitle);
        TextView descriptionTextView = progressDialog.findViewById(com.apps.brandad365.R.id.progressDescription);

        titleTextView.setTypeface( BAWelcomeActivity.titleTypeface );
        titleTextView.setText(dialogTitle);
        descriptionTextView.setText(dialogDescription);

        progressDialog.show();
    }

    /**
     * Same dialog as showProgressDialog, except that back presses and outside touches cannot close
     * it, so it stays up until dismissProgressDialog runs.
     */
    public static void showBlockingProgressDialog(Context context, String dialogTitle, String dialogDescription) {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(com.apps.brandad365.R.layout.dialog_progress);

        Window window = progressDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView titleTextView = progressDialog.findViewById(com.apps.brandad365.R.id.progressTitle);
        TextView descriptionTextView = progressDialog.findViewById(com.apps.brandad365.R.id.progressDescription);

        titleTextView.setTypeface( BAWelcomeActivity.titleTypeface );
        titleTextView.setText(dialogTitle);
        descriptionTextView.setText(dialogDescription);

        progressDialog.show();
    }

    /**
     * Dismisses whichever dialog the last show call stored.
     */
    public static void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Cancelling the previous toast first makes a quick series of messages replace each other
     * instead of queuing.
     */
    public static void showToast(String toastMessage) {
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(appContext, toastMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Resolves a content URI to a storage path by matching its display name and size in the
     * MediaStore files table. It returns "" when the URI yields no row, lacks either value, or no
     * match has a path.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        Uri externalContentUri = MediaStore.Files.getContentUri("external");
        String[] filePathProjection = new String[]{MediaStore.MediaColumns.DATA};

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String fileName = null;
        String fileSize = null;

        if (cursor != null && cursor.getCount() > 0) {
            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            // Only the first row of the URI's query is read.
            cursor.moveToFirst();
            fileName = cursor.getString(nameIndex);
            fileSize = cursor.getString(sizeIndex);
            cursor.close();
        }

        String filePath = "";
        if (fileName != null && fileSize != null) {
            // DATA LIKE '%name' matches any path ending in the name, and the size must also be
            // equal. Example: "cat.jpg" of 2048 bytes gives the arguments "%cat.jpg" and "2048",
            // which match a row for .../DCIM/cat.jpg if that row's size is 2048.
            String selection = MediaStore.MediaColumns.DATA + " LIKE ? AND " + MediaStore.MediaColumns.SIZE + "=?";
            String[] selectionArgs = new String[]{"%" + fileName, fileSize};

            cursor = context.getContentResolver().query(externalContentUri, filePathProjection, selection, selectionArgs, null);

            if (cursor != null && cursor.getCount() > 0) {
                // When several files share the name and size, the first row returned is used.
                cursor.moveToFirst();
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (cursor.getString(dataIndex) != null) {
                    filePath = cursor.getString(dataIndex);
                }

                cursor.close();
            }
        }

        return filePath;
    }

    /**
     * Counts the bytes the stream yields as the file size. The limit is 5 * 1024 * 1024 =
     * 5,242,880 bytes, inclusive. Returns false if the stream cannot be opened.
     */
    public static boolean isFileUnderSizeLimit(Context context, Uri fileUri) {
        boolean isUnderLimit = false;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                long fileSize = 0;
                byte[] buffer = new byte[8192];
                int read;
                // Stops reading once the count is past the limit.
                while (fileSize <= 5 * 1024 * 1024 && (read = inputStream.read(buffer)) != -1) {
                    fileSize += read;
                }
                inputStream.close();
                isUnderLimit = fileSize <= 5 * 1024 * 1024;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isUnderLimit;
    }

    /**
     * Opens the system chooser with a plain-text message made of the app_share string padded by
     * newlines, followed by the store link, with app_name as the subject. Any exception is caught
     * and the call returns with no effect.
     */
    public static void shareApp(Context context) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            String msg = "\n "+ context.getResources().getString(com.apps.brandad365.R.string.app_share) + " \n\n";
            msg = msg + "https://play.google.com/store/apps/details?id=com.apps.brandad365" + "\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            context.startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    public static void openPlayStoreListing(Context context) {
        Uri appPageUri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent appPageIntent = new Intent(Intent.ACTION_VIEW, appPageUri);
        appPageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            context.startActivity(appPageIntent);
        } catch (ActivityNotFoundException exception) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.apps.brandad365")));
        }
    }
}
