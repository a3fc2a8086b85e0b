/*
 * Binds a list of BusinessItem records to rows of the item_business_bottom_list layout, showing
 * the name, the mobile number with a +91 prefix, the category, a logo loaded through Glide, a plan
 * animation and a primary marker. onCreateViewHolder looks up each child view and wraps them in a
 * BusinessItemBinding that BusinessViewHolder keeps. onBindViewHolder fills that binding from
 * items and attaches a BusinessClickListener holding this adapter and the row position. That
 * listener reads and changes items and listener through this adapter, so those public fields are
 * state the two classes share.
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

import java.util.ArrayList;

import app.business.BusinessItem;

import ui.UiUtils;

import app.net.BusinessItemBinding;

/**
 * Adapter to populate the business selection list.
 */
@SuppressLint({"RecyclerView", "SetTextI18n"})
public final class BusinessAdapter extends RecyclerView.Adapter {

    // Overwritten on every bind, so it holds whichever item was bound last rather than the item of
    // any particular row.
    public BusinessItem boundItem;
    public final Context context;
    // BusinessClickListener changes entries here in place, and the row count is read straight from
    // its size.
    public ArrayList<BusinessItem> items;
    public final BusinessSelectListener listener;


    public BusinessAdapter(Context context, ArrayList<BusinessItem> items, BusinessSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = UiUtils.inflateView(parent, R.layout.item_business_bottom_list, parent, false);
        // Tracks the id being looked up at each step, so when a lookup returns null the exception
        // names that first absent view; for example, if imgLogo is not found, missingId is
        // R.id.imgLogo when the chain falls through.
        int missingId = R.id.businessType;
        LottieAnimationView businessType = view.findViewById(R.id.businessType);
        if (businessType != null) {
            missingId = R.id.imgLogo;
            ShapeableImageView imgLogo = view.findViewById(R.id.imgLogo);
            if (imgLogo != null) {
                missingId = R.id.layoutDetails;
                CircularRevealLinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
                if (layoutDetails != null) {
                    missingId = R.id.selectPrimary;
                    ShapeableImageView selectPrimary = view.findViewById(R.id.selectPrimary);
                    if (selectPrimary != null) {
                        missingId = R.id.txtBusinessCategory;
                        MaterialTextView txtBusinessCategory = view.findViewById(R.id.txtBusinessCategory);
                        if (txtBusinessCategory != null) {
                            missingId = R.id.txtBusinessMobile;
                            MaterialTextView txtBusinessMobile = view.findViewById(R.id.txtBusinessMobile);
                            if (txtBusinessMobile != null) {
                                missingId = R.id.txtBusinessName;
                                MaterialTextView txtBusinessName = view.findViewById(R.id.txtBusinessName);
                                if (txtBusinessName != null) {
                                    // The layout root must be a CircularRevealRelativeLayout, or
                                    // this cast throws ClassCastException.
                                    CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) view;
                                    BusinessItemBinding binding = new BusinessItemBinding(root, businessType, imgLogo,
                                            layoutDetails, selectPrimary, txtBusinessCategory, txtBusinessMobile, txtBusinessName);
                                    return new BusinessViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessViewHolder myViewHolder = (BusinessViewHolder) holder;
        boundItem = items.get(position);
        myViewHolder.binding.txtBusinessName.setText(boundItem.name);
        myViewHolder.binding.txtBusinessMobile.setText("+91 "+boundItem.mobile);
        myViewHolder.binding.txtBusinessCategory.setText(boundItem.category);
        Glide.with(context).load(boundItem.logoUrl).into(myViewHolder.binding.imgLogo);
        // Plan names match case-insensitively, so "BASIC" gets the basic animation, while any
        // other value such as "gold" falls through to the premium animation; a null planType
        // throws NullPointerException here.
        if(boundItem.planType.equalsIgnoreCase("free")) {
            myViewHolder.binding.businessType.setAnimation(R.raw.business_free);
        } else if (boundItem.planType.equalsIgnoreCase("basic")) {
            myViewHolder.binding.businessType.setAnimation(R.raw.business_basic);
        } else {
            myViewHolder.binding.businessType.setAnimation(R.raw.business_premium);
        }

        // A new listener is made on every bind and captures this position, which it later uses to
        // index items.
        myViewHolder.itemView.setOnClickListener(new BusinessClickListener(this, position));
        // isPrimary is a text flag: only the exact string "true" shows the marker, so "TRUE" hides
        // it and null throws NullPointerException.
        if (items.get(position).isPrimary.equals("true")) {
            myViewHolder.binding.selectPrimary.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.binding.selectPrimary.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Listener to be implemented by the class using the adapter.
     */
    public interface BusinessSelectListener {

    }

    /*
            View holder for business items
     */
    public static final class BusinessViewHolder extends RecyclerView.ViewHolder {
        public final BusinessItemBinding binding;
        public BusinessViewHolder(BusinessItemBinding binding) {
            // The holder's item view is the binding's root view.
            super(binding.root);
            this.binding = binding;
        }
    }
}
