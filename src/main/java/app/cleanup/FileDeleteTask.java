/*
 * Runnable that removes one cache-store entry by id and then deletes the file at the given path if
 * it exists, ignoring whether the delete succeeds.
 */
package app.cleanup;

import app.cache.CacheManager;

import java.io.File;

public final class FileDeleteTask implements Runnable {
   public final int id;
   public final String path;

   public FileDeleteTask(int id, String path) {
      super();
      this.id = id;
      this.path = path;
   }

   @Override
   public final void run() {
      CacheManager.instance.getStore().remove(this.id);
      File f = new File(this.path);
      if (f.exists()) {
         f.delete();
      }

   }
}
