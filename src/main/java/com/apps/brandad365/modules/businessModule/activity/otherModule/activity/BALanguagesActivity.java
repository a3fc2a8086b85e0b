package com.apps.brandad365.modules.businessModule.activity.otherModule.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.language.LanguageItem;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ErrorListener;
import app.support.LanguageRequest;
import bindings.ToolbarActionBinding;

/**
 * The app's languages (the launch config's list). Picking one saves it on the server and for the
 * user, then restarts the app so its screens follow it.
 */
public class BALanguagesActivity extends BaseActivity {

    public ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_languages, null, false);
        setContentView(root);

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.account_languages));
        toolbar.backBtn.setOnClickListener(view -> onBackPressed());

        SharedPreferences prefs = getSharedPreferences("LanguageList", Context.MODE_PRIVATE);
        String json = prefs.getString("LanguageList", null);
        if (json != null) {
            languages = new ArrayList<>(Arrays.asList(new Gson().fromJson(json, LanguageItem[].class)));
        }
        RecyclerView recycler = root.findViewById(R.id.languageRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new LanguageAdapter());
    }

    public final void selectLanguage(LanguageItem language) {
        AppUtils.showBlockingProgressDialog(this, getString(R.string.progress_title), getString(R.string.progress_description));
        ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                AppUtils.dismissProgressDialog();
                try {
                    if (new JSONObject(response).getJSONObject("data").getString("message").equals("success")) {
                        BAAD.userConfig.setUserLanguage(language.code);
                        Intent intent = new Intent(BALanguagesActivity.this, BASplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppUtils.showToast(getString(R.string.toast_language_not_changed));
            }

            @Override
            public void onError(VolleyError errorDetails) {
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(getString(R.string.toast_language_not_changed));
            }
        };
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.editUserLanguagePath;
        ApiClient.currentRequest = new LanguageRequest(new StringBuilder(language.code), url, new ApiResponseListener(callback), new ErrorListener(callback));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    /**
     * One row per language; the user's current one is bold.
     */
    public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LanguageItem language = languages.get(position);
            TextView name = holder.itemView.findViewById(R.id.rowText);
            name.setText(language.name);
            String current = BAAD.userConfig.preferences.getString("UserLanguage", "");
            name.setTypeface(null, language.code.equals(current) ? Typeface.BOLD : Typeface.NORMAL);
            holder.itemView.setOnClickListener(view -> selectLanguage(language));
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }
    }
}
