/*
 * Adapter for a theme list in which a non-null ExtraItem becomes a card with a Glide-loaded
 * thumbnail and badge overlays, and a null entry becomes a progress row. Binding a card records it
 * as currentTheme and attaches a ClickListener with action 0. That listener reads screen, cache,
 * currentTheme and themes back from this adapter to reload the list and open the chosen theme.
 * Each adapter creates its own ThemeDatabase from the context.
 */
package app.themes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ThemeDatabase;
import models.ExtraItem;
import app.util.NetworkUtils;
import ui.UiUtils;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

@SuppressLint("RecyclerView")
public final class ThemeAdapter extends RecyclerView.Adapter {
   public String screen;
   /**
    * ClickListener queries this to reload the themes of one sub-category.
    */
   public ThemeDatabase cache;
   public Context context;
   /**
    * Overwritten on every bind, so it holds the last bound theme rather than the clicked one;
    * ClickListener reads its subCategoryId before replacing it.
    */
   public ExtraItem currentTheme;
   public ArrayList<ExtraItem> themes;

   public ThemeAdapter(Context context, String screen, ArrayList<ExtraItem> themes) {
      this.context = context;
      this.screen = screen;
      this.themes = themes;
      this.cache = new ThemeDatabase(context);
   }

   @Override
   public final int getItemCount() {
      // A null list shows zero items; the other methods index themes without this check.
      int count;
      if (this.themes == null) {
         count = 0;
      } else {
         count = this.themes.size();
      }

      return count;
   }

   @Override
   public final long getItemId(int position) {
      // The id is just the position, so an item's id changes when items shift.
      return (long)position;
   }

   @Override
   public final int getItemViewType(int position) {
      byte viewType;
      // Null entries mark a loading slot: viewType 1 makes a progress row and 0 makes a theme
      // card, matching onCreateViewHolder.
      if (this.themes.get(position) == null) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ThemeAdapter.BaseThemeViewHolder base = (ThemeAdapter.BaseThemeViewHolder)viewHolder;
      if (base instanceof ThemeAdapter.ThemeViewHolder) {
         ThemeAdapter.ThemeViewHolder holder = (ThemeAdapter.ThemeViewHolder)base;
         this.currentTheme = this.themes.get(position);
         // Connectivity is checked on each bind, so the placeholder is used whenever the device is
         // offline at that moment.
         boolean isConnected = NetworkUtils.isConnected(this.context);
         Integer placeholder = R.drawable.placeholder;
         // Online: load the thumbnail with the placeholder as fallback; offline: placeholder only.
         RequestBuilder requestBuilder;
         if (isConnected) {
            requestBuilder = Glide.with(this.context)
                    .load(this.currentTheme.themeThumbnail)
                    .thumbnail(Glide.with(this.context).load(placeholder));
         } else {
            requestBuilder = Glide.with(this.context).load(placeholder);
         }

         ((RequestBuilder) requestBuilder.centerCrop()).into(holder.thumbnail);
         // Flags are compared to the string "true"; any other value hides the badge, and a null
         // flag throws.
         if (this.currentTheme.isAnimated.equals("true")) {
            holder.animatedButton.setVisibility(View.VISIBLE);
         } else {
            holder.animatedButton.setVisibility(View.GONE);
         }

         // The premium badge shows only for premium themes while the business plan is "free"; 0
         // and 8 are View.VISIBLE and View.GONE.
         if (this.currentTheme.isPremium.equals("true") && BAAD.businessConfig.getPlan().equals("free")) {
            holder.premiumButton.setVisibility(0);
         } else {
            holder.premiumButton.setVisibility(8);
         }

         if (this.currentTheme.isNew.equals("true")) {
            holder.newButton.setVisibility(View.VISIBLE);
         } else {
            holder.newButton.setVisibility(View.GONE);
         }

         if (this.currentTheme.isMusic.equals("true")) {
            holder.musicButton.setVisibility(View.VISIBLE);
         } else {
            holder.musicButton.setVisibility(View.GONE);
         }

         base.itemView.setOnClickListener(new ClickListener(this, position, 0));
      } else if (base instanceof ThemeAdapter.ProgressViewHolder) {
         ProgressBar progressBar = ((ThemeAdapter.ProgressViewHolder)base).progressBar;
         // A progress row hides its spinner as soon as it binds.
         progressBar.setVisibility(View.GONE);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Both layouts go through BaseThemeViewHolder's lookups; findViewById gives null for badge
      // views a layout lacks, and only theme cards use them.
      return viewType == 0 ? new ThemeAdapter.ThemeViewHolder(UiUtils.inflateView(parent, R.layout.item_theme, parent, false))
              : new ThemeAdapter.ProgressViewHolder(UiUtils.inflateView(parent, R.layout.item_progressing_bar, parent, false));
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
    * Looks up the thumbnail and the four badge views once per holder, so binding does no view
    * searches.
    */
   public class BaseThemeViewHolder extends RecyclerView.ViewHolder {

      public ImageView thumbnail;
      public LottieAnimationView animatedButton;
      public LottieAnimationView musicButton;
      public LottieAnimationView newButton;
      public LottieAnimationView premiumButton;

      public BaseThemeViewHolder(View itemView) {
         super(itemView);
         this.thumbnail = itemView.findViewById(R.id.themeImage);
         this.animatedButton = itemView.findViewById(R.id.animatedBtn);
         this.newButton = itemView.findViewById(R.id.newBtn);
         this.premiumButton = itemView.findViewById(R.id.premiumBtn);
         this.musicButton = itemView.findViewById(R.id.musicBtn);
      }
   }
   public final class ProgressViewHolder extends ThemeAdapter.BaseThemeViewHolder {
      public ProgressBar progressBar;

      public ProgressViewHolder(View v) {
         super(v);
         progressBar = (ProgressBar)v.findViewById(R.id.progressBar);
      }
   }

   public final class ThemeViewHolder extends ThemeAdapter.BaseThemeViewHolder {
      public ThemeViewHolder(View v) {
         super(v);
      }
   }
}
