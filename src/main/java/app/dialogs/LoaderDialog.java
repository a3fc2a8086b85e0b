package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * Full-screen progress dialog that shows a message.
 */
public final class LoaderDialog extends Dialog {

    public String message;

    public LoaderDialog(Context context, String str) {

        super(context);

        this.message = str;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.dialog_loader);

        // -1 is MATCH_PARENT for width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);

        // Color 0 is fully transparent, so only the layout's own content shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ((TextView) findViewById(R.id.wait_text)).setText(this.message);
    }
}
