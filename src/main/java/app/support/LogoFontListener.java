package app.support;

import adapters.FontAdapter;

/**
 * The text-logo font list's listener: it only keeps the text-logo screen, which a font tap reads
 * back.
 */
public final class LogoFontListener implements FontAdapter.FontSelectListener {
    public final Object activity;

    public LogoFontListener(Object activity) {
        this.activity = activity;
    }
}
