package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;

import app.navigation.SupportNavigator;

public final class SupportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SupportClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode != 0) {
            SupportNavigator navigator = (SupportNavigator) this.target;
            navigator.activity.startActivity(new Intent(navigator.activity, BASupportActivity.class));
            navigator.activity.finish();
        } else {
            ((SwipeSheet) this.target).u0();
        }
    }
}
