/*
 * Supplies banner pages to a ViewPager. Each page is an inflated image view whose picture Glide
 * loads from the item's URL, and a BannerClickListener holding the adapter and page index handles
 * taps. The page view itself is returned as the page key, so isViewFromObject compares the two
 * directly. No paging state is saved or restored.
 */
package app.themes;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import models.BannerItem;
import androidx.viewpager.widget.PagerAdapter;

public final class BannerAdapter extends PagerAdapter {
    public ArrayList<BannerItem> items;
    public Context context;
    public LayoutInflater inflater;

    public BannerAdapter(Context context, ArrayList<BannerItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        View itemView = this.inflater.inflate(R.layout.item_banner_slider, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.bannerImage);
        BannerItem currentItem = items.get(position);

        Glide
                .with(context)
                .load(currentItem.imageUrl)
                .into(imageView);

        // The inflate call passed attachToRoot false, which leaves the view detached, so it must
        // be added here before it is returned.
        container.addView(itemView, 0);

        // The listener reads items at this position when tapped, so the list must still hold that
        // index then.
        View.OnClickListener onClickListener = new BannerClickListener(this, position);
        itemView.setOnClickListener(onClickListener);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null means nothing about the pages is kept across a state save.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }
}
