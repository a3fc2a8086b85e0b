/*
 * Lists font previews. Each row shows sampleText in a typeface loaded from the fonts/ asset
 * folder, using that row's file name. A tap hands the adapter and position to FontClickListener,
 * which reaches the activity through the listener field.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import app.net.FontItemBinding;

public final class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * File names relative to the fonts/ asset folder; for example an entry "a.ttf" loads
     * "fonts/a.ttf".
     */
    public final String[] fonts;
    public String sampleText;
    public FontSelectListener listener;


    public FontAdapter(Context context, String[] fonts, String sampleText, FontSelectListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.sampleText = sampleText;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FontViewHolder(FontItemBinding.inflate(LayoutInflater.from(context), parent));

    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        FontViewHolder myViewHolder = (FontViewHolder) holder;
        ((MaterialTextView) myViewHolder.binding.textView).setText(sampleText);
        // A new Typeface is read from assets on every bind, so scrolling reloads fonts, and a name
        // with no matching asset makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]);
        ((MaterialTextView) myViewHolder.binding.textView).setTypeface(typeface);
        ((MaterialTextView) myViewHolder.binding.textView).setOnClickListener(new FontClickListener(FontAdapter.this, position));

    }

    public interface FontSelectListener {
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public FontItemBinding binding;

        public FontViewHolder(FontItemBinding binding) {
            // The binding's root must be a CircularRevealLinearLayout for this cast.
            super((CircularRevealLinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
