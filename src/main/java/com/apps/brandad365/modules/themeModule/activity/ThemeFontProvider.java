/*
 * Supplies Lottie with typefaces read from font files under a directory given at construction.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.graphics.Typeface;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import com.airbnb.lottie.FontAssetDelegate;

public final class ThemeFontProvider extends FontAssetDelegate {
    public final String fontDir;


    public ThemeFontProvider(String fontDir) {
        this.fontDir = fontDir;
    }

    @Override
    public final Typeface fetchFont(String fontName) {

        // Two Base64 constants are decoded on every call. The path is fontDir, then the first
        // piece, the font name and the second piece, joined with no separator added.
        byte[] prefixBytes = Base64.decode("L2ZvbnRzLw==", Base64.DEFAULT);
        String prefix = new String(prefixBytes, StandardCharsets.UTF_8);
        byte[] suffixBytes = Base64.decode("LnR0Zg==", Base64.DEFAULT);
        String suffix = new String(suffixBytes, StandardCharsets.UTF_8);

        return Typeface.createFromFile(this.fontDir + prefix + fontName + suffix);
    }
}
