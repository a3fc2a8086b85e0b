/*
 * Handles taps from two RecyclerView adapters, chosen by kind. With kind 0 it opens a
 * notification's link, or the welcome screen when there is none. It also marks an unread
 * notification read in the item, the database and the activity's list, then refreshes that row.
 * With any other kind the tap is a business category choice: a different category is saved to
 * preferences, then a new-business screen opens or a confirmation dialog is shown, and finally the
 * card is tinted and the whole list redrawn.
 */
package ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.appModule.activity.BANotificationActivity;
import com.apps.brandad365.modules.appModule.activity.BAWebViewActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapters.BusinessCategoryAdapter;
import app.business.BusinessCategory;

import app.listeners.ChangeCategoryClickListener;
import app.listeners.MultiActionClickListener;

import app.model.NotificationItem;

import app.support.CategorySelectionHandler;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * 0 selects the notification branch and every other value the category branch, so adapter and
     * item must match the chosen kind.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Position captured when the listener was created during binding.
     */
    public final int position;
    /**
     * Either a NotificationItem or a BusinessCategoryAdapter.CategoryViewHolder, depending on
     * kind.
     */
    public final Object item;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final var notificationAdapter = (NotificationAdapter) adapter;

                final var item = (NotificationItem) this.item;
                // The adapter's listener must be the BANotificationActivity, which supplies the
                // database, list and adapter used below.
                final BANotificationActivity listener = (BANotificationActivity) notificationAdapter.listener;

                // The literal string "null" is treated like a missing URL, so such items open the
                // welcome screen instead of the web view.
                Intent intent = item.url == null ||
                        item.url.isEmpty() ||
                        item.url.equals("null") ? new Intent(listener, BAWelcomeActivity.class) :
                        new Intent(listener, BAWebViewActivity.class).putExtra("url", item.url);

                listener.startActivity(intent);
                // Only an unread item (status 0) is updated; an already-read item just opens, with
                // no database write or redraw.
                if (item.readStatus == 0) {
                    item.readStatus = 1;
                    listener.notificationDatabase.markAsRead(item.id);
                    listener.notifications.get(position).readStatus = 1;
                    // Redraws only this row, whose bind hides the unread marker once the status is
                    // 1.
                    listener.notificationAdapter.notifyItemChanged(position);
                }

                break;
            default:
                final var categoryAdapter = (BusinessCategoryAdapter) this.adapter;
                final var holder = (BusinessCategoryAdapter.CategoryViewHolder) this.item;

                // Tapping the category that is already selected does nothing at all.
                if (!categoryAdapter.categories.get(position).id.equals(BAAD.tempBusinessConfig.getTempBusinessCategoryID())) {
                    // Stores the tapped category's id before either branch runs.
                    ui.StringPreferenceWriter.write(
                            BAAD.tempBusinessConfig.preferences,
                            "tempBusinessCategoryID",
                            categoryAdapter.categories.get(position).id
                    );

                    final BusinessCategoryAdapter.OnCategorySelectedListener categoryListener = categoryAdapter.listener;
                    BusinessCategory category = categoryAdapter.categories.get(position);
                    // Labeled block so the dialog path can break out to the tint and refresh
                    // below; both the new-activity path and the dialog path reach them, but the
                    // exception path does not.
                    categoryChange:
                    {
                        // The adapter's listener must be a CategorySelectionHandler whose activity
                        // is a BABusinessCategoryActivity.
                        final var activity = (BABusinessCategoryActivity) ((CategorySelectionHandler) categoryListener).activity;

                        // Screen type is compared after trimming and ignoring case, so "
                        // newbusiness " also matches.
                        if (BAAD.tempBusinessConfig.getTempScreenType().trim().equalsIgnoreCase("FirstBusiness")
                                || BAAD.tempBusinessConfig.getTempScreenType().trim().equalsIgnoreCase("NewBusiness")) {

                            activity.startActivity(new Intent(activity, BANewBusinessActivity.class));
                            // Finishing removes the category screen from the back stack once the
                            // new-business screen is started.
                            activity.finish();
                        } else {
                            final View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_category_change,
                                    null,
                                    false);
                            // viewId always holds the id being looked up, so the exception below
                            // names the first view that is missing.
                            int viewId = R.id.categoryName;
                            final TextView categoryName = (TextView) dialogLayout.findViewById(R.id.categoryName);

                            if (categoryName != null) {
                                viewId = R.id.imgCategory;
                                final ShapeableImageView categoryImage = (ShapeableImageView) dialogLayout.findViewById(R.id.imgCategory);

                                if (categoryImage != null) {
                                    viewId = R.id.noBtn;
                                    final TextView noButton = (TextView) dialogLayout.findViewById(R.id.noBtn);

                                    if (noButton != null) {
                                        viewId = R.id.yesBtn;
                                        final TextView yesButton = (TextView) dialogLayout.findViewById(R.id.yesBtn);

                                        if (yesButton != null) {
                                            // The inflated layout's root must be a CardView.
                                            final CardView layout = (CardView) dialogLayout;
                                            final Dialog dialog = new Dialog(activity, R.style.DialogTheme);

                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setCancelable(true);
                                            dialog.setCanceledOnTouchOutside(true);

                                            final var params = new WindowManager.LayoutParams();

                                            // Starts from the window's current attributes so that
                                            // only the width and height change.
                                            params.copyFrom(dialog.getWindow().getAttributes());
                                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                                            // The transparent window background leaves only the
                                            // card visible.
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            dialog.getWindow().setAttributes(params);
                                            dialog.setContentView(layout);

                                            com.bumptech.glide.Glide.with(activity)
                                                    .load(category.imageUrl)
                                                    .into(categoryImage);

                                            categoryName.setText(category.name);
                                            // Yes hands the activity, dialog and category to
                                            // ChangeCategoryClickListener; no is a
                                            // MultiActionClickListener with action 0 on the same
                                            // dialog.
                                            yesButton.setOnClickListener(new ChangeCategoryClickListener(activity, dialog, category));
                                            noButton.setOnClickListener(new MultiActionClickListener(dialog, 0));
                                            dialog.show();

                                            break categoryChange;
                                        }
                                    }
                                }
                            }

                            // Reached only when one of the four lookups returned null; the message
                            // carries the resource name of viewId.
                            String message = "Missing required view with ID: ".concat(dialogLayout.getResources().getResourceName(viewId));
                            throw new NullPointerException(message);
                        }
                    }
                    // Tints the tapped row's card, then redraws every row of the adapter.
                    holder.binding.card.setBackgroundTintList(
                            categoryAdapter.context
                                    .getColorStateList(R.color.secondaryDark)
                    );

                    categoryAdapter.notifyDataSetChanged();
                }
        }

    }
}
