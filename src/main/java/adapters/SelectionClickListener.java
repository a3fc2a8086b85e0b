/*
 * Handles taps for two kinds of adapter, chosen by action. With 0 the adapter is a
 * SelectableFontAdapter and the tapped font goes to the text editor. With any other value the
 * adapter is BAMyFrameActivity's FrameAdapter, and the tapped frame's layout is inflated into the
 * activity's selected-frame container. Both paths cast the adapter and its listener to fixed
 * types, so an action that does not match its adapter throws ClassCastException.
 */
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
                SelectableFontAdapter fontAdapter = (SelectableFontAdapter) this.adapter;
                // Setting the index and then redrawing all rows moves the highlight to the tapped
                // font.
                fontAdapter.selectedIndex = position;
                fontAdapter.notifyDataSetChanged();
                SelectableFontAdapter.SelectableFontListener fontListener = fontAdapter.listener;
                // The adapter's listener must be a TextFontListener whose editor is a
                // TextEditorDialog.
                TextEditorDialog editor = (TextEditorDialog) ((TextFontListener) fontListener).editor;
                editor.fontIndex = position;
                // Loads AppUtils.secondaryFontFiles at the tapped position under textFonts/; the
                // editor keeps both this index and the typeface, and its preview text takes the
                // font at once.
                Typeface typeface = Typeface.createFromAsset(editor.context.getAssets(), "textFonts/" + AppUtils.secondaryFontFiles[position]);
                editor.typeface = typeface;
                editor.previewText.setTypeface(typeface);
                break;
            default:
                BAMyFrameActivity.FrameAdapter clickedAdapter = (BAMyFrameActivity.FrameAdapter) this.adapter;
                clickedAdapter.selectedPosition = position;
                // Every frame row is notified, with PREVIEW_VISIBILITY_CHANGE as the payload, once
                // selectedPosition has changed.
                for (int index = 0; index < clickedAdapter.frameDrawables.length; index++) {
                    clickedAdapter.notifyItemChanged(index, BAMyFrameActivity.FrameAction.PREVIEW_VISIBILITY_CHANGE);
                }
                FrameActivityListener callback = (FrameActivityListener) clickedAdapter.listener;
                BAMyFrameActivity frameActivity = callback.activity;
                // frameLoaded is set before the work and cleared on both the success path and the
                // exception path, so a tap that arrives while it is true is ignored.
                if (!frameActivity.frameLoaded) {
                    frameActivity.frameLoaded = true;
                    frameActivity.progressDialog = new ProgressDialog(frameActivity);
                    frameActivity.progressDialog.setMessage(frameActivity.getString(R.string.progress_message));
                    // Not cancellable, so the user cannot dismiss it while the layout is being
                    // inflated.
                    frameActivity.progressDialog.setCancelable(false);
                    frameActivity.progressDialog.show();
                    int frame = clickedAdapter.frameDrawables[position];
                    // Pairs the frame's drawable id with the layout resource that layoutForFrame
                    // gives for it; only the layout part is used below.
                    frameActivity.selectedFrame = new Pair<>(frame, BAMyFrameActivity.layoutForFrame(frame));
                    frameActivity.selectedLayoutRes = frameActivity.selectedFrame.second;
                    try {
                        // Inflated with the container as parent but not attached, so the layout
                        // params come from the container while addView below does the attaching.
                        View videoLayout = frameActivity.getLayoutInflater().inflate(frameActivity.selectedLayoutRes, BAMyFrameActivity.binding.selectedframe, false);
                        // Earlier frame views are removed so the container holds only the selected
                        // frame's layout.
                        if (BAMyFrameActivity.binding.selectedframe.getChildCount() > 0) {
                            BAMyFrameActivity.binding.selectedframe.removeAllViews();
                        }
                        BAMyFrameActivity.binding.selectedframe.addView(videoLayout);
                        frameActivity.progressDialog.dismiss();
                        frameActivity.frameLoaded = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        frameActivity.frameLoaded = false;
                        frameActivity.progressDialog.dismiss();
                    }
                    BAMyFrameActivity.FrameAdapter frameAdapter = frameActivity.adapter;
                    int previousPosition = frameAdapter.selectedPosition;
                    frameAdapter.selectedPosition = position;
                    frameAdapter.notifyItemChanged(previousPosition);
                    frameAdapter.notifyItemChanged(frameAdapter.selectedPosition);
                }
                break;
        }
    }
}
