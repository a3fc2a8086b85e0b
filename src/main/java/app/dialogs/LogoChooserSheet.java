package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.net.LogoChooserBinding;

import com.apps.brandad365.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bottom sheet for choosing an image logo or a text logo; the choice goes to the listener.
 */
public final class LogoChooserSheet extends BottomSheetDialogFragment {

    public LogoChooserBinding binding;

    public LogoChooserListener listener;

    public LogoChooserSheet(LogoChooserListener listener) {

        this.listener = listener;
    }

    // The framework rebuilds a shown sheet with this one after a rotation or a restart; the
    // rebuilt sheet has no listener, so it closes in onCreate.
    public LogoChooserSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflated without a parent because the sheet attaches the returned view itself; the
        // passed inflater and container are unused.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_select_logo_dialog, null, false);

        // missingId holds the ID being looked up, so the exception at the end names the first missing
        // view.
        int missingId = R.id.txtNote;

        MaterialTextView txtNote = inflate.findViewById(missingId);

        if (txtNote != null) {

            missingId = R.id.uploadImageLogo;

            CircularRevealLinearLayout uploadImageLogo = inflate.findViewById(missingId);

            if (uploadImageLogo != null) {

                missingId = R.id.uploadTextLogo;

                CircularRevealLinearLayout uploadTextLogo = inflate.findViewById(missingId);

                if (uploadTextLogo != null) {

                    this.binding = new LogoChooserBinding((CircularRevealLinearLayout) inflate, txtNote,
                            uploadImageLogo, uploadTextLogo);

                    // ImageLogoClickListener type 0 calls onUploadImage. The next line wires
                    // binding.uploadTextLogo to TextLogoClickListener type 0, which calls onUploadText.
                    uploadImageLogo.setOnClickListener(new ImageLogoClickListener(this, 0));

                    ((CircularRevealLinearLayout) this.binding.uploadTextLogo).setOnClickListener(new TextLogoClickListener(this, 0));

                    return this.binding.root;
                }
            }
        }
        // Reached only when a lookup returned null; missingId is that view's ID.
        String resourceName = inflate.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * One callback per option in the sheet.
     */
    public interface LogoChooserListener {

        void onUploadImage();

        void onUploadText();
    }
}
