package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * View binding of activity_login.
 */
public final class ActivityLoginBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout errorLayout;
    public final EditText mobileInput;
    public final EditText otpInput;
    public final TextView loginMessage;
    public final TextView btnLogin;
    public final TextView btnBack;
    public final TextView btnRetry;

    private ActivityLoginBinding(View root) {
        rootLayout = (LinearLayout) root;
        contentLayout = root.findViewById(R.id.contentLayout);
        errorLayout = root.findViewById(R.id.errorLayout);
        mobileInput = root.findViewById(R.id.mobileInput);
        otpInput = root.findViewById(R.id.otpInput);
        loginMessage = root.findViewById(R.id.loginMessage);
        btnLogin = root.findViewById(R.id.btnLogin);
        btnBack = root.findViewById(R.id.btnBack);
        btnRetry = root.findViewById(R.id.btnRetry);
    }

    public final LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
