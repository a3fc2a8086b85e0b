package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;

/**
 * Click handler for three unrelated targets. Type decides the cast of target.
 */
public final class BackOrOfferClickListener implements View.OnClickListener {

    public final int type;
    public final Object target; // type 0 => profile activity, type 1 => home fragment, type 2 => image chooser

    public BackOrOfferClickListener(Object target, int type) {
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
                if (BAAD.discountPrefs.isDiscountActive()){
                    // Same offer choice as the story screen: the discount page when available,
                    // otherwise the subscription page.
                    homeFragment.startActivity(new Intent(homeFragment.getContext(), BADiscountActivity.class));
                }else {
                    homeFragment.startActivity(new Intent(homeFragment.getContext(), BASubscriptionActivity.class));
                }
                break;
            case 2: // image picker
                BAChooseImage chooseImage = (BAChooseImage) target;
                try {
                    // isVisible() is called before the null test. A null imageGridFragment therefore reaches
                    // the outer catch, which finishes the screen the same way.
                    if (!chooseImage.imageGridFragment.isVisible() || chooseImage.imageGridFragment == null) {
                        chooseImage.finish();
                    }
                    // This runs even after finish() above. Any exception while resetting the title
                    // or running the fragment transaction is only logged.
                    try {
                        chooseImage.binding.toolbar.title.setText(chooseImage.getString(R.string.image_picker_title));
                        FragmentManager fragmentManager  = chooseImage.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.frame_image_picker, chooseImage.albumFragment);
                        transaction.commit();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (NullPointerException ignored) {
                            chooseImage.finish();
                        }
                    }
                } catch (NullPointerException ignored) {
                    chooseImage.finish();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                        ClassListener.afterFinish(chooseImage);

                            ClassListener.afterFinish(chooseImage);

                    ClassListener.afterFinish(chooseImage);
 */
