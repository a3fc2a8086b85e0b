/*
 * On a tap of a footer card, passes the adapter's whole footer list and the tapped position to the
 * activity's applyBusinessLayout. It then calls notifyDataSetChanged so every card rebinds. This
 * works only when the adapter's FooterListener is a ThemeActionListener whose activity is a
 * BAThemeCreateActivity; anything else makes the casts throw ClassCastException.
 */
package app.picker;

import android.util.Pair;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.util.List;

import app.support.ThemeActionListener;

public final class FooterClickListener implements View.OnClickListener {
    public final SelectedFooterAdapter adapter;
    public final int position;

    public FooterClickListener(SelectedFooterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SelectedFooterAdapter.FooterListener footerListener = adapter.listener;
        int footer = position;
        List<Pair<Integer, Integer>> list = adapter.items;
        BAThemeCreateActivity activity = (BAThemeCreateActivity) ((ThemeActionListener) footerListener).activity;
        activity.applyBusinessLayout(list, footer);
        adapter.notifyDataSetChanged();
    }
}
