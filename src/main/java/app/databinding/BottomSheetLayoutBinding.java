package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of bottom_sheet_layout, the editors' edit sheet: text, image, add-text and music buttons
 * and the row of the theme's replaceable images.
 */
public final class BottomSheetLayoutBinding {
    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView closeImages;
    public final CircularRevealRelativeLayout editAddTextBtn;
    public final CircularRevealLinearLayout editImageBtn;
    public final CircularRevealLinearLayout editMusicBtn;
    public final ShapeableImageView editMusicIcon;
    public final CircularRevealLinearLayout editTextBtn;
    public final CircularRevealRelativeLayout layoutOfImageSelect;
    public final RecyclerView numImgRecyclerView;

    public BottomSheetLayoutBinding(CircularRevealLinearLayout rootView, ShapeableImageView closeImages, CircularRevealRelativeLayout editAddTextBtn,
                                    CircularRevealLinearLayout editImageBtn, CircularRevealLinearLayout editMusicBtn, ShapeableImageView editMusicIcon,
                                    CircularRevealLinearLayout editTextBtn, CircularRevealRelativeLayout layoutOfImageSelect, RecyclerView numImgRecyclerView) {
        this.rootView = rootView;
        this.closeImages = closeImages;
        this.editAddTextBtn = editAddTextBtn;
        this.editImageBtn = editImageBtn;
        this.editMusicBtn = editMusicBtn;
        this.editMusicIcon = editMusicIcon;
        this.editTextBtn = editTextBtn;
        this.layoutOfImageSelect = layoutOfImageSelect;
        this.numImgRecyclerView = numImgRecyclerView;
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
