/*
 * RecyclerView adapter that shows one card per subscription plan with name, MRP, price and
 * discount, highlighting the card at selectedPosition. View holders wrap a binding built by
 * inflating the item layout and looking up its card and four text views by id. Each bound item
 * gets a SliderClickListener that updates the activity through the listener and moves the
 * highlight.
 */
package app.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import net.ItemPremiumSliderBinding;
import ui.UiUtils;

@SuppressLint({"RecyclerView"})
public final class SubscriptionSliderAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SubscriptionPlan> plans;
    public ResultListener listener;
    // Starts at 1, so the second plan is highlighted until a click moves it; with fewer than two
    // plans no card is highlighted.
    public int selectedPosition = 1;

    // Empty marker type; SliderClickListener casts the supplied listener to
    // ObjectResponseForwarder to reach the activity.
    public interface ResultListener {
    }

    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        public ItemPremiumSliderBinding binding;

        public SliderViewHolder(final ItemPremiumSliderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public SubscriptionSliderAdapter(Context context, ArrayList<SubscriptionPlan> plans, ResultListener resultListener) {
        this.context = context;
        this.plans = plans;
        this.listener = resultListener;
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = UiUtils.inflateView(viewGroup, R.layout.item_premium_slider, viewGroup, false);
        // Tracks which id is looked up next, so the exception names the first view missing from
        // the inflated layout.
        int missingId = R.id.card;
        RelativeLayout card = (RelativeLayout) view.findViewById(R.id.card);
        if (card != null) {
            missingId = R.id.txtProductDiscount;
            TextView txtProductDiscount = (TextView) view.findViewById(R.id.txtProductDiscount);
            if (txtProductDiscount != null) {
                missingId = R.id.txtProductMrp;
                TextView txtProductMrp = (TextView) view.findViewById(R.id.txtProductMrp);
                if (txtProductMrp != null) {
                    missingId = R.id.txtProductPrice;
                    TextView txtProductPrice = (TextView) view.findViewById(R.id.txtProductPrice);
                    if (txtProductPrice != null) {
                        missingId = R.id.txtProductType;
                        TextView txtProductType = (TextView) view.findViewById(R.id.txtProductType);
                        if (txtProductType != null) {
                            // The inflated root itself must be a MaterialCardView, otherwise this
                            // cast throws.
                            MaterialCardView root = (MaterialCardView) view;
                            ItemPremiumSliderBinding binding = new ItemPremiumSliderBinding(root, card, txtProductDiscount, txtProductMrp, txtProductPrice, txtProductType);
                            return new SliderViewHolder(binding);
                        }
                    }
                }
            }
        }
        // E.g. if txtProductMrp is absent, the lookups stop there and the message names that id's
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;
        SubscriptionPlan plan = this.plans.get(position);
        sliderViewHolder.binding.txtProductType.setText(new StringBuilder().append("").append(plan.name).toString());
        // Prices get a rupee sign prefix, e.g. mrp 499 becomes ₹499.
        sliderViewHolder.binding.txtProductMrp.setText(new StringBuilder().append("₹").append(plan.mrp).toString());
        sliderViewHolder.binding.txtProductPrice.setText(new StringBuilder().append("₹").append(plan.price).toString());
        sliderViewHolder.binding.txtProductDiscount.setText(new StringBuilder().append("").append(plan.discount).toString());
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, crossing out the MRP; ORing keeps the existing
        // paint flags.
        sliderViewHolder.binding.txtProductMrp.setPaintFlags(sliderViewHolder.binding.txtProductMrp.getPaintFlags() | 16);
        sliderViewHolder.binding.txtProductPrice.setTypeface(BAWelcomeActivity.appTypeface);
        // The selected card gets the highlight background and elevation 8, others the default
        // background and no elevation, so a recycled holder never keeps a stale highlight.
        if (this.selectedPosition == position) {
            sliderViewHolder.binding.card.setBackground(ContextCompat.getDrawable(this.context, R.drawable.back_yellow));
            sliderViewHolder.binding.card.setElevation(8.0f);
        } else {
            sliderViewHolder.binding.card.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_default_subscription));
            sliderViewHolder.binding.card.setElevation(0.0f);
        }
        // An empty discount hides its view (8 is View.GONE, so it takes no space); discount must
        // not be null.
        if (plan.discount.isEmpty()) {
            sliderViewHolder.binding.txtProductDiscount.setVisibility(8);
        } else {
            sliderViewHolder.binding.txtProductDiscount.setVisibility(View.VISIBLE);
        }
        // A new listener per bind captures this position, so after notifyDataSetChanged each
        // item's click refers to its current index.
        sliderViewHolder.itemView.setOnClickListener(new SliderClickListener(this, position));
    }
}
