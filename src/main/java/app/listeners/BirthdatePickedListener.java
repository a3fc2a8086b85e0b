/*
 * Fills the profile screen's birthdate input when a date is confirmed, taking the text from the
 * picker's header rather than from the Long selection.
 */
package app.listeners;

import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Copies the picker's header text into the birthdate field when the positive button is pressed.
 */
public final class BirthdatePickedListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public final BAProfileActivity activity;
    public final MaterialDatePicker<Long> datePicker;

    public BirthdatePickedListener(BAProfileActivity activity, MaterialDatePicker<Long> datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }
    @Override
    public final void onPositiveButtonClick(Long selection) {
        // The selection argument is unused; the date comes only through the stored datePicker.
        activity.binding.birthdateInput.setText(datePicker.getHeaderText());
    }
}
