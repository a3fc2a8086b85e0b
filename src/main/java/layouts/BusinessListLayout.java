package layouts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * View binding of bottom_sheet_business_dialog.
 */
public final class BusinessListLayout {
    public final CircularRevealLinearLayout root;
    public final RecyclerView recyclerView;

    public BusinessListLayout(CircularRevealLinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public final View getRoot() {
        return root;
    }
}
