/*
 * Handles two clicks, chosen by the type given at construction. Type 0, on the suggestion screen,
 * removes the tapped chip and rebuilds the suggestions list from the chips that remain. Any other
 * type, on the story creation screen, stops its music and opens the discount screen when a
 * discount is active, or the subscription screen otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessSuggestionActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.google.android.material.chip.Chip;

import app.data.BaseActivity;

public final class StoryDiscountClickListener implements View.OnClickListener {

    public final int type;
    public final BaseActivity target; // activity, cast per type

    public StoryDiscountClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {

        switch (type){
            case 0: // suggestion page
                BABusinessSuggestionActivity activity = (BABusinessSuggestionActivity) target;
                // The list is cleared and rebuilt from the chip group rather than edited in place,
                // so afterwards it matches the chips on screen in their order. With chips A, B and
                // C and B tapped, the list ends as A, C; the clicked view must be the chip itself
                // for removeView to take it out.
                activity.suggestions.clear();
                activity.binding.chipGroup.removeView(view);
                for (int i=0; i<activity.binding.chipGroup.getChildCount(); i++){
                    Chip chip = (Chip) activity.binding.chipGroup.getChildAt(i);
                    String chipValue = chip.getText().toString();
                    activity.suggestions.add(chipValue);
                }
                break;
            default: // story create page
                BAStoryCreateActivity storyCreateActivity = (BAStoryCreateActivity) target;
                storyCreateActivity.stopMusic();
                if (BAAD.discountPrefs.isDiscountActive()){
                    storyCreateActivity.startActivity(new Intent(storyCreateActivity,BADiscountActivity.class));
                }else {
                    storyCreateActivity.startActivity(new Intent(storyCreateActivity, BASubscriptionActivity.class));
                }
                break;
        }
    }
}
