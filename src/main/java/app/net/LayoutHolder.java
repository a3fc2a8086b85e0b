package app.net;

import android.view.View;
import android.view.ViewGroup;

/**
 * Plain holder: the four references are stored as passed and never reassigned.
 */
public final class LayoutHolder {
    public final ViewGroup container;
    public final View header;
    public final ViewGroup footer;
    public final Object data;

    public LayoutHolder(ViewGroup viewGroup, View view, ViewGroup viewGroup2, Object obj) {
        this.container = viewGroup;
        this.header = view;
        this.footer = viewGroup2;
        this.data = obj;
    }
}
