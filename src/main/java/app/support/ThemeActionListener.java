package app.support;

import app.picker.EditImageAdapter;
import app.picker.SelectedFooterAdapter;

/**
 * Listener holder of the editor's lists: the image list of its edit sheet (owner) and the frame list
 * of the post editor (activity).
 */
public final class ThemeActionListener implements EditImageAdapter.EditImageListener, SelectedFooterAdapter.FooterListener {
    public final Object owner;
    public final Object activity;

    public ThemeActionListener(Object target) {
        this.owner = target;
        this.activity = target;
    }
}
