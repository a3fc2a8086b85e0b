package com.apps.brandad365.modules.subscriptionModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.other.util.BAPurchasesUtil;

import java.util.ArrayList;

import app.subscription.SliderClickListener;
import app.subscription.SubscriptionPlan;
import app.subscription.SubscriptionSliderAdapter;
import app.support.ObjectResponseForwarder;
import bindings.ToolbarActionBinding;

/**
 * The plans (the launch config's list) as cards; the chosen plan's features and price show below,
 * and its button buys it through BAPurchasesUtil's checkout.
 */
public class BASubscriptionActivity extends BAPurchasesUtil {

    public Binding binding;
    public SubscriptionSliderAdapter adapter;
    public SubscriptionPlan selectedPlan;
    public String planName;
    public String planPrice;
    public String planFeature1;
    public String planFeature2;
    public String planFeature3;
    public String planFeature4;

    /**
     * Views of activity_subscription.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarActionBinding toolbarInclude;
        public final RecyclerView planRecycler;
        public final TextView txtFeature1;
        public final TextView txtFeature2;
        public final TextView txtFeature3;
        public final TextView txtFeature4;
        public final TextView txtGetPlan;

        public Binding(View root) {
            this.root = root;
            this.toolbarInclude = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
            this.planRecycler = root.findViewById(R.id.planRecycler);
            this.txtFeature1 = root.findViewById(R.id.txtFeature1);
            this.txtFeature2 = root.findViewById(R.id.txtFeature2);
            this.txtFeature3 = root.findViewById(R.id.txtFeature3);
            this.txtFeature4 = root.findViewById(R.id.txtFeature4);
            this.txtGetPlan = root.findViewById(R.id.txtGetPlan);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_subscription, null, false));
        setContentView(binding.root);
        context = this;

        binding.toolbarInclude.title.setText(getString(R.string.subscription_title));
        binding.toolbarInclude.backBtn.setOnClickListener(view -> onBackPressed());

        ArrayList<SubscriptionPlan> plans = BAAD.appPrefs.getSubscriptionPlans(this);
        adapter = new SubscriptionSliderAdapter(this, plans == null ? new ArrayList<>() : plans, new ObjectResponseForwarder(this));
        binding.planRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.planRecycler.setAdapter(adapter);

        // The card the slider highlights first is the chosen plan until another is tapped.
        if (adapter.selectedPosition < adapter.getItemCount()) {
            new SliderClickListener(adapter, adapter.selectedPosition).onClick(binding.planRecycler);
        } else if (adapter.getItemCount() > 0) {
            new SliderClickListener(adapter, 0).onClick(binding.planRecycler);
        }
        binding.txtGetPlan.setOnClickListener(view -> {
            if (selectedPlan != null) {
                startCheckout(planName, planPrice);
            }
        });
    }
}
