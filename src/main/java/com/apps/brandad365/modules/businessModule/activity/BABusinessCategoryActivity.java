package com.apps.brandad365.modules.businessModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapters.BusinessCategoryAdapter;
import app.auth.rpc.BusinessStore;
import app.business.BusinessCategory;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.listeners.CategorySearchCallback;
import app.listeners.CategorySearchWatcher;
import app.listeners.MixedActionClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SearchEditorActionListener;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.CategorySelectionHandler;
import app.support.ErrorListener;
import app.support.SearchRequest;
import bindings.ToolbarActionBinding;

/**
 * Business category picker: the first step of a new business, and the way to move the primary
 * business to another category (draft screen type "ChangeCategory"). The list is the stored one,
 * refreshed from the server on open; a search asks the server. A row tap goes on through
 * ui.AdapterClickListener.
 */
public class BABusinessCategoryActivity extends BaseActivity {

    public Binding binding;
    public BusinessStore businessManager;
    public ArrayList<BusinessCategory> categories = new ArrayList<>();
    public BusinessCategoryAdapter adapter;

    /**
     * Views of activity_business_category.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarActionBinding toolbarInclude;
        public final EditText searchField;
        public final TextView searchButton;
        public final RecyclerView categoryRecycler;

        public Binding(View root) {
            this.root = root;
            this.toolbarInclude = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
            this.searchField = root.findViewById(R.id.searchField);
            this.searchButton = root.findViewById(R.id.searchButton);
            this.categoryRecycler = root.findViewById(R.id.categoryRecycler);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_business_category, null, false));
        setContentView(binding.root);
        businessManager = new BusinessStore();

        binding.toolbarInclude.title.setText(BAAD.tempBusinessConfig.getTempScreenType().equals("ChangeCategory")
                ? getString(R.string.account_change_category) : getString(R.string.business_category_title));
        binding.toolbarInclude.backBtn.setOnClickListener(new NavigationClickListener(this, 0));
        binding.searchButton.setOnClickListener(new MixedActionClickListener(this, 0));
        binding.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.searchField.addTextChangedListener(new CategorySearchWatcher(this));
        binding.categoryRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        ArrayList<BusinessCategory> stored = BAAD.appPrefs.getBusinessCategories(this);
        if (stored != null) {
            categories = stored;
        }
        showCategories(categories);
        loadCategories();
    }

    /**
     * Shows the list; a missing one shows as empty.
     */
    public final void showCategories(ArrayList<BusinessCategory> list) {
        if (list == null) {
            list = new ArrayList<>();
            categories = list;
        }
        if (adapter == null) {
            adapter = new BusinessCategoryAdapter(this, list, new CategorySelectionHandler(this));
            binding.categoryRecycler.setAdapter(adapter);
        } else {
            adapter.categories = list;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the whole category list, stores it and shows it (unless a search is showing).
     */
    public final void loadCategories() {
        ApiClient.instance.loadBusinessCategories(this, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    ArrayList<BusinessCategory> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        list.add(new BusinessCategory(item.getString("main_category_id"), item.getString("main_category_name"),
                                item.getString("main_category_icon")));
                    }
                    BAAD.appPrefs.saveBusinessCategories(BABusinessCategoryActivity.this, list);
                    if (binding.searchField.getText().toString().trim().isEmpty()) {
                        categories = list;
                        showCategories(categories);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError errorDetails) {
                if (categories.isEmpty()) {
                    AppUtils.showToast(getString(R.string.toast_no_internet_connection));
                }
            }
        });
    }

    /**
     * Searches the categories for the typed text; CategorySearchCallback shows the result.
     */
    public final void searchCategories() {
        String query = binding.searchField.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        AppUtils.showProgressDialog(this, getString(R.string.progress_title), getString(R.string.progress_description));
        CategorySearchCallback callback = new CategorySearchCallback(this);
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.searchBusinessCategoryPath;
        ApiClient.currentRequest = new SearchRequest(query, url, new ApiResponseListener(callback), new ErrorListener(callback));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }
}
