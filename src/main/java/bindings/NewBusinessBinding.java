package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

/**
 * Views of activity_new_business: the new business form.
 */
public final class NewBusinessBinding {
    public final ScrollView root;
    public final EditText businessAddress;
    public final EditText businessEmail;
    public final EditText businessMobile;
    public final EditText businessMobileTwo;
    public final EditText businessName;
    public final EditText businessWebsite;
    public final CircularRevealRelativeLayout logoLayout;
    public final ImageView logoRectangleImage;
    public final CircularRevealRelativeLayout logoRectangleLayout;
    public final ImageView logoSquareImage;
    public final CircularRevealRelativeLayout logoSquareLayout;
    public final ToolbarActionBinding toolbarInclude;

    public NewBusinessBinding(ScrollView root, EditText businessAddress, EditText businessEmail, EditText businessMobile,
                              EditText businessMobileTwo, EditText businessName, EditText businessWebsite,
                              CircularRevealRelativeLayout logoLayout, ImageView logoRectangleImage,
                              CircularRevealRelativeLayout logoRectangleLayout, ImageView logoSquareImage,
                              CircularRevealRelativeLayout logoSquareLayout, ToolbarActionBinding toolbarInclude) {
        this.root = root;
        this.businessAddress = businessAddress;
        this.businessEmail = businessEmail;
        this.businessMobile = businessMobile;
        this.businessMobileTwo = businessMobileTwo;
        this.businessName = businessName;
        this.businessWebsite = businessWebsite;
        this.logoLayout = logoLayout;
        this.logoRectangleImage = logoRectangleImage;
        this.logoRectangleLayout = logoRectangleLayout;
        this.logoSquareImage = logoSquareImage;
        this.logoSquareLayout = logoSquareLayout;
        this.toolbarInclude = toolbarInclude;
    }
}
