package com.apps.brandad365.modules.businessModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.util.ArrayList;

import adapters.BusinessListAdapter;
import app.auth.rpc.BusinessStore;
import app.business.BusinessItem;
import app.data.BaseActivity;
import app.dialogs.MakePrimarySheet;
import app.listeners.AddBusinessOrBackClickListener;
import app.listeners.ToolbarClickListener;
import bindings.ToolbarActionBinding;

/**
 * The user's businesses. The primary one opens for editing; another one offers to become primary
 * (MakePrimarySheet); the button adds a business while fewer than three exist.
 */
public class BABusinessListActivity extends BaseActivity {

    public BusinessStore businessRepository;
    public ArrayList<BusinessItem> businessList = new ArrayList<>();
    public BusinessListAdapter adapter;
    public MakePrimarySheet bottomSheet;
    public RecyclerView businessRecycler;

    /**
     * The business list's listener: it only keeps this screen, which the row and premium clicks read
     * back.
     */
    public static final class BusinessListener implements BusinessListAdapter.OnBusinessClickListener {
        public final BABusinessListActivity activity;

        public BusinessListener(BABusinessListActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_business_list, null, false);
        setContentView(root);
        businessRepository = new BusinessStore();

        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(getString(R.string.account_my_businesses));
        toolbar.backBtn.setOnClickListener(new ToolbarClickListener(this, 0));
        TextView addBusiness = root.findViewById(R.id.btnAddBusiness);
        addBusiness.setOnClickListener(new AddBusinessOrBackClickListener(this, 0));

        businessRecycler = root.findViewById(R.id.businessRecycler);
        businessRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadBusinesses();
    }

    /**
     * Shows the stored business list again.
     */
    public final void reloadBusinesses() {
        ArrayList<BusinessItem> stored = BAAD.businessConfig.getBusinessModels(this);
        businessList = stored == null ? new ArrayList<>() : stored;
        adapter = new BusinessListAdapter(this, businessList, new BusinessListener(this));
        businessRecycler.setAdapter(adapter);
    }
}
