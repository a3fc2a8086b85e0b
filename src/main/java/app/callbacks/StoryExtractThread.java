package app.callbacks;

import app.data.FileLocations;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import net.lingala.zip4j.ZipFile;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Worker thread that loads a story. It reuses a folder that was already extracted. Otherwise it
 * extracts the downloaded archive, and if nothing was extracted it downloads the file again. The
 * story is loaded on the UI thread, since loading it sets the editor's views.
 */
public class StoryExtractThread extends Thread{

    public final BAStoryCreateActivity activity;
    public final File file;

    public StoryExtractThread(BAStoryCreateActivity activity, File file)
    {
        this.activity=activity;
        this.file=file;
    }

    @Override
    public void run() {
        super.run();

        try {
            // The folder name is the last path segment up to its first dot. For example,
            // ".../intro.v1.zip" gives "intro". A segment with no dot is used whole.
            String[] fullPath=activity.themeUrl.substring(activity.themeUrl.lastIndexOf('/') + 1).split("[.]",0);
            File fileToPlay=new File(FileLocations.getInstance().getNewDir(activity.getApplicationContext()), fullPath[0]);

            if(fileToPlay.exists())
            {
                activity.runOnUiThread(() -> activity.loadStoryFromDir(fileToPlay.getAbsolutePath()));
            }
            else
            {
                try {
                    ZipFile zipParameters;
                    zipParameters = new ZipFile(file, BAMainActivity.mainPrefValue.toCharArray());
                    zipParameters.extractAll(fileToPlay.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    FilesKt.deleteRecursively(fileToPlay);
                }

                // A failed extraction removes what it had written, so whether the folder exists is
                // the success test. The archive is deleted before it is downloaded again.
                if(!fileToPlay.exists())
                {
                    file.delete();
                    activity.downloadStoryFile();
                }
                else {
                    activity.runOnUiThread(() -> activity.loadStoryFromDir(fileToPlay.getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
