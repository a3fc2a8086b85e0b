/*
 * Accepts work requests for enqueueing. enqueue wraps one request in a single-element list and
 * passes it to enqueueAll, which subclasses implement.
 */
package work;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {

  public final Operation enqueue(WorkRequest workRequest) {
    return enqueueAll(Collections.singletonList(workRequest));
  }

  public abstract Operation enqueueAll(List workRequests);

}
