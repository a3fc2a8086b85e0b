/*
 * Click handler for one slider item: it fetches the plan at its position from the stored
 * subscription plans, copies its name, price and four features onto the subscription activity, and
 * refreshes the activity's feature and call-to-action texts. It then moves the adapter's selection
 * to this position, rebinding all items only when the selection actually changed.
 */
package app.subscription;

import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;

import app.support.ObjectResponseForwarder;

public final class SliderClickListener implements View.OnClickListener {
    public final SubscriptionSliderAdapter adapter;
    public final int position;

    public SliderClickListener(SubscriptionSliderAdapter subscriptionSliderAdapter, int position) {
        this.adapter = subscriptionSliderAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionSliderAdapter subscriptionSliderAdapter = this.adapter;
        int position = this.position;
        // Assumes the adapter's listener is an ObjectResponseForwarder whose target is the
        // subscription activity; any other listener throws a ClassCastException.
        BASubscriptionActivity activity = (BASubscriptionActivity) ((ObjectResponseForwarder) subscriptionSliderAdapter.listener).target;
        SubscriptionPlan plan = (SubscriptionPlan) BAAD.appPrefs.getSubscriptionPlans(activity).get(position);
        activity.selectedPlan = plan;
        activity.planName = plan.name;
        activity.planPrice = plan.price;
        activity.planFeature1 = plan.feature1;
        activity.planFeature2 = plan.feature2;
        activity.planFeature3 = plan.feature3;
        activity.planFeature4 = plan.feature4;
        activity.binding.txtFeature1.setText(new StringBuilder("\u25e6  ").append(activity.planFeature1).toString());
        activity.binding.txtFeature2.setText(new StringBuilder("\u25e6  ").append(activity.planFeature2).toString());
        activity.binding.txtFeature3.setText(new StringBuilder("\u25e6  ").append(activity.planFeature3).toString());
        activity.binding.txtFeature4.setText(new StringBuilder("\u25e6  ").append(activity.planFeature4).toString());
        // E.g. name Gold and price 199 give "Get Gold @  ₹199".
        activity.binding.txtGetPlan.setText(new StringBuilder("Get ").append(activity.planName).append(" @  \u20b9").append(activity.planPrice).toString());
        // Clicking the already selected item skips the full rebind.
        if (position != subscriptionSliderAdapter.selectedPosition) {
            subscriptionSliderAdapter.selectedPosition = position;
            subscriptionSliderAdapter.notifyDataSetChanged();
        }
    }
}
