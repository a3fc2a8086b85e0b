/*
 * Mirrors each edit of EditTextDialog's input into the selected item's "nText" and refreshes the
 * list, so the list shows the text as it is typed; only onTextChanged does any work.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

public final class StoryTextWatcher implements TextWatcher {

    public final EditTextDialog owner;

    public StoryTextWatcher(EditTextDialog owner) {

        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Relies on BAStoryCreateActivity.selectedTextIndex being a valid index into items;
        // otherwise this throws IndexOutOfBoundsException.
        owner.items.get(BAStoryCreateActivity.selectedTextIndex).put("nText", String.valueOf(s));

        // Every row is redrawn, since the adapter is not told which index changed.
        owner.adapter.notifyDataSetChanged();
    }
}
