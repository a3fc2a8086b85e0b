package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.apps.brandad365.R;

import bindings.ToolbarActionBinding;

/**
 * Views of activity_edit_business: the primary business's edit form.
 */
public final class ActivityEditBusinessBinding {
    public final ScrollView rootView;
    public final EditText businessAddress;
    public final EditText businessEmail;
    public final EditText businessMobile;
    public final EditText businessMobileTwo;
    public final EditText businessName;
    public final EditText businessWebsite;
    public final TextView editImage;
    public final View editRectangleLogo;
    public final View editSquareLayout;
    public final View editSquareLogo;
    public final ImageView logoRectangleImage;
    public final ImageView logoSquareImage;
    public final ToolbarActionBinding toolbarInclude;
    public final TextView txtBusinessEditLimit;

    public ActivityEditBusinessBinding(ScrollView rootView, EditText businessAddress, EditText businessEmail,
                                       EditText businessMobile, EditText businessMobileTwo, EditText businessName,
                                       EditText businessWebsite, TextView editImage, View editRectangleLogo,
                                       View editSquareLayout, View editSquareLogo, ImageView logoRectangleImage,
                                       ImageView logoSquareImage, ToolbarActionBinding toolbarInclude, TextView txtBusinessEditLimit) {
        this.rootView = rootView;
        this.businessAddress = businessAddress;
        this.businessEmail = businessEmail;
        this.businessMobile = businessMobile;
        this.businessMobileTwo = businessMobileTwo;
        this.businessName = businessName;
        this.businessWebsite = businessWebsite;
        this.editImage = editImage;
        this.editRectangleLogo = editRectangleLogo;
        this.editSquareLayout = editSquareLayout;
        this.editSquareLogo = editSquareLogo;
        this.logoRectangleImage = logoRectangleImage;
        this.logoSquareImage = logoSquareImage;
        this.toolbarInclude = toolbarInclude;
        this.txtBusinessEditLimit = txtBusinessEditLimit;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityEditBusinessBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_edit_business, null, false);
        int[] ids = {R.id.businessAddress, R.id.businessEmail, R.id.businessMobile, R.id.businessMobileTwo, R.id.businessName,
                R.id.businessWebsite, R.id.editImage, R.id.editRectangleLogo, R.id.editSquareLayout, R.id.editSquareLogo,
                R.id.logoRectangleImage, R.id.logoSquareImage, R.id.toolbarInclude, R.id.txtBusinessEditLimit};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new ActivityEditBusinessBinding((ScrollView) view, view.findViewById(R.id.businessAddress),
                view.findViewById(R.id.businessEmail), view.findViewById(R.id.businessMobile),
                view.findViewById(R.id.businessMobileTwo), view.findViewById(R.id.businessName),
                view.findViewById(R.id.businessWebsite), view.findViewById(R.id.editImage),
                view.findViewById(R.id.editRectangleLogo), view.findViewById(R.id.editSquareLayout),
                view.findViewById(R.id.editSquareLogo), view.findViewById(R.id.logoRectangleImage),
                view.findViewById(R.id.logoSquareImage), ToolbarActionBinding.bind(view.findViewById(R.id.toolbarInclude)),
                view.findViewById(R.id.txtBusinessEditLimit));
    }
}
