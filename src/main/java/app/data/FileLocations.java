/*
 * Central helper for on-disk locations and raw file reads. A lazily created shared instance hands
 * out hidden cache subfolders, each made on first request, and chooses public output folders for
 * posts and stories, falling back when a folder cannot be created. It also decodes files whose
 * bytes were stored with a fixed offset, loads bitmaps from paths, and decrypts Base64 AES-CBC
 * text with a key and IV both derived by hashing a shared secret.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileLocations {

    public static FileLocations instance;

    public static FileLocations getInstance() {
        // Created on the first call and reused after that; the class keeps no other state.
        if (instance == null) instance = new FileLocations();
        return instance;
    }

    public static String decryptString(String secretKey, String textToDecrypt) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64 is decoded before any key work, so malformed input fails here with
        // IllegalArgumentException.
        byte[] encryptedData = Base64.decode(textToDecrypt.getBytes("UTF-8"), Base64.DEFAULT);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(secretKey.getBytes());
        // The 16-byte MD5 digest of the secret becomes the IV, matching the 16-byte AES block that
        // CBC needs.
        byte[] digest = md5.digest();
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(secretKey.getBytes());
        // The 32-byte SHA-256 digest of the same secret becomes the key, so AES runs with a
        // 256-bit key.
        byte[] digest2 = sha256.digest();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(digest);
        SecretKeySpec secretKeySpec = new SecretKeySpec(digest2, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        // A wrong secret usually surfaces here as BadPaddingException when the PKCS5 padding does
        // not check out.
        byte[] decrypted = cipher.doFinal(encryptedData);
        return new String(decrypted, "UTF-8");
    }

    public final File getTempDir(Context context) {
        // The dot prefix makes the folder a hidden entry inside the app cache, which the system
        // may clear when space runs low.
        File file = new File(context.getCacheDir(), ".temp");
        if (!file.exists()) {
            // The mkdirs result is ignored; the File is returned even if creation failed.
            file.mkdirs();
        }
        return file;
    }

    public final InputStream readDecryptedFile(String path) {
        // The file stream is closed on every path, but the result is buffered fully in memory, so
        // it stays readable after the close.
        try (InputStream fileInputStream = new FileInputStream(new File(path))) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count;
            // Reads in 1024-byte chunks and shifts only the first count bytes, so a short final
            // read carries no stale bytes; byte arithmetic wraps, e.g. a stored 0x80 becomes 0x0D.
            while ((count = fileInputStream.read(data)) != -1) {
                // stored bytes are shifted by 115
                for (int i = 0; i < count; i++)
                    data[i] -= (byte) 115;
                bos.write(data, 0, count);
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            bos.close();
            return bis;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    public final Bitmap loadBitmap(String path) {
        try (FileInputStream inputStream = new FileInputStream(path)) {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // decodeStream returns null for data it cannot decode; the file is closed only after
            // decoding ends.
            return BitmapFactory.decodeStream(bufferedInputStream);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as getTempDir with a different hidden folder, as are the four methods below.
     */
    public final File getZipDir(Context context) {
        File file = new File(context.getCacheDir(), ".zip");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File getLogoDir(Context context) {
        File file = new File(context.getCacheDir(), ".logo");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File getEditDir(Context context) {
        File file = new File(context.getCacheDir(), ".edit");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File getNewDir(Context context) {
        File file = new File(context.getCacheDir(), ".new");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File getImagesDir(Context context) {
        File file = new File(context.getCacheDir(), ".images");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final File getWatermarkDir(Context context) {
        File file = new File(context.getCacheDir(), ".watermark");
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public final String getPostPath(Context context) {
        String path;
        // Android 11 (API 30) and later use a subfolder of the public DCIM directory; older
        // versions use a folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "BrandAd365" + File.separator + "Post"; // android 11 and above
        } else {
            path = Environment.getExternalStorageDirectory() + "/BrandAd365/Post"; // android 10 and below
        }
        File file = new File(path);
        // exists() is checked first because mkdirs() returns false for a folder that already
        // exists.
        if (file.exists() || file.mkdirs()) {
            return path;
        }

        // String.valueOf turns a null from getExternalFilesDir into the text "null" rather than a
        // null reference.
        path = String.valueOf(context.getExternalFilesDir("BrandAd365"));
        file = new File(path);
        if (file.exists() || file.mkdirs()) {
            return path;
        }

        // Last resort, returned without checking or creating the folder, so callers may still need
        // to create it.
        path = Environment.getExternalStorageDirectory() + "/Android/Data/com.apps.brandad365/files/Post";
        return path;
    }

    public final String getStoriesPath(Context context) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // android 11 and above
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "BrandAd365" + File.separator + "Stories";
        } else {
            path = Environment.getExternalStorageDirectory() + "/BrandAd365/Stories"; // android 10 and below
        }
        File file = new File(path);
        if (file.exists() || file.mkdirs()) {
            return path;
        }

        // This fallback is the same folder getPostPath uses, so stories and posts share it when
        // the public folder cannot be made.
        path = String.valueOf(context.getExternalFilesDir("BrandAd365"));
        file = new File(path);
        if (file.exists() || file.mkdirs()) {
            return path;
        }

        path = Environment.getExternalStorageDirectory() + "/Android/Data/com.apps.brandad365/files/Stories";
        return path;
    }
}
