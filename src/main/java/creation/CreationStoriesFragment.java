/*
 * Lists the saved story files from the app's stories directory in a two-column thumbnail grid,
 * falling back to a placeholder layout when none can be listed. Binding happens in onCreateView.
 * onViewCreated then logs the screen event, sets fonts, wires the create button and does the first
 * load, and every onResume loads again. loadCreations sorts the files newest first with
 * StoryFileComparator, turns each into a CreationItem holding its canonical path, and gives the
 * list to a new StoryAdapter, whose cells open the story share screen through StoryClickListener.
 */
package creation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FileLocations;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import databinding.FragmentCreationStoriesBinding;
import databinding.ItemStoryCreationBinding;
import listener.FragmentClickListener;
import model.CreationItem;
import ui.UiUtils;

public class CreationStoriesFragment extends Fragment {
    public static final int ZERO = 0;
    /**
     * A new adapter is created each time loadCreations finds at least one item.
     */
    public StoryAdapter adapter;

    public FragmentCreationStoriesBinding binding;

    /**
     * loadCreations swaps in a new list; the adapter shares whichever list it was built with.
     */
    public ArrayList<CreationItem> items = new ArrayList<>();

    public final class StoryAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * This empty list is replaced by the constructor argument straight away.
         */
        public ArrayList<CreationItem> items = new ArrayList<>();

        public final class StoryViewHolder extends RecyclerView.ViewHolder {
            public ItemStoryCreationBinding binding;

            public StoryViewHolder(ItemStoryCreationBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }

