package com.apps.brandad365.modules.businessModule.activity.otherModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.other.util.BAPurchasesUtil;
import com.bumptech.glide.Glide;

import app.data.DiscountPrefs;
import bindings.ToolbarActionBinding;

/**
 * The user's discount offer (saved from the server reply into DiscountPrefs): its picture, title,
 * text and price. Its button buys the discounted plan through BAPurchasesUtil's checkout.
 */
public class BADiscountActivity extends BAPurchasesUtil {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_discount, null, false);
        setContentView(root);
        context = this;

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.discount_title));
        toolbar.backBtn.setOnClickListener(view -> onBackPressed());

        DiscountPrefs discount = BAAD.discountPrefs;
        Glide.with(this).load(discount.getDiscountImage()).into((ImageView) root.findViewById(R.id.discountImage));
        ((TextView) root.findViewById(R.id.discountTitle)).setText(discount.getDiscountTitle());
        ((TextView) root.findViewById(R.id.discountName)).setText(discount.getDiscountName());
        ((TextView) root.findViewById(R.id.discountText)).setText(discount.getDiscountText());
        ((TextView) root.findViewById(R.id.discountOff)).setText(discount.getDiscount());
        ((TextView) root.findViewById(R.id.discountPrice)).setText(new StringBuilder("\u20b9").append(discount.getDiscountPrice()).toString());
        root.findViewById(R.id.btnGetDiscount).setOnClickListener(view ->
                startCheckout(discount.getDiscountType(), discount.getDiscountPrice()));
    }
}
