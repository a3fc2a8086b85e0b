package app.ui.themes;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.q_2;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.unity.player.UnityPlayer;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class DiscountSubscribeClickListener implements View.OnClickListener {

    public final BAHomeFragment fragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        q_2 fragment = this.fragment;
        Dialog dialog = this.dialog;
        UnityPlayer player = BAHomeFragment.unityPlayer;
        dialog.dismiss();
        Intent intent = BAAD.instance.isDiscountActive()
                ? new Intent(fragment.v(), BADiscountActivity.class)
                : new Intent(fragment.v(), BASubscriptionActivity.class);
        fragment.t0(intent);
    }
}
