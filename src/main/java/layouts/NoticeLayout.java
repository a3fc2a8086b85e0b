package layouts;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of dialog_business_unlocked_notice: the blocked-business notice.
 */
public final class NoticeLayout {
    public final CircularRevealLinearLayout root;
    public final MaterialTextView button;
    public final MaterialTextView description;
    public final MaterialTextView title;

    public NoticeLayout(CircularRevealLinearLayout root, MaterialTextView button, MaterialTextView description,
                        MaterialTextView title) {
        this.root = root;
        this.button = button;
        this.description = description;
        this.title = title;
    }
}
