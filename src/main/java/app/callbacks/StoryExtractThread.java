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
            String[] nameParts=activity.themeUrl.substring(activity.themeUrl.lastIndexOf('/') + 1).split("[.]",0);
            File storyDir=new File(FileLocations.getInstance().getNewDir(activity.getApplicationContext()), nameParts[0]);

            if(storyDir.exists())
            {
                activity.runOnUiThread(() -> activity.loadStoryFromDir(storyDir.getAbsolutePath()));
            }
            else
            {
                try {
                    ZipFile zipFile;
                    zipFile = new ZipFile(file, BAMainActivity.mainPrefValue.toCharArray());
                    zipFile.extractAll(storyDir.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    FilesKt.deleteRecursively(storyDir);
                }

                // A failed extraction removes what it had written, so whether the folder exists is
                // the success test. The archive is deleted before it is downloaded again.
                if(!storyDir.exists())
                {
                    file.delete();
                    activity.downloadStoryFile();
                }
                else {
                    activity.runOnUiThread(() -> activity.loadStoryFromDir(storyDir.getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
