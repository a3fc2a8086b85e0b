/*
 * Shows text entries, each held as a map. Its "nText" value is rendered as HTML, and its "sText"
 * value chooses between a selected and an unselected background. Rows come from item_edit_text,
 * which has one required TextView. A tap on a row goes to ClickListener with the adapter, the row
 * position and action code 2.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import app.net.EditTextItemBinding;
import app.support.ObjectResponseListener;
import app.themes.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("RecyclerView")
public final class EditTextAdapter extends RecyclerView.Adapter<EditTextAdapter.EditTextHolder> {
    public ArrayList<HashMap<String, String>> items;
    public ObjectResponseListener listener;
    public Context context;

    public EditTextAdapter(Context context, ArrayList<HashMap<String, String>> items, ObjectResponseListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public EditTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_text, parent, false);
        TextView txt = view.findViewById(R.id.txt);
        if (txt == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt));
            throw new NullPointerException(message);
        }
        // The cast requires the layout's root to be a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        EditTextItemBinding binding = new EditTextItemBinding(root, txt);
        return new EditTextHolder(binding);
    }

    @Override
    public void onBindViewHolder(EditTextHolder holder, int position) {
        // setSelected(true) is what lets a TextView with marquee ellipsizing scroll; with other
        // ellipsize settings it has no visible effect.
        holder.binding.txt.setSelected(true);
        // Html.fromHtml parses the value as HTML, so tags in it format the text instead of
        // appearing as characters.
        holder.binding.txt.setText(Html.fromHtml(this.items.get(position).get("nText")));
        // Only "yes", in any letter case, selects a row. Every map must contain "sText", because a
        // missing key makes get return null and this call throw NullPointerException.
        if (this.items.get(position).get("sText").equalsIgnoreCase("Yes")) {
            holder.binding.txt.setBackground(context.getResources().getDrawable(R.drawable.text_bg_select));
        } else {
            holder.binding.txt.setBackground(context.getResources().getDrawable(R.drawable.text_bg_unselect));
        }
        // The colour and typeface are set on every bind because a recycled row keeps whatever its
        // previous bind left on it.
        holder.binding.txt.setTextColor(context.getResources().getColor(R.color.black));
        holder.binding.txt.setTypeface(BAWelcomeActivity.textTypeface);
        holder.binding.txt.setOnClickListener(new ClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class EditTextHolder extends RecyclerView.ViewHolder {
        public EditTextItemBinding binding;

        public EditTextHolder(EditTextItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
