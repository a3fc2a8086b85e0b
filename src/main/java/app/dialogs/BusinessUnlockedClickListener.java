/*
 * Handles a click on the blocked-business notice's button by swapping the activity's content for
 * the unlocked-business screen and then choosing what that screen does. With more than one stored
 * business it fills the screen's list with them and leaves the user there. Otherwise it starts
 * either the business category screen or support and finishes the current activity. The views it
 * finds are stored on the owning BusinessBlockedNotice as unlockedBinding and the list adapter as
 * its adapter, so state is shared between the two classes.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.UnlockedBusinessLayout;
import adapters.UnlockedBusinessListAdapter;
import app.business.BusinessItem;
import app.support.BlockedNoticeHolder;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

public final class BusinessUnlockedClickListener implements View.OnClickListener {

    public final BusinessBlockedNotice owner;

    public final Context context;

    public BusinessUnlockedClickListener(BusinessBlockedNotice owner, Context context) {

        this.owner = owner;

        this.context = context;
    }

    @Override
    public final void onClick(View view) {

        // Throws NullPointerException at once if the listener was built without an owner.
        Objects.requireNonNull(owner);

        // The cast needs the context to be an Activity; BusinessBlockedNotice casts the same
        // context in its constructor before passing it here.
        Activity activity = (Activity) context;

        // Inflated with a null parent, so the view stays detached until setContentView below
        // attaches it.
        View inflate = activity.getLayoutInflater().inflate(R.layout.activity_business_unlocked, null, false);

        // missingId holds the ID being looked up, so the exception at the end names the first view that
        // was not found.
        int missingId = R.id.btnAddBusinessNow;

        MaterialTextView btnAddBusinessNow = inflate.findViewById(missingId);

        if (btnAddBusinessNow != null) {

            missingId = R.id.layoutBusinessLimit;

            CircularRevealLinearLayout layoutBusinessLimit = inflate.findViewById(missingId);

            if (layoutBusinessLimit != null) {

                missingId = R.id.toolbarTitle;

                MaterialTextView toolbarTitle = inflate.findViewById(missingId);

                if (toolbarTitle != null) {

                    missingId = R.id.unlockedRecyclerView;

                    RecyclerView recyclerView = inflate.findViewById(missingId);

                    if (recyclerView != null) {

                        CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) inflate;

                        owner.unlockedBinding = new UnlockedBusinessLayout(root, btnAddBusinessNow,
                                layoutBusinessLimit, toolbarTitle, recyclerView);

                        // This replaces the notice layout that BusinessBlockedNotice set on the
                        // same activity.
                        activity.setContentView(root);

                        // The same count test as the notice's first case, so a "change" button
                        // always leads here. For example, two stored businesses give 2 > 1 and the
                        // list is shown.
                        if (BAAD.businessConfig.getBusinessModels(context).size() > 1) {

                            Context context1 = owner.context;

                            // Row clicks go to a BlockedNoticeHolder built on the owner, not on
                            // this listener.
                            BlockedNoticeHolder businessNoticeListener = new BlockedNoticeHolder(owner);

                            // The list is fetched again through owner.context instead of reusing
                            // the count from the test above.
                            ArrayList<BusinessItem> businesses = BAAD.businessConfig.getBusinessModels(context1);

                            owner.adapter = new UnlockedBusinessListAdapter(context1, businesses, businessNoticeListener);

                            owner.unlockedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context1));

                            owner.unlockedBinding.recyclerView.setAdapter(owner.adapter);

                            BAAD.businessConfig.getBusinessModels(owner.context);

                        } else {
                            Intent intent;

                            // Fewer than 3 businesses open the category screen to add a business;
                            // 3 or more open support.
                            if (BAAD.businessConfig.getBusinessModels(context).size() < 3) {

                                // The category screen goes on to the new-business form for a
                                // first business, on a fresh draft.
                                BAAD.tempBusinessConfig.clear();

                                BAAD.tempBusinessConfig.setTempScreenType("FirstBusiness");

                                intent = new Intent(context, BABusinessCategoryActivity.class);

                            } else {

                                intent = new Intent(context, BASupportActivity.class);
                            }
                            // The next screen is started before this activity finishes, so it
                            // opens as this one closes, and back does not return here.
                            context.startActivity(intent);

                            ((Activity) context).finish();
                        }

                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId is that view's ID.
        String resourceName = inflate.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
