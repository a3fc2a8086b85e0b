/*
 * Shows font previews from the textFonts/ asset folder with one row highlighted as selected.
 * selectedIndex decides which row gets the secondaryDark tint. Each row's click goes to a
 * SelectionClickListener with action 0, which sets selectedIndex, redraws all rows and applies the
 * font to the text editor reached through listener.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;

import app.net.FontItemBinding;

public final class SelectableFontAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first font is highlighted before any tap; SelectionClickListener writes
     * this field directly.
     */
    public int selectedIndex = 0;
    public Context context;
    public final String[] fonts;
    public String sampleText;
    public SelectableFontListener listener;

    public SelectableFontAdapter(Context context, String[] fonts, String sampleText, SelectableFontListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.sampleText = sampleText;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableFontViewHolder(FontItemBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SelectableFontViewHolder myViewHolder = (SelectableFontViewHolder) holder;
        ((MaterialTextView) myViewHolder.binding.textView).setText(sampleText);
        // Fonts load from textFonts/, a different folder from the one FontAdapter reads.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "textFonts/"+fonts[position]);
        ((MaterialTextView) myViewHolder.binding.textView).setTypeface(typeface);
        // Every bind writes the isFontSelcted preference, false for the selected row and true for
        // any other, so the stored value follows whichever row was bound last; binding rows 0, 1
        // and 2 with selectedIndex 0 ends with true.
        if (position == (selectedIndex)) {
            BAAD.appPrefs.prefs.edit().putBoolean("isFontSelcted", false).apply();
            ((MaterialTextView) myViewHolder.binding.textView).setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.secondaryDark));
            ((MaterialTextView) myViewHolder.binding.textView).setTextColor(ContextCompat.getColor(context, R.color.black));

        } else {
            BAAD.appPrefs.prefs.edit().putBoolean("isFontSelcted", true).apply();
            ((MaterialTextView) myViewHolder.binding.textView).setBackgroundTintList(null);
            ((MaterialTextView) myViewHolder.binding.textView).setBackgroundResource(R.drawable.text_button_shape);
            ((MaterialTextView) myViewHolder.binding.textView).setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        ((MaterialTextView) myViewHolder.binding.textView).setOnClickListener(new SelectionClickListener(SelectableFontAdapter.this, position, 0));

    }


    public interface SelectableFontListener {
    }

    public final class SelectableFontViewHolder extends RecyclerView.ViewHolder {
        public FontItemBinding binding;

        public SelectableFontViewHolder(FontItemBinding binding) {
            super((CircularRevealLinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
