package texteditor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import adapters.SelectableFontAdapter;
import app.data.AppUtils;
import app.support.TextFontListener;

/**
 * The text editor of the post and story editors: a dialog with the text, a list of fonts
 * (SelectableFontAdapter over AppUtils.secondaryFontFiles) and a row of colours. It opens when it
 * is made; the caller then fills previewText. Done hands the text, colour and font to the callback.
 */
public final class TextEditorDialog implements View.OnClickListener {

    public static final int[] TEXT_COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN};

    public final Activity context;
    public final TypefaceCallback callback;
    public final Dialog dialog;
    public EditText previewText;
    public RecyclerView fontList;
    public SelectableFontAdapter adapter;
    public int fontIndex = 0;
    public Typeface typeface;

    public TextEditorDialog(Activity activity, TypefaceCallback callback) {
        this.context = activity;
        this.callback = callback;
        this.dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_editor);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        previewText = (EditText) dialog.findViewById(R.id.previewText);
        fontList = (RecyclerView) dialog.findViewById(R.id.fontList);
        LinearLayout colorRow = (LinearLayout) dialog.findViewById(R.id.colorRow);
        for (int color : TEXT_COLORS) {
            TextView swatch = new TextView(activity);
            swatch.setText(R.string.text_editor_color);
            swatch.setTextColor(color);
            swatch.setBackgroundColor(Color.GRAY);
            swatch.setPadding(24, 12, 24, 12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(6, 0, 6, 0);
            swatch.setOnClickListener(view -> previewText.setTextColor(color));
            colorRow.addView(swatch, params);
        }
        adapter = new SelectableFontAdapter(activity, AppUtils.secondaryFontFiles, activity.getString(R.string.text_editor_sample), new TextFontListener(this));
        fontList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        fontList.setAdapter(adapter);
        dialog.findViewById(R.id.textDone).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public final void onClick(View view) {
        String text = previewText.getText().toString();
        dialog.dismiss();
        if (!text.trim().isEmpty()) {
            callback.onTextEdited(text, previewText.getCurrentTextColor(), typeface != null ? typeface : previewText.getTypeface());
        }
    }

    /**
     * Receives the finished text, its colour and its font.
     */
    public interface TypefaceCallback {
        void onTextEdited(String text, int color, Typeface typeface);
    }
}
