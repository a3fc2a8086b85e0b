package binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_business_unlocked: the list a user with a blocked primary business picks
 * another business from.
 */
public final class UnlockedBusinessLayout {
    public final CircularRevealRelativeLayout root;
    public final MaterialTextView btnAddBusinessNow;
    public final CircularRevealLinearLayout layoutBusinessLimit;
    public final MaterialTextView toolbarTitle;
    public final RecyclerView recyclerView;

    public UnlockedBusinessLayout(CircularRevealRelativeLayout root, MaterialTextView btnAddBusinessNow,
                                  CircularRevealLinearLayout layoutBusinessLimit, MaterialTextView toolbarTitle,
                                  RecyclerView recyclerView) {
        this.root = root;
        this.btnAddBusinessNow = btnAddBusinessNow;
        this.layoutBusinessLimit = layoutBusinessLimit;
        this.toolbarTitle = toolbarTitle;
        this.recyclerView = recyclerView;
    }
}
