/*
 * Routes a click to one of two activity screens, chosen by the int type fixed at construction.
 * Type 0 treats the target as the business list. There it opens the category screen for a new
 * business while fewer than three businesses are stored, and shows a limit toast otherwise. Any
 * other type treats the target as the story creation screen and goes back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import app.data.AppUtils;
import app.data.BaseActivity;

public final class AddBusinessOrBackClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity target; // activity, cast per type

    public AddBusinessOrBackClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) { // type 0 => business list page

        switch (type){
            case 0: // business list page
                BABusinessListActivity listActivity = (BABusinessListActivity) target;
                // The limit is strict: with 2 stored businesses, 2 < 3 lets a new one start, while
                // with 3 the toast shows instead.
                if (BAAD.businessConfig.getBusinessModels(listActivity).size() < 3) {
                    BAAD.tempBusinessConfig.clear();
                    BAAD.tempBusinessConfig.setTempScreenType("NewBusiness");
                    listActivity.startActivity(new Intent(listActivity, BABusinessCategoryActivity.class));
                } else {
                    AppUtils.showToast(listActivity.getResources().getString(R.string.your_free_business_limit));
                }
                break;
            default: // story create page
                BAStoryCreateActivity storyCreateActivity = (BAStoryCreateActivity) target;
                storyCreateActivity.onBackPressed();
                break;
        }
    }
}
