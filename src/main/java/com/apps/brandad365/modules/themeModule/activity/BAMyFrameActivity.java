/*
 * Shows a grid of fifteen footer thumbnails above a live preview of the chosen footer layout,
 * which is inflated into the selectedframe container. onCreate binds the views by hand and builds
 * a FrameAdapter over the fixed drawable array, giving it the activity's own frames list. onResume
 * reloads the saved frame pairs from BAAD.appPrefs, inflates the layout whose id matches the
 * stored theme layout, and passes the list back to the adapter. Each frame is a Pair of a
 * thumbnail drawable and the business layout that layoutForFrame maps it to, and a row counts as
 * kept when that exact pair is in the list. Taps and check-box toggles go to separate listener
 * classes that receive the adapter, the position and, for toggles, the holder.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.SelectionClickListener;
import app.callbacks.FrameToggleClickListener;
import databinding.FrameItemBinding;
import databinding.MyFrameBinding;
import databinding.ToolbarBinding;

public class BAMyFrameActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public View selectedView;
    /**
     * Kept frames as (thumbnail drawable, business layout) pairs. onResume refills this list, and
     * the adapter tests it for membership through Pair equality.
     */
    public ArrayList<Pair<Integer, Integer>> frames = new ArrayList<>();
    public FrameAdapter adapter;
    public Pair<Integer, Integer> selectedFrame = null;
    public boolean frameLoaded = false;
    /**
     * Layout resource of the previewed frame. It is stored in prefs as its decimal string, so it
     * can be compared with getThemeLayout() as text.
     */
    public int selectedLayoutRes = 0;

    /**
     * Held at class level, so every onCreate overwrites it, and onResume and onDestroy work
     * through whatever instance it holds at that moment.
     */
    public static MyFrameBinding binding;


    @SuppressLint("WrongViewCast")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. Each nested check records the next required id in
        // missingId first, so when one lookup comes back null, the exception below names exactly
        // that view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_my_frame, null, false);
        int missingId = R.id.frameRecyclerview;
        RecyclerView frameRecyclerview = rootView.findViewById(R.id.frameRecyclerview);
        if (frameRecyclerview != null) {
            missingId = R.id.logo;
            if (rootView.findViewById(R.id.logo) != null) {
                missingId = R.id.selectedframe;
                CircularRevealRelativeLayout selectedframe = rootView.findViewById(R.id.selectedframe);
                if (selectedframe != null) {
                    missingId = R.id.toolbarInclude;
                    View toolbarView = rootView.findViewById(R.id.toolbarInclude);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        if (rootView.findViewById(R.id.tvAllFrames) != null) {
                            // The cast requires the layout's root to be a
                            // CircularRevealLinearLayout; any other root type throws
                            // ClassCastException here.
                            CircularRevealLinearLayout root = (CircularRevealLinearLayout) rootView;
                            binding = new MyFrameBinding(root, frameRecyclerview, selectedframe, toolbarBinding);
                            setContentView(root);

                            binding.toolbarInclude.title.setText(getResources().getString(R.string.my_frame_title));
                            binding.toolbarInclude.backButton.setOnClickListener(view -> onBackPressed());

                            // Array order is grid order: adapter position n shows
                            // frameDrawables[n], so position 0 is footer_1 and position 14 is
                            // footer_15.
                            int[] frameDrawables = {
                                    R.drawable.footer_1,
                                    R.drawable.footer_2,
                                    R.drawable.footer_3,
                                    R.drawable.footer_4,
                                    R.drawable.footer_5,
                                    R.drawable.footer_6,
                                    R.drawable.footer_7,
                                    R.drawable.footer_8,
                                    R.drawable.footer_9,
                                    R.drawable.footer_10,
                                    R.drawable.footer_11,
                                    R.drawable.footer_12,
                                    R.drawable.footer_13,
                                    R.drawable.footer_14,
                                    R.drawable.footer_15
                            };


                            // The adapter receives the same list object as the frames field.
                            // Clearing and refilling it in onResume therefore changes the
                            // adapter's data even before updateFrames is called.
                            adapter = new FrameAdapter(this, frameDrawables, frames, new FrameActivityListener(this));
                            // With three columns, the 15 thumbnails fill five rows.
                            binding.frameRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                            binding.frameRecyclerview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        missingId = R.id.tvAllFrames;
                    }
                }
            }
        }
        // This is reached only when a required view is missing. getResourceName turns the recorded
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // This runs after onCreate and again on every return to the screen, so the preview and the
        // check states follow whatever the listeners saved in the meantime.
        List<Pair<Integer, Integer>> savedFrames = BAAD.appPrefs.getSelectedFrames();

        // When nothing is saved, footer_1 becomes the only kept frame. Its layout,
        // business_layout_one through the default branch of layoutForFrame, is both previewed and
        // stored as the theme layout.
        if (savedFrames.isEmpty()) {
            List<Integer> defaultFrames = Arrays.asList(
                    R.drawable.footer_1
            );

            frames.clear();
            for (Integer frameDrawable : defaultFrames) {
                int layoutRes = layoutForFrame(frameDrawable);
                frames.add(new Pair<>(frameDrawable, layoutRes));
            }
            selectedLayoutRes = frames.get(0).second;

            // The container is cleared before adding, so it holds a single preview. Inflating with
            // attachToRoot false and then calling addView applies the container's layout params
            // exactly once.
            if (binding.selectedframe.getChildCount() > 0) {
                binding.selectedframe.removeAllViews();
            }
            selectedView = getLayoutInflater().inflate(selectedLayoutRes, binding.selectedframe, false);
            binding.selectedframe.addView(selectedView);
            // The layout is stored as a decimal string; the else branch below and onBindViewHolder
            // compare against this text, ignoring case.
            BAAD.appPrefs.setThemeLayout(String.valueOf(selectedLayoutRes));
        } else {
            frames.clear();
            frames.addAll(savedFrames);

            // Each saved pair is checked against the stored theme layout, and a matching pair is
            // inflated into the preview. After the loop, selectedLayoutRes holds the last pair's
            // layout whether or not it matched. If no pair matches, the container keeps whatever
            // child it already had.
            for (int i = 0; i < frames.size(); i++) {
                selectedLayoutRes = frames.get(i).second;

                if (BAAD.appPrefs.getThemeLayout().equalsIgnoreCase(String.valueOf(selectedLayoutRes))) {
                    if (binding.selectedframe.getChildCount() > 0) {
                        binding.selectedframe.removeAllViews();
                    }
                    selectedView = getLayoutInflater().inflate(selectedLayoutRes, binding.selectedframe, false);
                    binding.selectedframe.addView(selectedView);
                }
            }
        }

        // This reassigns the adapter's list, which here is the same object, and redraws every row.
        adapter.updateFrames(frames);
    }

    // Maps a footer thumbnail drawable to its business layout.
    public static int layoutForFrame(int frameDrawable) {
        // footer_n maps to the matching business layout for n from 2 to 15. footer_1 and any other
        // value fall through to business_layout_one, so every input returns some layout.
        switch (frameDrawable) {
            case R.drawable.footer_2:
                return R.layout.business_layout_two;
            case R.drawable.footer_3:
                return R.layout.business_layout_three;
            case R.drawable.footer_4:
                return R.layout.business_layout_four;
            case R.drawable.footer_5:
                return R.layout.business_layout_five;
            case R.drawable.footer_6:
                return R.layout.business_layout_six;
            case R.drawable.footer_7:
                return R.layout.business_layout_seven;
            case R.drawable.footer_8:
                return R.layout.business_layout_eight;
            case R.drawable.footer_9:
                return R.layout.business_layout_nine;
            case R.drawable.footer_10:
                return R.layout.business_layout_ten;
            case R.drawable.footer_11:
                return R.layout.business_layout_eleven;
            case R.drawable.footer_12:
                return R.layout.business_layout_twelve;
            case R.drawable.footer_13:
                return R.layout.business_layout_thirteen;
            case R.drawable.footer_14:
                return R.layout.business_layout_fourteen;
            case R.drawable.footer_15:
                return R.layout.business_layout_fifteen;
            default:
                return R.layout.business_layout_one;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and cleared only when it is both set and currently showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Empties the preview container reached through the static binding, which drops the
        // inflated preview views.
        if (binding.selectedframe != null) {
            binding.selectedframe.removeAllViews();
        }
    }

    /**
     * Binds one row for each entry in frameDrawables. frames decides which rows show as kept, and
     * selectedPosition decides which row shows its preview mark.
     */
    public static final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        /**
         * The interface has no methods; the adapter only stores the listener it is given.
         */
        public interface FrameSelectionListener {

        }

        public FrameSelectionListener listener;
        public Context context;
        public int[] frameDrawables;
        public List<Pair<Integer, Integer>> frames;
        /**
         * A value of -1 matches no position, so no row shows its preview view until this field is
         * changed.
         */
        public int selectedPosition = -1;

        public FrameAdapter(Context context, int[] frameDrawables, List<Pair<Integer, Integer>> frames, FrameSelectionListener listener) {
            this.context = context;
            this.frameDrawables = frameDrawables;
            this.frames = frames;
            this.listener = listener;
        }

        public final class FrameViewHolder extends RecyclerView.ViewHolder {
            public FrameItemBinding binding;

            public FrameViewHolder(FrameItemBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the same missing-view pattern as onCreate: missingId always holds the id being
            // looked up when a lookup fails.
            View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);

            int missingId = R.id.frameDefault;
            ShapeableImageView frameDefault = view.findViewById(R.id.frameDefault);
            if (frameDefault != null) {
                missingId = R.id.frameSelection;
                CheckBox frameSelection = view.findViewById(R.id.frameSelection);
                if (frameSelection != null) {
                    missingId = R.id.iconChecked;
                    if (view.findViewById(R.id.iconChecked) != null) {
                        missingId = R.id.iconRemove;
                        if (view.findViewById(R.id.iconRemove) != null) {
                            missingId = R.id.imageThumbnail;
                            ShapeableImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
                            if (imageThumbnail != null) {
                                missingId = R.id.itemCard;
                                CircularRevealRelativeLayout itemCard = view.findViewById(R.id.itemCard);
                                if (itemCard != null) {
                                    missingId = R.id.preview;
                                    ShapeableImageView preview = view.findViewById(R.id.preview);
                                    if (preview != null) {
                                        // The root of item_frame must be a RelativeLayout for this
                                        // cast to succeed.
                                        FrameItemBinding binding = new FrameItemBinding((RelativeLayout) view,
                                                frameDefault, frameSelection, imageThumbnail, itemCard, preview);
                                        return new FrameViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The position indexes the drawable array, and getItemCount returns that array's
            // length, so the lookup stays in range.
            int frameDrawable = frameDrawables[position];
            int layoutRes = layoutForFrame(frameDrawable);
            // Rebuilds the pair the same way onResume does and relies on Pair.equals, which
            // compares both members. For example, footer_3 matches only (footer_3,
            // business_layout_three).
            boolean isSelected = frames.contains(new Pair<>(frameDrawable, layoutRes));

            // Set the frame image
            holder.binding.imageThumbnail.setImageResource(frameDrawable);
            // Reset to visible on every bind, because a recycled holder may still carry GONE from
            // a row that was the current theme.
            holder.binding.frameSelection.setVisibility(View.VISIBLE);

            // There are three states. A kept frame that is the current theme shows the default
            // badge and no check box. A kept frame that is not current shows a ticked box. A frame
            // that is not kept shows an unticked box on a dotted card.
            if (isSelected) {
                holder.binding.itemCard.setBackgroundResource(R.drawable.item_transparent_bg);
                if (BAAD.appPrefs.getThemeLayout().equalsIgnoreCase(String.valueOf(layoutRes))) {
                    holder.binding.frameSelection.setChecked(false);
                    holder.binding.frameSelection.setSelected(false);
                    holder.binding.frameSelection.setVisibility(View.GONE);
                    holder.binding.frameDefault.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.frameSelection.setChecked(true);
                    holder.binding.frameSelection.setSelected(true);
                    holder.binding.frameDefault.setVisibility(View.GONE);
                }
            } else {
                holder.binding.frameSelection.setChecked(false);
                holder.binding.itemCard.setBackgroundResource(R.drawable.dotted_shape);
                holder.binding.frameDefault.setVisibility(View.GONE);
            }

            if (selectedPosition == position) {
                holder.binding.preview.setVisibility(View.VISIBLE);
            } else {
                holder.binding.preview.setVisibility(View.GONE);
            }

            // A tap on the card previews the frame; the check box adds it to or removes it from
            // the saved frames.
            holder.binding.itemCard.setOnClickListener(new SelectionClickListener(this, position, 1));

            // isSelected is captured when the row is bound, so the toggle listener acts on the
            // state this row was drawn with.
            holder.binding.frameSelection.setOnClickListener(new FrameToggleClickListener(this, holder, isSelected, position));
        }


        @Override
        public int getItemCount() {
            return frameDrawables.length;
        }

        @Override
        public void onBindViewHolder(
                @NonNull FrameViewHolder holder,
                int position,
                @NonNull List<Object> payloads
        ) {
            // Payload binds touch only the preview view. Any payload other than
            // PREVIEW_VISIBILITY_CHANGE is ignored, and an empty payload list falls back to the
            // full bind, which also resets images and listeners.
            if (!payloads.isEmpty()) {
                for (Object payload : payloads) {
                    if (payload.equals(FrameAction.PREVIEW_VISIBILITY_CHANGE)) {
                        if (selectedPosition == position) {
                            holder.binding.preview.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.preview.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                onBindViewHolder(holder, position);
            }
        }

        public void updateFrames(List<Pair<Integer, Integer>> frames) {
            // Later binds read the new list reference.
            this.frames = frames;
            notifyDataSetChanged(); // Notify the adapter that the data set has changed
        }
    }

    /**
     * Payload token that asks for a partial rebind of only the preview mark.
     */
    public enum FrameAction {
        PREVIEW_VISIBILITY_CHANGE
    }
}
