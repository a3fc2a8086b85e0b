/*
 * Full-screen loading dialog built on the dialog_loader layout, with a transparent window whose
 * wait_text view shows the message given to the constructor.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.brandad365.R;

public final class LoaderDialog extends Dialog {

    public String message;

    public LoaderDialog(Context context, String message) {

        super(context);

        // Used only in onCreate; later changes to this field do not reach the TextView.
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.dialog_loader);

        // Makes the window match the screen in both directions, so the loader covers the whole
        // display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A transparent window, so only the layout's own content shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) findViewById(R.id.wait_text)).setText(this.message);
    }
}
