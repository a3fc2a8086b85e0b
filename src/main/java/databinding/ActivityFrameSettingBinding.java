package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.apps.brandad365.R;

/**
 * Views of activity_frame_setting: the toolbar and one switch per business contact shown in the
 * frames.
 */
public final class ActivityFrameSettingBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarInclude;
    public final SwitchCompat firstMobileSwitch;
    public final SwitchCompat secondMobileSwitch;
    public final SwitchCompat businessEmailSwitch;
    public final SwitchCompat businessWebsiteSwitch;
    public final SwitchCompat businessAddressSwitch;

    public ActivityFrameSettingBinding(LinearLayout root, ToolbarBinding toolbarInclude, SwitchCompat firstMobileSwitch,
                                       SwitchCompat secondMobileSwitch, SwitchCompat businessEmailSwitch,
                                       SwitchCompat businessWebsiteSwitch, SwitchCompat businessAddressSwitch) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.firstMobileSwitch = firstMobileSwitch;
        this.secondMobileSwitch = secondMobileSwitch;
        this.businessEmailSwitch = businessEmailSwitch;
        this.businessWebsiteSwitch = businessWebsiteSwitch;
        this.businessAddressSwitch = businessAddressSwitch;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityFrameSettingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_frame_setting, null, false);
        return new ActivityFrameSettingBinding((LinearLayout) view, ToolbarBinding.bind(view.findViewById(R.id.toolbarInclude)),
                view.findViewById(R.id.firstMobileSwitch), view.findViewById(R.id.secondMobileSwitch),
                view.findViewById(R.id.businessEmailSwitch), view.findViewById(R.id.businessWebsiteSwitch),
                view.findViewById(R.id.businessAddressSwitch));
    }
}
