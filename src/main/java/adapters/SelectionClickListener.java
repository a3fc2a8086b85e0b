package adapters;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.FrameActivityListener;

import app.data.AppUtils;

import app.support.TextFontListener;

import texteditor.TextEditorDialog;

/**
 * Click Listener to handle selection of item in recycler view
 */
public final class SelectionClickListener implements View.OnClickListener {

    /**
     * Action 0 expects a SelectableFontAdapter; any other value expects a
     * BAMyFrameActivity.FrameAdapter, and a mismatch throws ClassCastException.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public SelectionClickListener(final RecyclerView.Adapter adapter, final int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                SelectableFontAdapter adapter0 = (SelectableFontAdapter) this.adapter;
                // The index is set before notifyDataSetChanged, so the rebind highlights the
                // clicked row and clears the old one.
                adapter0.selectedIndex = position;
                adapter0.notifyDataSetChanged();
                SelectableFontAdapter.SelectableFontListener fontselctListener = adapter0.listener;
                int i = this.position;
                TextEditorDialog activity = (TextEditorDialog) ((TextFontListener) fontselctListener).editor;
                activity.fontIndex = i;
                // AppUtils.secondaryFontFiles must follow the adapter's fonts order, since the
                // same index selects from both.
                Typeface createFromAsset = Typeface.createFromAsset(activity.context.getAssets(), "textFonts/" + AppUtils.secondaryFontFiles[i]);
                activity.typeface = createFromAsset;
                activity.previewText.setTypeface(createFromAsset);
                break;
            default:
                BAMyFrameActivity.FrameAdapter fbinding = (BAMyFrameActivity.FrameAdapter) this.adapter;
                fbinding.selectedPosition = position;
                // PREVIEW_VISIBILITY_CHANGE is sent for every frame index, not only the selected
                // one.
                for (int i1 = 0; i1 < fbinding.frameDrawables.length; i1++) {
                    fbinding.notifyItemChanged(i1, BAMyFrameActivity.FrameAction.PREVIEW_VISIBILITY_CHANGE);
                }
                FrameActivityListener callback = (FrameActivityListener) fbinding.listener;
                BAMyFrameActivity activity0 = callback.activity;
                // frameLoaded blocks a second load while one is running; a click during a load
                // does nothing beyond the steps above.
                if (!activity0.frameLoaded) {
                    activity0.frameLoaded = true;
                    activity0.progressDialog = new ProgressDialog(activity0);
                    activity0.progressDialog.setMessage(activity0.getString(R.string.progress_message));
                    // The user cannot dismiss the dialog; only the code below closes it.
                    activity0.progressDialog.setCancelable(false);
                    activity0.progressDialog.show();
                    int frame = fbinding.frameDrawables[position];
                    activity0.selectedFrame = new Pair<>(frame, BAMyFrameActivity.layoutForFrame(frame));
                    activity0.selectedLayoutRes = (Integer) activity0.selectedFrame.second;
                    // Both paths dismiss the dialog and clear frameLoaded, so a failed inflation
                    // does not block later clicks.
                    try {
                        View videoLayout = activity0.getLayoutInflater().inflate(activity0.selectedLayoutRes, BAMyFrameActivity.binding.selectedframe, false);
                        // The container holds only the newest frame layout.
                        if (BAMyFrameActivity.binding.selectedframe.getChildCount() > 0) {
                            BAMyFrameActivity.binding.selectedframe.removeAllViews();
                        }
                        BAMyFrameActivity.binding.selectedframe.addView(videoLayout);
                        activity0.progressDialog.dismiss();
                        activity0.frameLoaded = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity0.frameLoaded = false;
                        activity0.progressDialog.dismiss();
                    }
                    BAMyFrameActivity.FrameAdapter frameAdapter = activity0.adapter;
                    int pos = frameAdapter.selectedPosition;
                    frameAdapter.selectedPosition = position;
                    frameAdapter.notifyItemChanged(pos);
                    frameAdapter.notifyItemChanged(frameAdapter.selectedPosition);
                }
                break;
        }
    }
}
