/*
 * Creates threads whose names are a fixed prefix plus a running count.
 */
package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final boolean useWmPrefix;
  public final AtomicInteger threadCount;

  public NamedThreadFactory(boolean useWmPrefix) {
    this.useWmPrefix = useWmPrefix;
    this.threadCount = new AtomicInteger(0);
  }

  @Override
  public final Thread newThread(Runnable r) {
    String prefix = this.useWmPrefix ? "WM.task-" : "androidx.work-";
    // incrementAndGet numbers the first thread 1, for example "WM.task-1". The atomic counter
    // keeps names distinct when threads are created concurrently.
    return new Thread(r, prefix + this.threadCount.incrementAndGet());
  }
}
