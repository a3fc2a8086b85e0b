package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

/**
 * Views of activity_choose_image and activity_image_picker, the gallery pickers: the toolbar, the
 * place of the album and photo grids (frameImagePicker, only in the first) or the photo grid
 * (imageRecycler, only in the second), and the strip of the picked photos.
 */
public final class ActivityChooseImageBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final FrameLayout frameImagePicker;
    public final RecyclerView imageRecycler;
    public final RecyclerView pickedRecycler;

    public ActivityChooseImageBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbarInclude));
        this.frameImagePicker = root.findViewById(R.id.frame_image_picker);
        this.imageRecycler = root.findViewById(R.id.imageRecycler);
        this.pickedRecycler = root.findViewById(R.id.pickedRecycler);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityChooseImageBinding inflate(LayoutInflater inflater, int layoutId) {
        return new ActivityChooseImageBinding(inflater.inflate(layoutId, null, false));
    }
}
