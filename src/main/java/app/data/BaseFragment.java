/*
 * Base fragment that can swap the host activity's whole screen for a no-connection view when
 * NetworkUtils reports no connectivity. Its retry button recreates the activity, so the normal
 * layout and this check run again.
 */
package app.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.brandad365.R;

import app.net.NoConnectionBinding;
import app.util.NetworkUtils;

@SuppressLint("RestrictedApi")
public class BaseFragment extends androidx.fragment.app.Fragment {

    public static final int defaultFlag = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void showNoConnection() {
        // Does nothing when connected, so callers can invoke it before loading data without
        // checking first.
        if (!NetworkUtils.isConnected(requireContext())) {
            NoConnectionBinding noData = NoConnectionBinding.inflate(getLayoutInflater());
            // Replaces the activity's content view, not just this fragment's, so the entire screen
            // shows the error.
            requireActivity().setContentView(noData.root);
            noData.iconView.setBackgroundResource(R.drawable.icon_no_connection);
            noData.titleView.setText(R.string.no_response_title);
            noData.descriptionView.setText(R.string.no_response_description);
            noData.actionButton.setText(R.string.no_response_btn);
            noData.secondaryView.setVisibility(View.GONE);
            // recreate() rebuilds the activity and discards the error screen.
            noData.actionButton.setOnClickListener(v -> requireActivity().recreate());
        }
    }
}
