package app.listeners;

import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.google.android.material.datepicker.u_2;
import com.google.android.material.datepicker.x_2;

/**
 * Copies the picker's B0() text into the birthdate field when the positive button is pressed.
 */
public final class BirthdatePickedListener implements x_2 {

    public final BAProfileActivity activity;
    public final u_2 datePicker;

    public BirthdatePickedListener(BAProfileActivity activity, u_2 datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }
    @Override
    public final void onPositiveButtonClick() {
        activity.binding.birthdateInput.setText(datePicker.B0());
    }
}
