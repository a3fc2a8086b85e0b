/*
 * Shows the stored businesses in a bottom sheet as a vertical list. The constructor captures the
 * context, the select listener and the business list from BAAD.businessConfig. onCreateView
 * inflates the layout, binds its RecyclerView and gives the list to a BusinessAdapter whose row
 * clicks go through a BusinessSelectHandler built on this sheet. The shown flag goes back to false
 * whenever the sheet is dismissed.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BusinessAdapter;
import app.support.BusinessSelectHandler;
import layouts.BusinessListLayout;
import app.business.BusinessItem;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import java.util.ArrayList;

public final class BusinessListBottomSheet extends BottomSheetDialogFragment {

    /**
     * Within this class only onDismiss writes this flag, and it sets it to false.
     */
    public boolean shown = false;

    public BusinessListLayout binding;

    public Context context;

    public ArrayList<BusinessItem> businesses;

    public BusinessSelectListener listener;

    public BusinessAdapter adapter;

    public BusinessListBottomSheet(Context context, BusinessSelectListener businessSelectListener) {

        this.context = context;

        this.listener = businessSelectListener;

        // The list is read once, here, so businesses stored after construction do not appear until
        // a new sheet is built.
        this.businesses = BAAD.businessConfig.getBusinessModels(context);
    }

    // The framework rebuilds a shown sheet with this one after a rotation or a restart; the
    // rebuilt sheet has no listener, so it closes in onCreate.
    public BusinessListBottomSheet() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflated with a null parent, ignoring the inflater and container passed in; the bottom
        // sheet attaches the returned view itself.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_business_dialog, null, false);

        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerBusinessList);

        if (recyclerView == null) {

            String resourceName = inflate.getResources().getResourceName(R.id.recyclerBusinessList);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout's root to be a CircularRevealLinearLayout; any other root
        // type throws ClassCastException.
        this.binding = new BusinessListLayout((CircularRevealLinearLayout) inflate, recyclerView);

        this.adapter = new BusinessAdapter(this.context, this.businesses,

                new BusinessSelectHandler(this));

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        this.binding.recyclerView.setAdapter(this.adapter);

        return this.binding.root;
    }

    public final void hide() {
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        super.onDismiss(dialogInterface);

        // Runs after the superclass handling for every dismissal, whether it came from hide, a
        // swipe or a back press.
        this.shown = false;
    }

    public interface BusinessSelectListener {
    }
}
