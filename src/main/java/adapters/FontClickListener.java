/*
 * Sets the typeface of the custom logo activity's logo text when a font row is tapped. The file
 * comes from AppUtils.primaryFontFiles at the tapped position, under the fonts/ asset folder,
 * rather than from the adapter's fonts array.
 */
package adapters;

import android.graphics.Typeface;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;

import app.data.AppUtils;

import app.support.LogoFontListener;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FontAdapter.FontSelectListener fontSelectListener = this.adapter.listener;
        // The adapter's listener must be a LogoFontListener whose activity is a
        // BACustomLogoActivity, or the cast throws ClassCastException.
        BACustomLogoActivity activity = (BACustomLogoActivity) ((LogoFontListener) fontSelectListener).activity;
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + AppUtils.primaryFontFiles[position]);
        activity.binding.logoText.setTypeface(typeface);
    }
}
