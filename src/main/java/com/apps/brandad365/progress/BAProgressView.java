package com.apps.brandad365.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The editors' download progress: a spinning progress bar shown while a theme is downloaded and
 * opened.
 */
public class BAProgressView extends ProgressBar {

    public BAProgressView(Context context) {
        super(context);
    }

    public BAProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
