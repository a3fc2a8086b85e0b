/*
 * Shows a list of notifications. Each row is inflated from item_notification, checked for its six
 * required views and wrapped in a binding. It is then filled from the NotificationItem at its
 * position. Rows get an AdapterClickListener of kind 0, which opens the notification and, through
 * the listener activity, marks it read and redraws the row so the unread marker is hidden on the
 * next bind.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.model.NotificationItem;
import app.net.ItemNotificationBinding;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public Context context;
    /**
     * Kept for AdapterClickListener, which casts it to BANotificationActivity; this adapter itself
     * calls nothing on it.
     */
    public NotificationItemListener listener;
    /**
     * Must be non-null, as getItemCount and onBindViewHolder read it directly.
     */
    public List<NotificationItem> items;

    public NotificationAdapter(Context context, List<NotificationItem> items,
                               NotificationItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to its parent itself.
        View view = UiUtils.inflateView(parent, R.layout.item_notification, parent, false);
        // missingId tracks the ID being looked up, so the error names the first missing view.
        int missingId = R.id.image;
        ShapeableImageView image = (ShapeableImageView) view.findViewById(R.id.image);
        if (image != null) {
            missingId = R.id.imageStatus;
            FloatingActionButton imageStatus = (FloatingActionButton) view.findViewById(R.id.imageStatus);
            if (imageStatus != null) {
                missingId = R.id.notificationDate;
                MaterialTextView notificationDate = (MaterialTextView) view.findViewById(R.id.notificationDate);
                if (notificationDate != null) {
                    missingId = R.id.notificationMessage;
                    MaterialTextView notificationMessage = (MaterialTextView) view.findViewById(R.id.notificationMessage);
                    if (notificationMessage != null) {
                        missingId = R.id.notificationTime;
                        MaterialTextView notificationTime = (MaterialTextView) view.findViewById(R.id.notificationTime);
                        if (notificationTime != null) {
                            missingId = R.id.notificationTitle;
                            MaterialTextView notificationTitle = (MaterialTextView) view.findViewById(R.id.notificationTitle);
                            if (notificationTitle != null) {
                                // The layout's root must be a CircularRevealLinearLayout.
                                CircularRevealLinearLayout layout = (CircularRevealLinearLayout) view;
                                ItemNotificationBinding binding = new ItemNotificationBinding(layout, image, imageStatus,
                                        notificationDate, notificationMessage, notificationTime, notificationTitle);
                                return new NotificationViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the six lookups returned null; getResourceName turns the id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        final NotificationItem item = items.get(position);
        // A null entry binds nothing, leaving the recycled holder's views and click listener as
        // they were.
        if (item != null) {

            holder.binding.notificationTitle.setText(item.title);
            holder.binding.notificationMessage.setText(item.message);
            // Glide loads the image asynchronously into the row's image view.
            com.bumptech.glide.Glide.with(context).load(item.imageUrl).into(holder.binding.image);

            holder.binding.notificationTime.setText(item.time);
            holder.binding.notificationDate.setText(item.date);
            // Any status other than 1, such as 0, shows the unread marker; only 1 hides it.
            if (item.readStatus != 1) {
                holder.binding.imageStatus.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imageStatus.setVisibility(View.GONE);
            }
            // A new listener per bind captures the current position and item; kind 0 picks the
            // notification branch.
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position, item, 0));

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Marker type with no methods; the click handler relies on the concrete activity instead.
     */
    public static interface NotificationItemListener {
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter instance.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ItemNotificationBinding binding;

        public NotificationViewHolder(ItemNotificationBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

    }
}
