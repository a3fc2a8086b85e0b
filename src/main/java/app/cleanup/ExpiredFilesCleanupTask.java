/*
 * Asks the cache store for pending files, passing maxCount (30). For each one it removes the store
 * entry by id, then deletes the file on disk if it exists. A null list does nothing.
 */
package app.cleanup;

import app.cache.CacheManager;
import app.files.PendingFile;

import com.facebook.appevents.m_2;

import java.io.File;
import java.util.List;

public final class ExpiredFilesCleanupTask implements Runnable {
   public final int maxCount = 30;

   @Override
   public final void run() {
      List files = CacheManager.instance.getStore().getPendingFiles(maxCount);
      if (files != null) {

         for (Object file : files) {
            PendingFile pendingFile = (PendingFile) file;
            String path = m_2.o(pendingFile.directory, pendingFile.fileName);
            // The store entry goes first and delete's result is ignored, so the entry is dropped
            // even when the file stays.
            CacheManager.instance.getStore().remove(pendingFile.id);
            File f = new File(path);
            if (f.exists()) {
               f.delete();
            }
         }

      }
   }
}
