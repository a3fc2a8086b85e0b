/*
 * Keeps only the title text view; the root layout passed to the constructor is dropped.
 */
package app.net;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TitleHolder {
    public final MaterialTextView title;

    public TitleHolder(CircularRevealRelativeLayout root, MaterialTextView title) {
        this.title = title;
    }
}
