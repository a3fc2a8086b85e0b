package com.apps.brandad365.modules.businessModule.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.io.ByteArrayOutputStream;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.support.LogoFontListener;
import bindings.ToolbarActionBinding;

/**
 * Makes a text logo: the typed name in a chosen colour (ColorAdapter) and font (FontAdapter, the
 * primary fonts). Saving renders the text into the draft's logo as a Base64 PNG, square or
 * rectangle by its shape, the way a picked logo is stored.
 */
public class BACustomLogoActivity extends BaseActivity {

    public static final String[] logoColors = new String[]{
            "#000000", "#FFFFFF", "#1F3C88", "#FFB300", "#C68400", "#D32F2F", "#388E3C", "#7B1FA2", "#0288D1", "#F57C00"
    };

    public Binding binding;

    /**
     * Views of activity_custom_logo.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarActionBinding toolbarInclude;
        public final EditText logoInput;
        public final TextView logoText;
        public final RecyclerView colorRecycler;
        public final RecyclerView fontRecycler;

        public Binding(View root) {
            this.root = root;
            this.toolbarInclude = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
            this.logoInput = root.findViewById(R.id.logoInput);
            this.logoText = root.findViewById(R.id.logoText);
            this.colorRecycler = root.findViewById(R.id.colorRecycler);
            this.fontRecycler = root.findViewById(R.id.fontRecycler);
        }
    }

    /**
     * The colour list's listener: it only keeps this screen, which a colour tap reads back.
     */
    public static final class ColorListener implements ColorAdapter.ColorSelectListener {
        public final BACustomLogoActivity activity;

        public ColorListener(BACustomLogoActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_custom_logo, null, false));
        setContentView(binding.root);

        binding.toolbarInclude.title.setText(getString(R.string.custom_logo_title));
        binding.toolbarInclude.backBtn.setOnClickListener(view -> onBackPressed());
        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnAction.setText(getString(R.string.btn_save));
        binding.toolbarInclude.btnAction.setOnClickListener(view -> saveLogo());

        String name = BAAD.tempBusinessConfig.getTempBusinessName();
        binding.logoInput.setText(name);
        binding.logoText.setText(name.isEmpty() ? getString(R.string.app_name) : name);
        binding.logoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.logoText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.colorRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.colorRecycler.setAdapter(new ColorAdapter(logoColors, new ColorListener(this)));
        binding.fontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.fontRecycler.setAdapter(new FontAdapter(this, AppUtils.primaryFontFiles, getString(R.string.text_editor_color), new LogoFontListener(this)));
    }

    /**
     * Renders the logo text on a clear background and stores it as the draft's logo.
     */
    public final void saveLogo() {
        if (binding.logoText.getText().toString().trim().isEmpty()) {
            AppUtils.showToast(getString(R.string.toast_please_enter_text));
            return;
        }
        TextView logoText = binding.logoText;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, logoText.getWidth()), Math.max(1, logoText.getHeight()), Bitmap.Config.ARGB_8888);
        logoText.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        String logo = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);

        // The same shape rule as a cropped logo: twice as wide as high or more is a rectangle.
        BAAD.tempBusinessConfig.setTempBusinessContent((float) bitmap.getWidth() / bitmap.getHeight() >= 2 ? "rectangle" : "square");
        SharedPreferences.Editor editor = BAAD.tempBusinessConfig.preferences.edit();
        editor.putString("tempBusinessLogo", logo);
        editor.apply();
        finish();
    }
}
