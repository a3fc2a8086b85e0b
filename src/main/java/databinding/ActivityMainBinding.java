package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.apps.brandad365.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_main; the activity looks the views up and hands them in.
 */
public final class ActivityMainBinding {
    public final CircularRevealRelativeLayout rootView;
    public final CircularRevealLinearLayout btnBusinesses;
    public final CircularRevealLinearLayout btnBusinessesCategory;
    public final CircularRevealLinearLayout btnForView;
    public final CircularRevealLinearLayout btnNotification;
    public final MaterialTextView businessCategory;
    public final MaterialTextView businessName;
    public final CircularRevealRelativeLayout layoutProfile;
    public final CircularRevealRelativeLayout layoutToolbar;
    public final BottomNavigationView navView;
    public final MaterialTextView profileMobile;
    public final MaterialTextView userName;
    public final MaterialTextView userNameAccount;
    public final LinearLayout mainHeader;
    public final LinearLayout accountHeader;
    public final LinearLayout headerActionStart;
    public final LinearLayout headerActionEnd;
    public final CircularRevealLinearLayout businessCategoryButton;
    public final MaterialTextView businessCategoryText;

    public ActivityMainBinding(CircularRevealRelativeLayout rootView, CircularRevealLinearLayout btnBusinesses,
                               CircularRevealLinearLayout btnBusinessesCategory, CircularRevealLinearLayout btnForView,
                               CircularRevealLinearLayout btnNotification, MaterialTextView businessCategory,
                               MaterialTextView businessName, CircularRevealRelativeLayout layoutProfile,
                               CircularRevealRelativeLayout layoutToolbar, BottomNavigationView navView,
                               MaterialTextView profileMobile, MaterialTextView userName, MaterialTextView userNameAccount) {
        this.rootView = rootView;
        this.btnBusinesses = btnBusinesses;
        this.btnBusinessesCategory = btnBusinessesCategory;
        this.btnForView = btnForView;
        this.btnNotification = btnNotification;
        this.businessCategory = businessCategory;
        this.businessName = businessName;
        this.layoutProfile = layoutProfile;
        this.layoutToolbar = layoutToolbar;
        this.navView = navView;
        this.profileMobile = profileMobile;
        this.userName = userName;
        this.userNameAccount = userNameAccount;
        mainHeader = rootView.findViewById(R.id.mainHeader);
        accountHeader = rootView.findViewById(R.id.accountHeader);
        headerActionStart = rootView.findViewById(R.id.headerActionStart);
        headerActionEnd = rootView.findViewById(R.id.headerActionEnd);
        businessCategoryButton = rootView.findViewById(R.id.businessCategoryButton);
        businessCategoryText = rootView.findViewById(R.id.businessCategoryText);
    }

    public final View getRoot() {
        return rootView;
    }
}
