package creation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.fragment.app.x_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import java.util.ArrayList;

import adapters.ImageAdapter;
import model.ImageItem;

public class ImageGridFragment extends q_2 {
    public ImageAdapter adapter;

    public ImageAdapter.Callback callback;

    public ArrayList<ImageItem> images = new ArrayList<>();
    public x_2 fragmentManager;
    public RecyclerView recyclerView;

    // Adds an even 8px spacing around every grid cell.
    public final class GridSpacingDecoration extends RecyclerView.l_2 {
        public GridSpacingDecoration() {
        }

        @Override
        public final void c(Rect rect, View view, RecyclerView recyclerView, RecyclerView.y_2 state) {
            super.c(rect, view, recyclerView, state);
            rect.set(8, 8, 8, 8);
        }
    }

    @Override
    public final void Q(Bundle bundle) {
        super.Q(bundle);
        this.fragmentManager = t();
    }

    @Override
    public final View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_fr_image);
        this.recyclerView = recyclerView;
        recyclerView.g(new GridSpacingDecoration());
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.fragmentManager, 3));
        ImageAdapter imageAdapter = new ImageAdapter(this.images, this.fragmentManager, this.callback);
        this.adapter = imageAdapter;
        this.recyclerView.setAdapter(imageAdapter);
        return inflate;
    }

    public final void setImages(ArrayList<ImageItem> arrayList) {
        this.images = arrayList;
        this.adapter.d();
    }
}
