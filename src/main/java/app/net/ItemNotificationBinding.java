package app.net;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one item_notification row.
 */
public final class ItemNotificationBinding {
    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView image;
    public final FloatingActionButton imageStatus;
    public final MaterialTextView notificationDate;
    public final MaterialTextView notificationMessage;
    public final MaterialTextView notificationTime;
    public final MaterialTextView notificationTitle;

    public ItemNotificationBinding(CircularRevealLinearLayout rootView, ShapeableImageView image, FloatingActionButton imageStatus,
                                   MaterialTextView notificationDate, MaterialTextView notificationMessage,
                                   MaterialTextView notificationTime, MaterialTextView notificationTitle) {
        this.rootView = rootView;
        this.image = image;
        this.imageStatus = imageStatus;
        this.notificationDate = notificationDate;
        this.notificationMessage = notificationMessage;
        this.notificationTime = notificationTime;
        this.notificationTitle = notificationTitle;
    }
}
