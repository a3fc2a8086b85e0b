/*
 * Shows up to ten theme thumbnails for one section: positions 0 to 8 are theme cards and position
 * 9 is a "more" tile. onCreateViewHolder checks each required view and wraps them in a
 * ThemeItemBinding. onBindViewHolder shows the music and premium badges, loads the thumbnail
 * through Glide, and attaches a ThemeSelectClickListener, or an ActionClickListener of type 0 for
 * the "more" tile. Binding position 0 can also show a hint on the first thumbnail once the main
 * showcase sequence has finished, replacing BAMainActivity.showcaseSequence.
 * ThemeSelectClickListener reads selectedItem and database from this adapter and refills items on
 * a tap.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.data.ThemeDatabase;
import app.net.ThemeItemBinding;
import app.view.ViewPositionHelper;
import androidx.core.content.ContextCompat;
import models.ExtraItem;
import shapes.ShowcaseCircleShape;
import showcase.ShowcaseAnimationFactoryDefault;
import showcase.ShowcaseAnimationFactoryReveal;
import showcase.ShowcaseConfig;
import showcase.ShowcasePrefs;
import showcase.ShowcaseSequence;
import showcase.ShowcaseView;
import ui.UiUtils;
import app.util.NetworkUtils;

@SuppressLint("Range")
public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Keys the frame hint's showcase sequence and the preferences of its view.
     */
    public String showcaseFrameId = "showCaseFrame";
    /**
     * Overwritten on every bind of a theme card, so it holds the item last bound, not necessarily
     * the one tapped.
     */
    public ExtraItem selectedItem;
    /**
     * A null or empty value skips the hint. ThemeSelectClickListener also uses this value to
     * choose which themes to query.
     */
    public String sectionType;
    public ArrayList<ExtraItem> items;
    public Context context;
    public ThemeDatabase database;
    public ShowcaseConfig showcaseConfig;

    public ItemAdapter(Context context, String sectionType, ArrayList<ExtraItem> items) {
        this.context = context;
        this.sectionType = sectionType;
        this.items = items;
        this.database = new ThemeDatabase(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_main_theme, parent, false);
        MaterialCardView cardView = (MaterialCardView) view;
        // missingId always names the view being checked, so the exception reports the first view
        // absent from the layout.
        int missingId = R.id.layoutItem;
        RelativeLayout layoutItem = view.findViewById(R.id.layoutItem);
        if (layoutItem != null) {
            missingId = R.id.layoutMore;
            CircularRevealLinearLayout layoutMore = view.findViewById(R.id.layoutMore);
            if (layoutMore != null) {
                missingId = R.id.moreTitle;
                MaterialTextView moreTitle = view.findViewById(R.id.moreTitle);
                if (moreTitle != null) {
                    missingId = R.id.musicBtn;
                    LottieAnimationView musicBtn = view.findViewById(R.id.musicBtn);
                    if (musicBtn != null) {
                        missingId = R.id.premiumBtn;
                        LottieAnimationView premiumBtn = view.findViewById(R.id.premiumBtn);
                        if (premiumBtn != null) {
                            missingId = R.id.themeImage;
                            ShapeableImageView themeImage = view.findViewById(R.id.themeImage);
                            if (themeImage != null) {
                                // The card is passed twice, once as the root view and once as the
                                // card view.
                                ThemeItemBinding binding = new ThemeItemBinding(cardView, cardView, layoutItem, layoutMore, moreTitle, musicBtn, premiumBtn, themeImage);
                                return new ThemeViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any checked view is missing. getResourceName turns the id into its resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        if (position == 0) {
            // The condition also assigns a new main sequence to BAMainActivity.showcaseSequence,
            // even when no hint is shown.
            // The frame hint is shown only once the main showcase sequence has finished.
            if (sectionType != null && !sectionType.isEmpty()
                    && (BAMainActivity.showcaseSequence = new ShowcaseSequence((Activity) context, "showCaseMainSequence")).prefs.getSequenceStatus() == ShowcasePrefs.SEQUENCE_FINISHED) {
                // The context must be an Activity for the casts below. This sequence is keyed by
                // showcaseFrameId and gets a 100 ms delay.
                showcaseConfig = new ShowcaseConfig();
                showcaseConfig.delay = 100L;
                BAMainActivity.showcaseSequence = new ShowcaseSequence((Activity) context, showcaseFrameId);
                BAMainActivity.showcaseSequence.config = showcaseConfig;

                ShowcaseView showcaseView = new ShowcaseView((Activity) context);
                showcaseView.setTarget(new ViewPositionHelper(themeViewHolder.binding.themeImage));
                ShowcaseView.setTitleText(showcaseView, context.getString(R.string.showcase_frame_title));
                ShowcaseView.setContentText(showcaseView, context.getString(R.string.showcase_frame_desc));
                ShowcaseView.setDismissText(showcaseView, context.getString(R.string.showcase_dismiss_text));
                ShowcaseView.setDelay(showcaseView, 500);
                ShowcaseView.setSkipText(showcaseView, context.getString(R.string.showcase_skip_text));
                ShowcaseView.setDismissOnTouch(showcaseView, false);
                String frameId = this.showcaseFrameId;
                showcaseView.singleUse = true;
                showcaseView.prefs = new ShowcasePrefs(showcaseView.getContext(), frameId);
                ShowcaseView.setDismissTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
                ShowcaseView.enableFadeAnimation(showcaseView);
                ShowcaseView.setSkipTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
                // A circle sized by shapeSize is the default shape, and the animation factory
                // follows useRevealAnimation; either default applies only when none is already
                // set.
                if (showcaseView.shape == null) {
                    showcaseView.setShape(new ShowcaseCircleShape(showcaseView.shapeSize));
                }
                if (showcaseView.animationFactory == null) {
                    showcaseView.setAnimationFactory(!showcaseView.useRevealAnimation ? new ShowcaseAnimationFactoryDefault() : new ShowcaseAnimationFactoryReveal());
                }
                // The shape must exist before this call, which the default above ensures.
                showcaseView.shape.updateTarget(showcaseView.target);
                showcaseView.show((Activity) context);
                BAMainActivity.showcaseSequence.addItem(showcaseView);
                BAMainActivity.showcaseSequence.start();
            }
        }

        // Because getItemCount caps at ten, only position 9 reaches the else branch. With 12 or 10
        // items, 9 themes and the "more" tile show; with 6 items, all 6 themes show.
        if (position < 9) {
            themeViewHolder.binding.layoutItem.setVisibility(View.VISIBLE);
            themeViewHolder.binding.layoutMore.setVisibility(View.GONE);
            selectedItem = items.get(position);

            // Flags are strings compared with "true", and a null flag throws NullPointerException.
            if (selectedItem.isMusic.equals("true")) {
                themeViewHolder.binding.musicBtn.setVisibility(View.VISIBLE);
            }else{
                themeViewHolder.binding.musicBtn.setVisibility(View.GONE);
            }
            // The premium badge shows only when the business plan is "free".
            if (selectedItem.isPremium.equals("true") && BAAD.businessConfig.getPlan().equals("free")){
                themeViewHolder.binding.premiumBtn.setVisibility(View.VISIBLE);
            }else{
                themeViewHolder.binding.premiumBtn.setVisibility(View.GONE);
            }
            RequestBuilder request;
            // Online, the thumbnail URL loads with the placeholder as its thumbnail request.
            // Offline, only the placeholder loads.
            if (NetworkUtils.isConnected(context)) {
                request = Glide.with(context)
                        .load(selectedItem.themeThumbnail)
                        .thumbnail(Glide.with(context).load(R.drawable.placeholder));
            } else {
                request = Glide.with(context).load(R.drawable.placeholder);
            }
            ((RequestBuilder) request.centerCrop()).into(themeViewHolder.binding.themeImage);

            // Each card gets a new listener holding its own position.
            themeViewHolder.itemView.setOnClickListener(new ThemeSelectClickListener(this, position));
        } else {
            themeViewHolder.binding.layoutItem.setVisibility(View.GONE);
            themeViewHolder.binding.layoutMore.setVisibility(View.VISIBLE);
            // The white background and the app typeface are set here for the "more" tile.
            themeViewHolder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            themeViewHolder.binding.moreTitle.setTypeface(BAWelcomeActivity.appTypeface);
            themeViewHolder.binding.layoutMore.setOnClickListener(new ActionClickListener(this, position,0));
        }
    }

    @Override
    public final int getItemCount() {
        // For 3 items this returns 3, and for 25 it returns 10.
        return this.items.size() <= 10 ? this.items.size() : 10;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * Holds the binding so binding code reaches the row's views without further lookups.
     */
    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeItemBinding binding;
        public ThemeViewHolder(ThemeItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
