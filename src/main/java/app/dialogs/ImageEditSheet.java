/*
 * Shows a bottom sheet of editing actions for a theme: edit text, add text, pick or browse images,
 * and toggle music, plus a horizontal strip of media items. The caller supplies three string flags
 * that decide which buttons appear, the media player whose state sets the music icon, the item
 * list with its directory, and an EditActionListener that receives each action. onCreateView
 * inflates the layout, checks that each required view exists, builds the binding and wires the
 * clicks. onClick then sends each button to the listener or shows or hides the image strip. Item
 * taps are wired through an EditImageAdapter and a ThemeActionListener built around this sheet.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.List;

import app.databinding.BottomSheetLayoutBinding;
import app.picker.EditImageAdapter;
import app.support.ThemeActionListener;
import model.ImageItem;

public final class ImageEditSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Only read here, to choose the music icon; when it is null the icon keeps its layout default.
     */
    public MediaPlayer player;
    public BottomSheetLayoutBinding binding;
    /**
     * These must be non-null because trim() is called on them; only "true", ignoring case and
     * surrounding spaces, counts as on.
     */
    public String showTextFlag, showImagesFlag, showMusicFlag;
    /**
     * When this is null or empty, no strip adapter is built and the image button asks the listener
     * to pick images.
     */
    public List<ImageItem> mediaItems;
    /**
     * Its absolute path goes to the adapter, so it must be non-null whenever mediaItems is
     * non-empty.
     */
    public File mediaDir;
    /**
     * Stays null unless mediaItems has at least one entry.
     */
    public EditImageAdapter adapter;
    /**
     * Null only on an instance rebuilt through the no-argument constructor, and onCreate checks
     * for that.
     */
    public EditActionListener listener;

    public ImageEditSheet(String showTextFlag, String showImagesFlag, String showMusicFlag, MediaPlayer player, List<ImageItem> mediaItems, File mediaDir, EditActionListener listener) {
        this.showTextFlag = showTextFlag;
        this.showImagesFlag = showImagesFlag;
        this.showMusicFlag = showMusicFlag;
        this.player = player;
        this.mediaItems = mediaItems;
        this.mediaDir = mediaDir;
        this.listener = listener;
    }

    // The framework rebuilds a shown sheet with this one after a rotation or a restart; the
    // rebuilt sheet has no listener, so it closes in onCreate.
    public ImageEditSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated with no parent and returned as the sheet's view; its root must be
        // a CircularRevealLinearLayout for the cast in the binding to succeed.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.closeImages;
        ShapeableImageView closeImages = view.findViewById(R.id.closeImages);
        if (closeImages != null) {
            missingId = R.id.editAddTextBtn;
            CircularRevealRelativeLayout editAddTextBtn = view.findViewById(R.id.editAddTextBtn);
            if (editAddTextBtn != null) {
                missingId = R.id.editImageBtn;
                CircularRevealLinearLayout editImageBtn = view.findViewById(R.id.editImageBtn);
                if (editImageBtn != null) {
                    missingId = R.id.editImageText;
                    // editImageText, editLayout, editMusicText, editTextText and icon are only
                    // checked for presence and are not kept in the binding.
                    if (view.findViewById(R.id.editImageText) != null) {
                        missingId = R.id.editLayout;
                        if (view.findViewById(R.id.editLayout) != null) {
                            missingId = R.id.editMusicBtn;
                            CircularRevealLinearLayout editMusicBtn = view.findViewById(R.id.editMusicBtn);
                            if (editMusicBtn != null) {
                                missingId = R.id.editMusicIcon;
                                ShapeableImageView editMusicIcon = view.findViewById(R.id.editMusicIcon);
                                if (editMusicIcon != null) {
                                    missingId = R.id.editMusicText;
                                    if (view.findViewById(R.id.editMusicText) != null) {
                                        missingId = R.id.editTextBtn;
                                        CircularRevealLinearLayout editTextBtn = view.findViewById(R.id.editTextBtn);
                                        if (editTextBtn != null) {
                                            missingId = R.id.editTextText;
                                            if (view.findViewById(R.id.editTextText) != null) {
                                                missingId = R.id.icon;
                                                if (view.findViewById(R.id.icon) != null) {
                                                    missingId = R.id.layoutOfImageSelect;
                                                    CircularRevealRelativeLayout layoutOfImageSelect = view.findViewById(R.id.layoutOfImageSelect);
                                                    if (layoutOfImageSelect != null) {
                                                        missingId = R.id.numImgRecyclerView;
                                                        RecyclerView numImgRecyclerView = view.findViewById(R.id.numImgRecyclerView);
                                                        if (numImgRecyclerView != null) {
                                                            binding = new BottomSheetLayoutBinding((CircularRevealLinearLayout) view,
                                                                    closeImages, editAddTextBtn, editImageBtn, editMusicBtn,
                                                                    editMusicIcon, editTextBtn, layoutOfImageSelect,
                                                                    numImgRecyclerView);
                                                            // Each flag can only make its button VISIBLE;
                                                            // "false" or any other value leaves the visibility
                                                            // set in the layout.
                                                            if (showTextFlag.trim().equalsIgnoreCase("true")) {
                                                                binding.editTextBtn.setVisibility(View.VISIBLE);
                                                            }
                                                            if (showImagesFlag.trim().equalsIgnoreCase("true")) {
                                                                binding.editImageBtn.setVisibility(View.VISIBLE);
                                                            }
                                                            if (showMusicFlag.trim().equalsIgnoreCase("true")) {
                                                                binding.editMusicBtn.setVisibility(View.VISIBLE);
                                                            }
                                                            // A playing player shows icon_music_off and a
                                                            // stopped one shows icon_music_on; onClick repeats
                                                            // the same mapping after each toggle.
                                                            if (player != null) {
                                                                if (player.isPlaying()) {
                                                                    binding.editMusicIcon.setImageResource(R.drawable.icon_music_off);
                                                                } else {
                                                                    binding.editMusicIcon.setImageResource(R.drawable.icon_music_on);
                                                                }
                                                            }

                                                            // All five clickable views share this sheet as their
                                                            // listener, and onClick tells them apart by view id.
                                                            binding.editTextBtn.setOnClickListener(this);
                                                            binding.editImageBtn.setOnClickListener(this);
                                                            binding.editMusicBtn.setOnClickListener(this);
                                                            binding.editAddTextBtn.setOnClickListener(this);
                                                            binding.closeImages.setOnClickListener(this);

                                                            // A GridLayoutManager with span 1 and HORIZONTAL
                                                            // orientation lays the items out in one row that
                                                            // scrolls sideways; requireContext succeeds because
                                                            // the fragment is attached by this point.
                                                            if (mediaItems != null && mediaItems.size() > 0) {
                                                                adapter = new EditImageAdapter(requireContext(), mediaItems, mediaDir.getAbsolutePath(), new ThemeActionListener(this));
                                                                binding.numImgRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1, LinearLayoutManager.HORIZONTAL, false));
                                                                binding.numImgRecyclerView.setAdapter(adapter);
                                                            }
                                                            return binding.rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editImageBtn:
                // With no items there is nothing to browse, so the listener is asked to pick
                // images; otherwise the existing strip is revealed.
                if (mediaItems == null || mediaItems.size() == 0) {
                    listener.onImagePick();
                } else {
                    binding.layoutOfImageSelect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.editTextBtn:
                listener.onEditText();
                break;
            case R.id.editAddTextBtn:
                listener.onAddText();
                break;
            case R.id.editMusicBtn:
                // The listener toggles first and the icon is then re-read from the player, so it
                // reflects whatever state the player is in once the listener returns; a null
                // player always gets icon_music_on.
                listener.onMusicToggle();
                if (player != null && player.isPlaying()) {
                    binding.editMusicIcon.setImageResource(R.drawable.icon_music_off);
                } else {
                    binding.editMusicIcon.setImageResource(R.drawable.icon_music_on);
                }
                break;
            case R.id.closeImages:
                // Only hides the strip, and editImageBtn shows it again.
                binding.layoutOfImageSelect.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * onClick calls four of these methods; onItemSelected is not called from this class.
     */
    public interface EditActionListener {
        void onImagePick();

        void onEditText();

        void onAddText();

        void onMusicToggle();

        void onItemSelected(int position);
    }

}
