/*
 * Shows the businesses list as RecyclerView rows, one per BusinessItem. onCreateViewHolder
 * inflates item_business_list, confirms that each required child view exists and wraps the found
 * views in a BusinessItemBinding held by a BusinessViewHolder. onBindViewHolder then fills a
 * holder from the item at its position: name, plan animation, primary badge, plan texts, category
 * and logo. It also attaches an ImageLogoClickListener to the premium button and a
 * BusinessItemClickListener to the row body, each given this adapter so it can read businesses and
 * listener when tapped. The listener field is only stored here and is used by those handlers.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.airbnb.lottie.LottieAnimationView;

import app.dialogs.ImageLogoClickListener;
import app.business.BusinessItem;
import app.net.BusinessItemBinding;
import ui.UiUtils;

import java.util.ArrayList;

/**
 * The RecyclerView lint is suppressed because onBindViewHolder keeps its position argument inside
 * click listeners, and SetTextI18n because some texts are built by concatenation.
 */
@SuppressLint({"RecyclerView", "SetTextI18n"})
public final class BusinessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Used for string lookups and as the context passed to Glide.
    public final Context context;
    // Not final, so the list reference can be replaced; getItemCount and every bind read whatever
    // list is current, and the rows follow only after the RecyclerView is notified of the change.
    public ArrayList<BusinessItem> businesses;
    public final OnBusinessClickListener listener;
    // Overwritten by every onBindViewHolder call, so it holds the business bound most recently,
    // which after scrolling need not be a visible or tapped row.
    public BusinessItem selectedBusiness;

    public BusinessListAdapter(
            Context context, ArrayList<BusinessItem> businesses, OnBusinessClickListener listener
    ) {
        this.context = context;
        this.businesses = businesses;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_business_list, parent, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnPremium;
        MaterialTextView btnPremium = (MaterialTextView) view.findViewById(R.id.btnPremium);
        if (btnPremium != null) {
            missingId = R.id.businessType;
            LottieAnimationView businessType = (LottieAnimationView) view.findViewById(R.id.businessType);
            if (businessType != null) {
                missingId = R.id.imgLogo;
                ShapeableImageView imgLogo = (ShapeableImageView) view.findViewById(R.id.imgLogo);
                if (imgLogo != null) {
                    missingId = R.id.itemBusiness;
                    // Only checked for presence; like layoutDetails and logoLayout, this view is
                    // not passed into the binding.
                    if (view.findViewById(R.id.itemBusiness) != null) {
                        missingId = R.id.layoutBusinessType;
                        CircularRevealLinearLayout layoutBusinessType = (CircularRevealLinearLayout) view.findViewById(
                                R.id.layoutBusinessType);
                        if (layoutBusinessType != null) {
                            missingId = R.id.layoutBusinesses;
                            CircularRevealLinearLayout layoutBusinesses = (CircularRevealLinearLayout) view.findViewById(
                                    R.id.layoutBusinesses);
                            if (layoutBusinesses != null) {
                                missingId = R.id.layoutDetails;
                                if (view.findViewById(R.id.layoutDetails) != null) {
                                    missingId = R.id.logoLayout;
                                    if (view.findViewById(R.id.logoLayout) != null) {
                                        missingId = R.id.premiumTitle;
                                        MaterialTextView premiumTitle = (MaterialTextView) view.findViewById(R.id.premiumTitle);
                                        if (premiumTitle != null) {
                                            missingId = R.id.txtBusinessCategory;
                                            MaterialTextView txtBusinessCategory = (MaterialTextView) view.findViewById(
                                                    R.id.txtBusinessCategory);
                                            if (txtBusinessCategory != null) {
                                                missingId = R.id.txtBusinessMobile;
                                                MaterialTextView txtBusinessMobile = (MaterialTextView) view.findViewById(
                                                        R.id.txtBusinessMobile);
                                                if (txtBusinessMobile != null) {
                                                    missingId = R.id.txtBusinessName;
                                                    MaterialTextView txtBusinessName = (MaterialTextView) view.findViewById(
                                                            R.id.txtBusinessName);
                                                    if (txtBusinessName != null) {
                                                        missingId = R.id.txtBusinessPrimary;
                                                        MaterialTextView txtBusinessPrimary = (MaterialTextView) view.findViewById(
                                                                R.id.txtBusinessPrimary);
                                                        if (txtBusinessPrimary != null) {
                                                            // The layout's root must be a
                                                            // CircularRevealRelativeLayout; any other root type
                                                            // fails here with ClassCastException.
                                                            CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) view;
                                                            BusinessItemBinding binding = new BusinessItemBinding(root, btnPremium,
                                                                    businessType, imgLogo, layoutBusinessType, layoutBusinesses,
                                                                    premiumTitle, txtBusinessCategory, txtBusinessMobile,
                                                                    txtBusinessName, txtBusinessPrimary);
                                                            return new BusinessViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null, with missingId naming that view; for example, a
        // layout lacking txtBusinessMobile but having all earlier views reports
        // txtBusinessMobile's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which only returns
        // BusinessViewHolder.
        BusinessViewHolder businessHolder = (BusinessViewHolder) holder;
        selectedBusiness = businesses.get(position);

        businessHolder.binding.txtBusinessName.setText(selectedBusiness.name);

        // Plan names are compared ignoring case; "free" and "basic" get their own animations, and
        // any other value, such as "Premium" or an unrecognised plan, falls through to the premium
        // animation.
        if (selectedBusiness.planType.equalsIgnoreCase("free")) {
            businessHolder.binding.businessType.setAnimation(R.raw.business_free);
        } else if (selectedBusiness.planType.equalsIgnoreCase("basic")) {
            businessHolder.binding.businessType.setAnimation(R.raw.business_basic);
        } else {
            businessHolder.binding.businessType.setAnimation(R.raw.business_premium);
        }

        // The mobile number is shown after a fixed prefix; a null mobile appears as the text
        // "null".
        businessHolder.binding.txtBusinessMobile.setText("+91 " + selectedBusiness.mobile);
        // This is an exact, case-sensitive match, so only "true" marks the primary row and a null
        // isPrimary throws NullPointerException. Both branches set visibility because the holder
        // may be recycled from a primary row.
        if (businesses.get(position).isPrimary.equals("true")) {
            businessHolder.binding.txtBusinessPrimary.setVisibility(View.VISIBLE);
            businessHolder.binding.txtBusinessPrimary.setText(context.getString(R.string.primary_business));
        } else {
            businessHolder.binding.txtBusinessPrimary.setVisibility(View.GONE);
        }

        // Premium plans get the renew texts; other plans get the layout's upgrade texts back, as a
        // recycled row may have shown a premium business.
        if (selectedBusiness.planType.equalsIgnoreCase("premium")) {
            businessHolder.binding.btnPremium.setText(context.getString(R.string.renew_plan));
            // The expiry date is appended straight after the string, with no separator added here.
            businessHolder.binding.premiumTitle.setText(
                    context.getString(R.string.plan_will_expired_on) + selectedBusiness.expiryDate
            );
        } else {
            // An unrecognised plan name therefore shows the premium animation but these upgrade
            // texts, since this branch needs the exact word "premium".
            businessHolder.binding.btnPremium.setText(context.getString(R.string.business_upgrade));
            businessHolder.binding.premiumTitle.setText(context.getString(R.string.business_go_premium));
        }

        businessHolder.binding.layoutBusinessType.setVisibility(View.VISIBLE);
        // A new listener object is created on every bind and replaces the one set on the button
        // before.
        businessHolder.binding.btnPremium.setOnClickListener(
                new ImageLogoClickListener(this, 1)
        );
        businessHolder.binding.txtBusinessCategory.setText(selectedBusiness.category);
        // Glide ties the request to the context and replaces any pending load on imgLogo, so a
        // recycled row does not later receive an earlier row's logo.
        Glide.with(context)
                .load(selectedBusiness.logoUrl
                ).into(
                businessHolder.binding.imgLogo
        );

        // The position is fixed at bind time; if items are inserted or removed without a rebind, a
        // tap acts on whatever item then sits at that index.
        businessHolder.binding.layoutBusinesses.setOnClickListener(new BusinessItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // Reads the businesses reference on each call, so the count follows a replaced list.
        return businesses.size();
    }

    // Static, so holders keep no reference to the adapter; the binding gives direct access to the
    // views found in onCreateViewHolder.
    public static final class BusinessViewHolder extends RecyclerView.ViewHolder {
        public final BusinessItemBinding binding;

        public BusinessViewHolder(BusinessItemBinding itemBusinessListBinding) {
            // The binding's root becomes itemView, the view the RecyclerView lays out and
            // recycles.
            super(itemBusinessListBinding.root);
            binding = itemBusinessListBinding;
        }
    }

    // This is an empty marker type. BusinessItemClickListener casts it to
    // BABusinessListActivity.BusinessListener, so other implementations fail when tapped.
    public interface OnBusinessClickListener {
    }
}
