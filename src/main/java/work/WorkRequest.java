/*
 * Describes a unit of work by its id, its WorkSpec and its tags. The nested Builder collects these
 * and, on build, checks the expedited constraint rules and then resets its own id and spec.
 */
package work;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkSpec;

public abstract class WorkRequest {
  public UUID workId;
  public WorkSpec workSpec;
  public Set<String> tags;

  public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
    workId = id;
    this.workSpec = workSpec;
    this.tags = tags;
  }

  public final String getStringId() {
    return workId.toString();
  }

  public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {


    public HashSet tags = new HashSet<>();
    public UUID workId = UUID.randomUUID();
    public WorkSpec workSpec;

    /**
     * The spec starts with this builder's random id and the worker's class name, and that class
     * name is always added as a tag.
     */
    public Builder(Class<? extends ListenableWorker> workerClass) {
      workSpec = new WorkSpec(workId.toString(), workerClass.getName());
      addTag(workerClass.getName());
    }

    public final B addTag(String tag) {
      tags.add(tag);
      return (B) this;
    }

    /**
     * The cast means only DefaultWorkRequest.Builder subclasses can build, and any other subclass
     * throws ClassCastException.
     */
    public final W build() {
      DefaultWorkRequest.Builder builder = (DefaultWorkRequest.Builder) this;
      DefaultWorkRequest request = new DefaultWorkRequest(builder);
      Constraints constraints = workSpec.constraints;
      boolean contentUriTriggersSupported =
          Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers();
      // Network and storage constraints are not counted, so an expedited request may still use
      // them. Content URI triggers count only on API 24 and above.
      boolean hasConstraints =
          contentUriTriggersSupported
              || constraints.requiresDeviceIdle
              || constraints.requiresBatteryNotLow
              || constraints.requiresCharging;

      if (workSpec.expedited && hasConstraints) {
        throw new IllegalArgumentException(
            "Expedited jobs only support network and storage constraints");
      }

      // After each build the builder gets a fresh id and a copied spec carrying it, so a second
      // build from the same builder yields a different id.
      workId = UUID.randomUUID();

      WorkSpec newWorkSpec = new WorkSpec(workSpec);
      newWorkSpec.id = workId.toString();
      workSpec = newWorkSpec;

      return (W) request;
    }

  }

}
