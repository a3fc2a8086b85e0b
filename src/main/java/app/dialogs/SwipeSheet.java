/*
 * Shows a bottom sheet with only a title; a tap anywhere on its root dismisses it through
 * SupportClickListener kind 0. It has no listener, so it keeps the implicit no-argument
 * constructor and has no guard in onCreate.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.apps.brandad365.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import app.databinding.BottomSheetSwipeDialogBinding;

public class SwipeSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public BottomSheetSwipeDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_swipe_dialog, null, false);
        // title is the only view this layout requires, so it alone can be named in the exception.
        TextView title = view.findViewById(R.id.title);
        if (title == null) {
            String resourceName = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CircularRevealLinearLayout root;
        binding = new BottomSheetSwipeDialogBinding(root = (CircularRevealLinearLayout) view, title);
        // The click listener is set on the root, so a tap anywhere on the sheet that no child view
        // handles dismisses it.
        root.setOnClickListener(new SupportClickListener(this, 0));
        return binding.rootView;
    }
}
