package adapters;

import android.graphics.Typeface;
import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;

import app.data.AppUtils;

import app.support.LogoFontListener;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter holder;
    public final int position;

    public FontClickListener(FontAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FontAdapter.FontSelectListener fontSelectListener = this.holder.listener;
        int i = this.position;
        // The listener must be a LogoFontListener whose activity is a BACustomLogoActivity.
        BACustomLogoActivity this$0 = (BACustomLogoActivity) ((LogoFontListener) fontSelectListener).activity;
        int mode = BACustomLogoActivity.mode;
        // The file comes from AppUtils.primaryFontFiles, not from the adapter's fonts, so both
        // must list the same files in the same order.
        Typeface createFromAsset = Typeface.createFromAsset(this$0.getAssets(), "fonts/" + AppUtils.primaryFontFiles[i]);
        this$0.binding.logoText.setTypeface(createFromAsset);
    }
}
