package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * View binding of layout_response.
 */
public final class NoConnectionBinding {
    public final View root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView actionButton;
    public final TextView secondaryView;

    private NoConnectionBinding(View root) {
        this.root = root;
        iconView = root.findViewById(R.id.responseImage);
        titleView = root.findViewById(R.id.responseTitle);
        descriptionView = root.findViewById(R.id.responseDescription);
        actionButton = root.findViewById(R.id.positiveButton);
        secondaryView = root.findViewById(R.id.negativeButton);
    }

    public static NoConnectionBinding inflate(LayoutInflater inflater) {
        return new NoConnectionBinding(inflater.inflate(R.layout.layout_response, null, false));
    }
}
