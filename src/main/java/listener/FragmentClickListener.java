package listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;

/**
 * The "create" buttons of the My creations tabs; kind picks the tab. Kind 1 (posts) closes the
 * downloads screen, back to the themes; kind 3 (stories) opens the story templates.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = (Fragment) this.target;
        if (kind == 3) {
            fragment.startActivity(new Intent(fragment.requireContext(), BAStoryViewActivity.class));
        } else {
            fragment.requireActivity().finish();
        }
    }
}
