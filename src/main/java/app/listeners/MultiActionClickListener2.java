package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.b_2;
import androidx.fragment.app.k0;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;
import com.facebook.internal.m0_2;

import app.helpers.ClassListener;

/**
 * Click handler for four unrelated targets. Type decides the cast of target, and any value above 2
 * is treated as the dialog.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int type;
    public final Object target; // type 0 => profile activity, type 1 => home fragment, type 2 => image chooser, else => dialog

    public MultiActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {

        switch (type){
            case 0: // profile page
                BAProfileActivity profileActivity = (BAProfileActivity) target;
                profileActivity.onBackPressed();
                break;
            case 1: // home fragment page
                BAHomeFragment homeFragment = (BAHomeFragment) target;
                if (BAAD.subscriptionManager.isDiscountAvailable()){
                    // Same offer choice as the story screen: the discount page when available,
                    // otherwise the subscription page.
                    homeFragment.t0(new Intent(homeFragment.v(), BADiscountActivity.class));
                }else {
                    homeFragment.t0(new Intent(homeFragment.v(), BASubscriptionActivity.class));
                }
                break;
            case 2: // image picker
                BAChooseImage chooseImage = (BAChooseImage) target;
                try {
                    // M() is called before the null test. A null activeFragment therefore reaches
                    // the outer catch, which finishes the screen the same way.
                    if (!chooseImage.activeFragment.M() || chooseImage.activeFragment == null) {
                        chooseImage.finish();
                        ClassListener.afterFinish(chooseImage);
                    }
                    // This runs even after finish() above. Any exception while resetting the title
                    // or running the fragment transaction is only logged.
                    try {
                        chooseImage.binding.toolbar.title.setText(chooseImage.getString(R.string.image_picker_title));
                        k0 fragmentManager  = chooseImage.S();
                        b_2 transaction = new b_2(fragmentManager);
                        transaction.f(R.id.frame_image_picker, chooseImage.imagePickerFragment);
                        transaction.d();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (NullPointerException ignored) {
                            chooseImage.finish();
                            ClassListener.afterFinish(chooseImage);
                        }
                    }
                } catch (NullPointerException ignored) {
                    chooseImage.finish();
                    ClassListener.afterFinish(chooseImage);
                }
                break;
            default: // dialog close
                m0_2 dialog = (m0_2) target;
                dialog.cancel();
                break;
        }
    }
}
