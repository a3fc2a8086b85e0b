package app.callbacks;

import app.data.FileLocations;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import net.lingala.zip4j.ZipFile;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Worker thread that loads a theme. It reuses a folder that was already extracted. Otherwise it
 * extracts the downloaded archive, and if nothing was extracted it downloads the theme again. The
 * template is loaded on the UI thread, since loading it sets the editor's views.
 */
public class ThemeExtractThread extends Thread{

    public final BAThemeCreateActivity activity;
    public final File file;

    public ThemeExtractThread(BAThemeCreateActivity activity, File file)
    {
        this.activity=activity;
        this.file=file;
    }

    @Override
    public void run() {
        super.run();

        try {
            // The folder name is the last path segment up to its first dot. For example,
            // ".../summer.v2.zip" gives "summer". A segment with no dot is used whole.
            String[] fullPath=activity.themePath.substring(activity.themePath.lastIndexOf('/') + 1).split("[.]",0);
            File themeDir=new File(FileLocations.getInstance().getNewDir(activity.getApplicationContext()), fullPath[0]);

            if(themeDir.exists())
            {
                activity.runOnUiThread(() -> activity.loadTemplate(themeDir.getAbsolutePath()));
            }
            else
            {
                try {
                    ZipFile zipFile;
                    zipFile = new ZipFile(file, BAMainActivity.mainPrefValue.toCharArray());
                    zipFile.extractAll(themeDir.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    FilesKt.deleteRecursively(themeDir);
                }

                // A failed extraction removes what it had written, so whether the folder exists is
                // the success test. The archive is deleted before it is downloaded again.
                if(!themeDir.exists())
                {
                    file.delete();
                    activity.downloadTheme();
                }
                else {
                    activity.runOnUiThread(() -> activity.loadTemplate(themeDir.getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
