/*
 * RecyclerView adapter that shows each Category's trimmed name as a tab row inflated from
 * item_tab_layout. It binds the row's child views by hand into an ItemTabBinding, and gives each
 * row a ThemeActionClickListener carrying the row position and action 0.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ItemTabBinding;
import models.Category;

import com.apps.brandad365.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class CategoryTabAdapter extends RecyclerView.Adapter {
   public Context context;

   public ArrayList<Category> items;

   public int selectedPosition;

   public CategoryTabAdapter(Context context, ArrayList<Category> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      // The items list must be non-null, or counting throws.
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
      CategoryTabAdapter.CategoryViewHolder holder = (CategoryTabAdapter.CategoryViewHolder)viewHolder;
      MaterialTextView textView = holder.binding.textView;
      // Leading and trailing whitespace is dropped before display, and a null name throws here.
      String name = this.items.get(position).name.trim();
      textView.setText(name);
      // A fresh listener is set on every bind, holding the position as bound; a row that moves
      // without rebinding keeps its old position.
      holder.itemView.setOnClickListener(new ThemeActionClickListener(this, position, 0));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_tab_layout, parent, false);
      // Views are bound by hand; a missing child fails like a generated view binding does.
      int missingId = R.id.btnIssues;
      CircularRevealLinearLayout issuesLayout = view.findViewById(R.id.btnIssues);
      if (issuesLayout != null) {
         missingId = R.id.txtCategoryName;
         MaterialTextView nameView = view.findViewById(R.id.txtCategoryName);
         if (nameView != null) {
            // The inflated root must itself be a MaterialCardView, or this cast throws
            // ClassCastException.
            MaterialCardView card = (MaterialCardView) view;
            ItemTabBinding binding = new ItemTabBinding(card, issuesLayout, nameView, 0);
            return new CategoryTabAdapter.CategoryViewHolder(binding);
         }
      }
      // missingId names whichever lookup failed first. For example, if btnIssues is found but
      // txtCategoryName is not, the message names txtCategoryName.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Wraps the binding and hands its root view to RecyclerView as the item view.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public ItemTabBinding binding;

      public CategoryViewHolder(ItemTabBinding binding) {
         super(binding.root);
         this.binding = binding;
      }
   }
}
