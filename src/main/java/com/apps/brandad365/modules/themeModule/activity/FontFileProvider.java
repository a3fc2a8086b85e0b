/*
 * Lottie font delegate that loads each requested font from a file. The path is fontDir, then a
 * fixed decoded segment, the font name, then a fixed decoded suffix, joined by plain
 * concatenation.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.graphics.Typeface;
import android.util.Base64;

import com.airbnb.lottie.FontAssetDelegate;

import java.nio.charset.StandardCharsets;

public final class FontFileProvider extends FontAssetDelegate {
    public final String fontDir;

    public FontFileProvider(String fontDir) { this.fontDir = fontDir; }

    @Override
    public final Typeface fetchFont(String fontName) {
        // Both fixed parts are Base64-decoded again on every call and read as UTF-8 before they
        // are joined into the path.
        byte[] bytes = Base64.decode("L2ZvbnRzLw==", 0);
        byte[] bytes2 = Base64.decode("LnR0Zg==", 0);
        return Typeface.createFromFile(fontDir + new String(bytes, StandardCharsets.UTF_8) + fontName
                + new String(bytes2, StandardCharsets.UTF_8));
    }
}
