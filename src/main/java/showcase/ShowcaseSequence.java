package showcase;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Shows hints one after another; with singleUse it goes on where it stopped and never again once
 * finished or skipped.
 */
public final class ShowcaseSequence implements ShowcaseView.DismissListener {
    public final Activity activity;
    public ShowcasePrefs prefs;
    public ShowcaseConfig config;
    public boolean singleUse;
    public final ArrayList<ShowcaseView> items = new ArrayList<>();
    public int position;

    public ShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.prefs = new ShowcasePrefs(activity, sequenceId);
    }

    public final void addItem(ShowcaseView view) {
        if (config != null) {
            view.delay += config.delay;
        }
        items.add(view);
    }

    public final void start() {
        position = singleUse ? prefs.getSequenceStatus() : 0;
        if (position == ShowcasePrefs.SEQUENCE_FINISHED) {
            return;
        }
        showNext();
    }

    private void showNext() {
        if (position < items.size()) {
            ShowcaseView view = items.get(position);
            view.listener = this;
            view.show(activity);
        } else if (singleUse) {
            prefs.setSequenceStatus(ShowcasePrefs.SEQUENCE_FINISHED);
        }
    }

    @Override
    public final void onShowcaseDismissed(ShowcaseView view, boolean skipped) {
        if (skipped) {
            position = items.size();
        } else {
            position++;
        }
        if (singleUse) {
            prefs.setSequenceStatus(position < items.size() ? position : ShowcasePrefs.SEQUENCE_FINISHED);
        }
        showNext();
    }
}
