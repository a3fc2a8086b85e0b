/*
 * Shows businesses that can be chosen, one row per BusinessItem. onCreateViewHolder inflates
 * item_unlocked_business_list, checks its required child views and keeps the ones it uses in an
 * UnlockedBusinessItemBinding held by an UnlockedBusinessViewHolder. onBindViewHolder writes name,
 * mobile, category and logo, then gives the choose button an UnlockBusinessClickListener carrying
 * this adapter and the row position. The listener field is only stored here and is read by that
 * click handler.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.business.BusinessItem;
import app.net.UnlockedBusinessItemBinding;
import ui.UiUtils;

/**
 * RecyclerView lint is suppressed because the bind-time position goes into the click listener.
 */
@SuppressLint({"RecyclerView", "SetTextI18n"})
public final class UnlockedBusinessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    // The reference is final, but the list's contents can still change; the adapter must be
    // notified after they do.
    public final ArrayList<BusinessItem> businesses;
    // UnlockBusinessClickListener casts this to BlockedNoticeHolder, so any other implementation
    // fails when the button is tapped.
    public final OnUnlockedBusinessClickListener listener;
    // Overwritten on each bind, so it holds only the most recently bound item.
    public BusinessItem boundBusiness;

    public UnlockedBusinessListAdapter(
            Context context,
            ArrayList<BusinessItem> businesses,
            OnUnlockedBusinessClickListener listener
    ) {
        this.context = context;
        this.businesses = businesses;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_unlocked_business_list, parent, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnChooseBusiness;
        MaterialTextView btnChooseBusiness = (MaterialTextView) view.findViewById(R.id.btnChooseBusiness);
        if (btnChooseBusiness != null) {
            missingId = R.id.imgLogo;
            ShapeableImageView imgLogo = (ShapeableImageView) view.findViewById(R.id.imgLogo);
            if (imgLogo != null) {
                missingId = R.id.itemBusiness;
                // Checked for presence only; itemBusiness, layoutBusinesses and layoutDetails
                // never reach the binding.
                if (view.findViewById(R.id.itemBusiness) != null) {
                    missingId = R.id.layoutBusinesses;
                    if (view.findViewById(R.id.layoutBusinesses) != null) {
                        missingId = R.id.layoutDetails;
                        if (view.findViewById(R.id.layoutDetails) != null) {
                            missingId = R.id.txtBusinessCategory;
                            MaterialTextView txtBusinessCategory = (MaterialTextView) view.findViewById(R.id.txtBusinessCategory);
                            if (txtBusinessCategory != null) {
                                missingId = R.id.txtBusinessMobile;
                                MaterialTextView txtBusinessMobile = (MaterialTextView) view.findViewById(R.id.txtBusinessMobile);
                                if (txtBusinessMobile != null) {
                                    missingId = R.id.txtBusinessName;
                                    MaterialTextView txtBusinessName = (MaterialTextView) view.findViewById(R.id.txtBusinessName);
                                    if (txtBusinessName != null) {
                                        // The layout root must be a MaterialCardView, or this cast
                                        // throws ClassCastException.
                                        MaterialCardView root = (MaterialCardView) view;
                                        UnlockedBusinessItemBinding binding = new UnlockedBusinessItemBinding(root,
                                                btnChooseBusiness, imgLogo, txtBusinessCategory, txtBusinessMobile,
                                                txtBusinessName);
                                        return new UnlockedBusinessViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view; for example, txtBusinessName is reported when
        // every earlier lookup succeeded.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnlockedBusinessViewHolder businessHolder = (UnlockedBusinessViewHolder) holder;
        boundBusiness = businesses.get(position);

        businessHolder.binding.txtBusinessName.setText(boundBusiness.name);
        // The mobile number gets a fixed prefix; a null mobile prints as "null".
        businessHolder.binding.txtBusinessMobile.setText("+91 " + boundBusiness.mobile);
        businessHolder.binding.txtBusinessCategory.setText(boundBusiness.category);
        // Glide replaces any earlier load on the recycled imgLogo, so the row shows only this
        // business's logo.
        Glide.with(context)
                .load(boundBusiness.logoUrl)
                .into(businessHolder.binding.imgLogo);

        // The position is fixed at bind time, and the click handler resolves the business id by
        // that index in the stored business list, so a list changed without a rebind selects a
        // different business.
        businessHolder.binding.btnChooseBusiness.setOnClickListener(new UnlockBusinessClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // Reads the list size on each call, so it reflects the current contents.
        return businesses.size();
    }

    // An empty marker; only the cast in UnlockBusinessClickListener gives it a required type.
    public interface OnUnlockedBusinessClickListener {
    }

    // Not static, so each holder keeps a reference to the adapter that created it.
    public final class UnlockedBusinessViewHolder extends RecyclerView.ViewHolder {
        public final UnlockedBusinessItemBinding binding;

        public UnlockedBusinessViewHolder(UnlockedBusinessItemBinding unlockedBusinessItemBinding) {
            super(unlockedBusinessItemBinding.root);
            binding = unlockedBusinessItemBinding;
        }
    }
}
