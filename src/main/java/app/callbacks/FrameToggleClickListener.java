/*
 * Handles a tap on one row of the frame picker, either removing that frame from the activity's
 * chosen-frames list or adding it. The adapter, holder, the row's earlier selection and its
 * position are fixed at construction. onClick compares that earlier selection with the checkbox's
 * live checked state to pick a branch. Each branch reaches the activity through the adapter's
 * listener cast to FrameActivityListener, saves the list with BAAD.appPrefs.setSelectedFrames and
 * then calls updateFrames on the activity's adapter so the rows redraw.
 */
package app.callbacks;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.FrameActivityListener;

import java.util.Objects;

import app.data.AppUtils;

public final class FrameToggleClickListener implements android.view.View.OnClickListener {

    public final BAMyFrameActivity.FrameAdapter adapter;
    public final BAMyFrameActivity.FrameAdapter.FrameViewHolder holder;
    /**
     * Selection state when the listener was built; together with the live checkbox state it
     * chooses between remove and add.
     */
    public final boolean wasSelected;
    public final int position;

    public FrameToggleClickListener(BAMyFrameActivity.FrameAdapter adapter, BAMyFrameActivity.FrameAdapter.FrameViewHolder holder, boolean wasSelected, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.wasSelected = wasSelected;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        BAMyFrameActivity.FrameAdapter.FrameViewHolder viewHolder = holder;
        boolean selected = wasSelected;
        int pos = position;
        Objects.requireNonNull(adapter);
        // Removal needs the box to be unchecked now and the row to have been selected before;
        // every other combination, including an unchecked row that was never selected, runs the
        // add branch.
        if (!viewHolder.binding.frameSelection.isChecked() && selected) {
            viewHolder.binding.frameSelection.setSelected(false);
            viewHolder.binding.frameSelection.setChecked(false);
            // The overlay is hidden in both branches.
            viewHolder.binding.frameDefault.setVisibility(android.view.View.GONE);
            BAMyFrameActivity.FrameAdapter.FrameSelectionListener listener =
                    adapter.listener;
            java.util.List<android.util.Pair<java.lang.Integer, java.lang.Integer>> frames = adapter.frames;
            // Throws ClassCastException if the adapter was given any other FrameSelectionListener
            // type.
            FrameActivityListener frameListener =
                    (FrameActivityListener) listener;
            BAMyFrameActivity frameActivity = frameListener.activity;
            // An out-of-range position skips the lookup, yet the removal toast below is still
            // shown.
            if (pos >= 0 && pos < frameActivity.adapter.frameDrawables.length) {
                android.util.Pair<java.lang.Integer, java.lang.Integer> selectedFrame = null;
                int frameToRemove = (pos >= 0 && pos < frameActivity.adapter.frameDrawables.length) ? frameActivity.adapter.frameDrawables[pos] : -1;
                java.util.Iterator<android.util.Pair<java.lang.Integer, java.lang.Integer>> iterator = frames.iterator();
                // Takes the first pair whose first value (drawable id) equals frameDrawables[pos];
                // the match uses the drawable id only, not the layout id.
                while (iterator.hasNext()) {
                    android.util.Pair<java.lang.Integer, java.lang.Integer> candidate = iterator.next();
                    if (candidate.first.intValue() == frameToRemove) {
                        selectedFrame = candidate;
                        break;
                    }
                }

                // With no matching pair, nothing is saved or redrawn.
                if (selectedFrame != null) {
                    frames.remove(selectedFrame);
                    BAAD.appPrefs.setSelectedFrames(frames);
                    frameActivity.adapter.updateFrames(frames);
                }
            }
            AppUtils.showToast(frameListener.activity.getString(R.string.toast_remove_from_frame_list));
        } else {
            viewHolder.binding.frameSelection.setSelected(true);
            viewHolder.binding.frameSelection.setChecked(true);
            viewHolder.binding.frameDefault.setVisibility(android.view.View.GONE);
            BAMyFrameActivity.FrameAdapter.FrameSelectionListener listener =
                    adapter.listener;
            int[] frameDrawables = adapter.frameDrawables;
            FrameActivityListener frameListener =
                    (FrameActivityListener) listener;
            // pos must be a valid index into frameDrawables here; out of range it throws
            // ArrayIndexOutOfBoundsException.
            int drawableId = frameDrawables[pos];
            int layoutId = BAMyFrameActivity.layoutForFrame(drawableId);
            frameListener.activity.selectedFrame = new android.util.Pair<>(Integer.valueOf(drawableId), Integer.valueOf(layoutId));
            BAMyFrameActivity context;

            context = frameListener.activity;
            // Pair.equals compares both ids, so an equal (drawable, layout) pair counts as already
            // chosen even when it is a different object.
            if (context.frames.contains(context.selectedFrame)) {
                AppUtils.showToast(context.getString(R.string.toast_already_selected));
            } else if (context.frames.size() < 5) {
                context.frames.add(context.selectedFrame);
                AppUtils.showToast(context.getString(R.string.toast_add_in_list_successfully));
            } else {
                AppUtils.showToast(context.getString(R.string.toast_maximum_selection_limit_is_five));
            }
            // Runs after all three outcomes, even when the list is unchanged.
            BAAD.appPrefs.setSelectedFrames(context.frames);
            context.adapter.updateFrames(context.frames);
        }
    }
}
