package com.apps.brandad365;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.Pair;

import com.apps.brandad365.admanager.BAAD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.FileLocations;
import app.data.ThemeDatabase;
import locale.LocaleHelper;

/** The rules of the app's base data: prefs, the theme database and the theme files. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ThemeDatabase.database = null;
    }

    @Test
    public void selectedFramesOfAnOlderVersionAreDroppedThenKept() {
        BAAD.appPrefs.prefs.edit().putString("SelectedFrames", "[{\"first\":1,\"second\":2}]").commit();
        assertTrue(BAAD.appPrefs.getSelectedFrames().isEmpty());

        BAAD.appPrefs.setSelectedFrames(Arrays.asList(new Pair<>(3, 4), new Pair<>(5, 6)));
        List<Pair<Integer, Integer>> frames = BAAD.appPrefs.getSelectedFrames();
        assertEquals(2, frames.size());
        assertEquals(Integer.valueOf(5), frames.get(1).first);
        assertNull(BAAD.appPrefs.getSubscriptionPlans(context));
    }

    @Test
    public void chosenLanguageDrivesTheLocaleOfScreens() {
        assertEquals(context, LocaleHelper.wrap(context));
        BAAD.userConfig.setUserLanguage("hi");
        assertEquals("hi", LocaleHelper.wrap(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void themeDatabaseKeepsColumnsAndFiltersBySubCategory() {
        ThemeDatabase themeDatabase = new ThemeDatabase(context);
        themeDatabase.insertStoryTheme(7, 2, "Diwali", "thumb.png", "", "", "bundle.zip", "false", "false",
                "1080x1920", "footer", "true", "false", "false", "true", "story");
        try (Cursor story = ThemeDatabase.database.rawQuery("select * from story_theme", null)) {
            assertTrue(story.moveToFirst());
            assertEquals("Diwali", story.getString(story.getColumnIndexOrThrow("theme_name")));
            assertEquals("true", story.getString(story.getColumnIndexOrThrow("is_premium")));
        }
        ThemeDatabase.database.execSQL("insert into regular_theme(theme_id,sub_category_id,theme_name) values(1,4,'a'),(2,5,'b'),(3,4,'c')");
        try (Cursor regular = themeDatabase.getRegularThemes(4)) {
            assertEquals(2, regular.getCount());
        }
    }

    @Test
    public void themeFilesAreDecodedFromTheirStoredForm() throws Exception {
        byte[] image = {0, 1, 2, (byte) 200, (byte) 255};
        byte[] stored = new byte[image.length];
        for (int i = 0; i < image.length; i++) stored[i] = (byte) (image[i] + 115);
        File file = new File(context.getCacheDir(), "theme.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(stored);
        }
        try (InputStream in = FileLocations.getInstance().readDecryptedFile(file.getPath())) {
            assertArrayEquals(image, in.readAllBytes());
        }

        String secret = "template-key";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes()), "AES"),
                new IvParameterSpec(MessageDigest.getInstance("MD5").digest(secret.getBytes())));
        String sealed = Base64.encodeToString(cipher.doFinal("{\"text\":\"Sale\"}".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("{\"text\":\"Sale\"}", FileLocations.decryptString(secret, sealed));
    }

    @Test
    public void savedPostsGoUnderTheAppFolderOfDcim() {
        String path = FileLocations.getInstance().getPostPath(context);
        assertTrue(path, path.endsWith("BrandAd365/Post") || path.endsWith("BrandAd365"));
        assertTrue(new File(path).isDirectory());
    }
}
