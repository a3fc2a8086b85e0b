/*
 * Shows one tappable swatch for each color string by painting the txtColor view of each
 * item_fonts_color card with the parsed color. Each swatch gets a ColorClickListener carrying the
 * adapter and position, so the click can read the chosen string back from colors.
 */
package adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.google.android.material.card.MaterialCardView;

import ui.UiUtils;

import app.net.FontsColorBinding;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Each entry must be a form Color.parseColor accepts, such as "#FF0000" or a named color like
     * "red"; anything else throws IllegalArgumentException during binding.
     */
    public String[] colors;
    public ColorSelectListener listener;
    public ColorAdapter(String[] colors, ColorSelectListener listener) {
        this.colors = colors;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_fonts_color, parent, false);
        View txtColor = view.findViewById(R.id.txtColor);
        // txtColor is the only child view required, and if it is absent the exception names its
        // resource.
        if (txtColor == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtColor));
            throw new NullPointerException(message);
        }
        // The layout root must be a MaterialCardView, or this cast fails.
        MaterialCardView card = (MaterialCardView) view;
        return new ColorViewHolder(new FontsColorBinding(card, txtColor));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ColorViewHolder myViewHolder = (ColorViewHolder) holder;
        myViewHolder.binding.txtColor.setBackgroundColor(Color.parseColor(colors[position]));
        myViewHolder.binding.txtColor.setOnClickListener(new ColorClickListener(ColorAdapter.this, position));
    }

    public interface ColorSelectListener {
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter instance.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public FontsColorBinding binding;

        public ColorViewHolder(FontsColorBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
