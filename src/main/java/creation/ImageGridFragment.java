/*
 * Displays PhotoItem images in a three-column grid backed by SelectedImageAdapter. onCreate stores
 * the host activity, onCreateView builds the RecyclerView with spacing, layout manager and
 * adapter, and setImages later swaps the data in. The callback field must be set before
 * onCreateView, since its value is handed to the adapter only when the adapter is created.
 */
package creation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import java.util.ArrayList;

import app.gallery.PhotoItem;
import app.picker.SelectedImageAdapter;

public class ImageGridFragment extends Fragment {
    public SelectedImageAdapter adapter;

    public SelectedImageAdapter.SelectedImageListener callback;

    public ArrayList<PhotoItem> images = new ArrayList<>();
    public FragmentActivity activity;
    public RecyclerView recyclerView;

    // Adds an even 8px spacing around every grid cell.
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public GridSpacingDecoration() {
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, recyclerView, state);
            // Both neighbours add 8px on their facing sides, so adjacent cells end up 16px apart
            // while the outer edges get 8px.
            outRect.set(8, 8, 8, 8);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_image, container, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_fr_image);
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        // The adapter is built from whatever images and callback hold at this moment.
        SelectedImageAdapter imageAdapter = new SelectedImageAdapter(this.images, this.activity, this.callback);
        this.adapter = imageAdapter;
        this.recyclerView.setAdapter(imageAdapter);
        return inflate;
    }

    /**
     * Only usable after onCreateView has created the adapter; it replaces both this fragment's
     * list and the adapter's, then redraws every cell.
     */
    public final void setImages(ArrayList<PhotoItem> images) {
        this.images = images;
        this.adapter.items = images;
        this.adapter.notifyDataSetChanged();
    }
}
