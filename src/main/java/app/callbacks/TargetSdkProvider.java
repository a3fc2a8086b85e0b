/*
 * One stateless class serves two roles, each through its own shared instance: an ActionCallback
 * and an extractor that reports the target SDK of a Context.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.support2.ActionCallback;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import dd.VersionComponent;

public final class TargetSdkProvider implements ActionCallback, VersionComponent.VersionExtractor {
    public static final TargetSdkProvider activityCallbackInstance = new TargetSdkProvider();
    public static final TargetSdkProvider sdkInfoInstance = new TargetSdkProvider();

    @Override // app.support2.ActionCallback
    public final void onAction() {
        int i = BAStoryCreateActivity.selectedIndex;
    }

    @Override // dd.VersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // obj must be a Context or the cast throws. A null ApplicationInfo gives an empty string,
        // otherwise the decimal text of targetSdkVersion.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
