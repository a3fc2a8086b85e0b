/*
 * Opens the destination for a tapped banner based on its link type, trimmed and compared without
 * regard to case. "in-web" opens the link with a view intent. "in-category" parses the link as a
 * sub-category id and opens the theme screen. Any other value opens the discount screen while a
 * discount is active, otherwise the subscription screen.
 */
package app.themes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

public final class BannerClickListener implements View.OnClickListener {

    public final BannerAdapter owner;
    public final int position;

    public BannerClickListener(BannerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BannerAdapter adapter = this.owner;
        Intent intent;
        // A null linkType throws NullPointerException here, before any branch is chosen.
        if (adapter.items.get(this.position).linkType.trim().equalsIgnoreCase("in-web")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(this.position).link));
            adapter.context.startActivity(intent);
        } else if (adapter.items.get(this.position).linkType.trim().equalsIgnoreCase("in-category")) {
            // A non-numeric link such as "abc" makes parseInt throw NumberFormatException, while
            // "42" gives sub-category id 42.
            int subCategoryId = Integer.parseInt(adapter.items.get(this.position).link);
            adapter.context.startActivity((new Intent(adapter.context, BAThemeActivity.class)).putExtra("screen", adapter.items.get(this.position).screen).putExtra("subCategoryId", subCategoryId).putExtra("subCategoryName", adapter.items.get(this.position).name));
        } else {
            if (BAAD.discountPrefs.isDiscountActive()) {
                intent = new Intent(adapter.context, BADiscountActivity.class);
                adapter.context.startActivity(intent);
            } else {
                intent = new Intent(adapter.context, BASubscriptionActivity.class);
                adapter.context.startActivity(intent);
            }

        }
    }
}
