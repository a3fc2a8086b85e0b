/*
 * Applies a tapped swatch's color to the logo text of the custom logo screen, reading the color
 * string from the adapter at the captured position.
 */
package adapters;

import android.graphics.Color;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ColorAdapter.ColorSelectListener colorSelectListener = this.adapter.listener;
        String color = this.adapter.colors[this.position];
        // The listener must be a BACustomLogoActivity.ColorListener, or this cast throws
        // ClassCastException.
        BACustomLogoActivity customLogo = ((BACustomLogoActivity.ColorListener) colorSelectListener).activity;
        // The string is parsed again on each click; a string that parseColor rejects would already
        // have thrown when its row was bound.
        customLogo.binding.logoText.setTextColor(Color.parseColor(color));
    }
}
