package adapters;

import android.graphics.Color;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter holder;
    public final int position;

    public ColorClickListener(ColorAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ColorAdapter.ColorSelectListener colorSelectListener = this.holder.listener;
        String str = this.holder.colors[this.position];
        // The listener must be a BACustomLogoActivity.ColorListener, or this cast throws
        // ClassCastException.
        BACustomLogoActivity customLogo = ((BACustomLogoActivity.ColorListener) colorSelectListener).activity;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        customLogo.binding.logoText.setTextColor(Color.parseColor(str));
    }
}
