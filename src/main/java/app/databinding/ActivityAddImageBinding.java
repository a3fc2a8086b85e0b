package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import databinding.ToolbarBinding;

/**
 * Views of activity_add_image: the toolbar, the album grid and the image grid.
 */
public final class ActivityAddImageBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarInclude;
    public final RecyclerView albumRecycler;
    public final RecyclerView imageRecycler;

    public ActivityAddImageBinding(LinearLayout root, ToolbarBinding toolbarInclude, RecyclerView albumRecycler, RecyclerView imageRecycler) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.albumRecycler = albumRecycler;
        this.imageRecycler = imageRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAddImageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_add_image, null, false);
        return new ActivityAddImageBinding((LinearLayout) view, ToolbarBinding.bind(view.findViewById(R.id.toolbarInclude)),
                view.findViewById(R.id.albumRecycler), view.findViewById(R.id.imageRecycler));
    }
}
