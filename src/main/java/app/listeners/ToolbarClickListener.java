/*
 * Handles toolbar taps on four screens, choosing the branch by the type given at construction. The
 * target must be the activity that matches the type, or its cast throws ClassCastException. Types
 * 0 and 2 go back on the business list and ticket screens. Type 1 opens the category screen from
 * the main screen, tagged as ChangeCategory. Any other type opens the image edit sheet on the
 * story creation screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.supportModule.activity.BATicketIssuesActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import app.callbacks.StoryEditActionListener;
import app.data.BaseActivity;
import app.dialogs.ImageEditSheet;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity target; // activity, cast per type

    public ToolbarClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {

        switch (type){
            case 0: // business list page
                BABusinessListActivity listActivity = (BABusinessListActivity) target;
                listActivity.onBackPressed();
                break;
            case 1: // main activity page
                BAMainActivity mainActivity = (BAMainActivity) target;
                // The screen type is set before the category screen starts, so it is in place when
                // that screen opens. The temp config is not cleared here, unlike the new-business
                // path.
                BAAD.tempBusinessConfig.setTempScreenType("ChangeCategory");
                mainActivity.startActivity(new Intent(mainActivity, BABusinessCategoryActivity.class));
                break;
            case 2: // ticket issue page
                BATicketIssuesActivity ticketIssuesActivity = (BATicketIssuesActivity) target;
                ticketIssuesActivity.onBackPressed();
                break;
            default: //story create page
                BAStoryCreateActivity createActivity = (BAStoryCreateActivity) target;
                ImageEditSheet bottomSheetDialogFragment;
                // A sheet is built only when none is stored or the stored one is not added. A
                // tap while it is added does nothing.
                if (createActivity.editSheet == null || !createActivity.editSheet.isAdded()) {
                    // The sheet receives the activity's current flags, music player, image items
                    // and story directory at creation, along with a new StoryEditActionListener
                    // wrapping the activity.
                    bottomSheetDialogFragment = new ImageEditSheet(createActivity.isExtraText, createActivity.isExtraImage, createActivity.isMusic, createActivity.musicPlayer, createActivity.imageItems, createActivity.storyDir, new StoryEditActionListener(createActivity));
                    createActivity.editSheet = bottomSheetDialogFragment;
                    bottomSheetDialogFragment.show(createActivity.getSupportFragmentManager(), "ModalBottomSheet");
                }
                break;
        }
    }
}
