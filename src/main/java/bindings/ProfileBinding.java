package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * Views of activity_profile: the user's profile form.
 */
public final class ProfileBinding {
    public final ScrollView root;
    public final EditText birthdateInput;
    public final View btnBirthday;
    public final EditText emailInput;
    public final TextView femaleLabel;
    public final View layoutFemale;
    public final View layoutMale;
    public final View layoutOther;
    public final TextView maleLabel;
    public final EditText mobileInput;
    public final EditText nameInput;
    public final TextView otherLabel;
    public final ToolbarActionBinding toolbarInclude;

    public ProfileBinding(ScrollView root, EditText birthdateInput, View btnBirthday, EditText emailInput, TextView femaleLabel,
                          View layoutFemale, View layoutMale, View layoutOther, TextView maleLabel, EditText mobileInput,
                          EditText nameInput, TextView otherLabel, ToolbarActionBinding toolbarInclude) {
        this.root = root;
        this.birthdateInput = birthdateInput;
        this.btnBirthday = btnBirthday;
        this.emailInput = emailInput;
        this.femaleLabel = femaleLabel;
        this.layoutFemale = layoutFemale;
        this.layoutMale = layoutMale;
        this.layoutOther = layoutOther;
        this.maleLabel = maleLabel;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.otherLabel = otherLabel;
        this.toolbarInclude = toolbarInclude;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_profile, null, false);
        int[] ids = {R.id.birthdateInput, R.id.btnBirthday, R.id.emailInput, R.id.femaleLabel, R.id.layoutFemale, R.id.layoutMale,
                R.id.layoutOther, R.id.maleLabel, R.id.mobileInput, R.id.nameInput, R.id.otherLabel, R.id.toolbarInclude};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new ProfileBinding((ScrollView) view, view.findViewById(R.id.birthdateInput), view.findViewById(R.id.btnBirthday),
                view.findViewById(R.id.emailInput), view.findViewById(R.id.femaleLabel), view.findViewById(R.id.layoutFemale),
                view.findViewById(R.id.layoutMale), view.findViewById(R.id.layoutOther), view.findViewById(R.id.maleLabel),
                view.findViewById(R.id.mobileInput), view.findViewById(R.id.nameInput), view.findViewById(R.id.otherLabel),
                ToolbarActionBinding.bind(view.findViewById(R.id.toolbarInclude)));
    }
}
