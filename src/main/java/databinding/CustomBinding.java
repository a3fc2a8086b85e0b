package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of fragment_custom (the custom and the my-business tab: category rows).
 */
public final class CustomBinding {
    public final FrameLayout rootView;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final RecyclerView recyclerView;

    private CustomBinding(FrameLayout rootView) {
        this.rootView = rootView;
        shimmerFrameLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static CustomBinding inflate(LayoutInflater inflater) {
        return new CustomBinding((FrameLayout) inflater.inflate(R.layout.fragment_custom, null, false));
    }
}
