package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_creation_posts: the title, the list of saved files, the empty view and its create button.
 */
public final class FragmentCreationPostsBinding {
    public final RelativeLayout rootView;
    public final TextView createBtn;
    public final RecyclerView creationRecyclerView;
    public final LinearLayout noDataLayout;
    public final TextView title;

    public FragmentCreationPostsBinding(RelativeLayout rootView, TextView createBtn, RecyclerView creationRecyclerView, LinearLayout noDataLayout, TextView title) {
        this.rootView = rootView;
        this.createBtn = createBtn;
        this.creationRecyclerView = creationRecyclerView;
        this.noDataLayout = noDataLayout;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