        public StoryAdapter(Context context, ArrayList<CreationItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        /**
         * Position doubles as the id, so ids move when newer files appear ahead of older ones.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
            // The thumbnail is reloaded from the path on each bind, so reused cells show the
            // current item.
            Glide.with(this.context).load(this.items.get(position).path).into(storyViewHolder.binding.thumbnailImage);
            // Story cells always hide the play icon, whatever the file type, while the posts grid
            // shows it for paths containing mp4.
            storyViewHolder.binding.playBtn.setVisibility(View.GONE);
            // The position is fixed when the cell is bound; the item itself is fetched from the
            // list at click time.
            storyViewHolder.itemView.setOnClickListener(new StoryClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // missingId always holds the id being checked, so a missing view is named in the
            // exception message.
            View inflate = UiUtils.inflateView(parent, R.layout.item_story_creation, parent, false);
            int missingId = R.id.playBtn;
            ImageView playBtn = (ImageView) inflate.findViewById(R.id.playBtn);
            if (playBtn != null) {
                missingId = R.id.thumbnailImage;
                ImageView thumbnailImage = (ImageView) inflate.findViewById(R.id.thumbnailImage);
                if (thumbnailImage != null) {
                    // item_story_creation must have a RelativeLayout as its root for this cast.
                    return new StoryViewHolder(new ItemStoryCreationBinding((RelativeLayout) inflate, playBtn, thumbnailImage));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_creation_stories, container, false);
        // Lookups run in a fixed order and stop at the first missing view, whose resource name
        // goes into the exception.
        int missingId = R.id.createBtn;
        TextView createBtn = (TextView) inflate.findViewById(R.id.createBtn);
        if (createBtn != null) {
            missingId = R.id.creationRecyclerView;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.creationRecyclerView);
            if (recyclerView != null) {
                missingId = R.id.noDataLayout;
                LinearLayout noDataLayout = (LinearLayout) inflate.findViewById(R.id.noDataLayout);
                if (noDataLayout != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    if (title != null) {
                        // The binding is stored only once every required view has been found.
                        this.binding = new FragmentCreationStoriesBinding((RelativeLayout) inflate, createBtn, recyclerView, noDataLayout, title);
                        return inflate;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume rescans the stories directory, so changes made on other screens appear here.
        loadCreations();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Sends BRND_download_screen with a parameter of the same name set to
        // stories_screen_opened.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        bundle.putString("BRND_download_screen", "stories_screen_opened");
        analytics.logEvent("BRND_download_screen", bundle);
        this.binding.title.setTypeface(BAWelcomeActivity.typeface);
        this.binding.createBtn.setTypeface(BAWelcomeActivity.typeface);
        // Code 3 is passed with this fragment; the posts screen passes 1.
        this.binding.createBtn.setOnClickListener(new FragmentClickListener(this, 3));
        loadCreations();
    }

    public final void loadCreations() {
        // The stories directory comes from FileLocations; mkdir makes only the final directory and
        // needs an existing parent.
        File file = new File(FileLocations.getInstance().getStoriesPath(getContext()));
        if (!file.exists()) {
            file.mkdir();
        }
        // A null listing, from an unreadable or non-directory path, and an empty one both fall
        // through to the placeholder at the end.
        if (file.listFiles() != null && file.listFiles().length != 0) {
            this.binding.noDataLayout.setVisibility(View.GONE);
            File[] listFiles;
            if (!file.isDirectory()) {
                listFiles = null;
            } else {
                listFiles = file.listFiles();
                // After sorting, index 0 is the most recently modified file.
                Arrays.sort(listFiles, StoryFileComparator.INSTANCE);
            }
            this.items = new ArrayList<>();
            if (listFiles != null) {
                int index = 0;
                while (index < listFiles.length) {
                    // Any exception while resolving a canonical path is printed and that file left
                    // out.
                    try {
                        CreationItem item = new CreationItem();
                        item.path = listFiles[index].getCanonicalPath();
                        formatFileSize(listFiles[index]);
                        this.items.add(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    index++;
                }
            } else {
                this.binding.creationRecyclerView.setVisibility(View.GONE);
                this.binding.noDataLayout.setVisibility(View.VISIBLE);
            }
            // With no surviving items this block is left and the placeholder shown below.
            if (this.items.size() != 0) {
                this.binding.noDataLayout.setVisibility(View.GONE);
                this.binding.creationRecyclerView.setVisibility(View.VISIBLE);
                this.adapter = new StoryAdapter(getContext(), this.items);
                this.binding.creationRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                this.binding.creationRecyclerView.setAdapter(this.adapter);
                return;
            }
        }
        // Covers a missing or empty directory and the case where every file was skipped.
        this.binding.creationRecyclerView.setVisibility(View.GONE);
        this.binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * #.## keeps up to two fraction digits without trailing zeros, so 1.5 stays 1.5 and 1.006
     * becomes 1.01. A failed parse of the formatted text logs the exception and yields 1.0.
     */
    public final double roundToTwoDecimals(double value) {
        try {
            return Double.valueOf(new DecimalFormat("#.##").format(value)).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1.0d;
        } catch (Exception e2) {
            e2.printStackTrace();
            return 1.0d;
        }
    }

    /**
     * Gives Unknown for anything but a regular file. Under 1024 bytes the raw count is used, so 10
     * gives 10.0Bytes; above 1024 and under 1048576 it divides by 1024, so 1536 gives 1.5KB; under
     * 1073741824 it divides by 1048576, so 5242880 gives 5.0MB.
     */
    public final String formatFileSize(File file) {
        String size;
        String unit;
        if (!file.isFile()) {
            return "Unknown";
        }
        double length = file.length();
        if (length < 1024.0d) {
            size = String.valueOf(length);
            unit = "Bytes";
        } else if (length > 1024.0d && length < 1048576.0d) {
            size = String.valueOf(roundToTwoDecimals(length / 1024.0d));
            unit = "KB";
        } else if (length > 1024.0d && length < 1073741824.0d) {
            size = String.valueOf(roundToTwoDecimals(length / 1048576.0d));
            unit = "MB";
        } else if (!(length <= 1024.0d) && !(length >= 0.0d)) {
            size = String.valueOf(roundToTwoDecimals(length / 1.073741824E9d));
            unit = "GB";
        } else {
            size = String.valueOf(roundToTwoDecimals(length / 0.0d));
            unit = "TB";
        }
        return size.concat(unit);
    }
}
