/*
 * Tracks whether work items are blocked by device conditions, using seven controllers for
 * charging, battery, storage and network states. replace hands the work list to every controller
 * and makes this tracker their listener. reset empties the controllers' work lists, and
 * areAllConstraintsMet asks whether any controller currently blocks a given work id. All three
 * methods hold one lock, so they never interleave with each other.
 */
package work.constraints;

import android.content.Context;

import work.LogUtil;

import taskexecutor.TaskExecutor;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import model.WorkSpec;

public final class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    public static final String TAG = LogUtil.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback mCallback;
    public final ConstraintController<?>[] mConstraintControllers;
    /**
     * Guards each read and write made here of the controllers' listener, work ids and current
     * values.
     */
    public final Object mLock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsCallback callback) {
        // Keeps the application context, so the controllers never hold the caller's own context,
        // such as an Activity.
        context = context.getApplicationContext();
        mCallback = callback;
        mConstraintControllers =
                new ConstraintController<?>[] {
                        new BatteryChargingController(context, taskExecutor),
                        new BatteryNotLowController(context, taskExecutor),
                        new StorageNotLowController(context, taskExecutor),
                        new NetworkConnectedController(context, taskExecutor),
                        new NetworkUnmeteredController(context, taskExecutor),
                        new NetworkNotRoamingController(context, taskExecutor),
                        new NetworkMeteredController(context, taskExecutor),
                };
        mLock = new Object();
    }

    public void replace(Iterable<WorkSpec> workSpecs) {
        // Detach this tracker from every controller, hand over the new work, then attach again.
        synchronized (mLock) {
            // Detaching first means no controller has this tracker as its listener while its work
            // list is being swapped. Controllers already without a listener are skipped.
            for (ConstraintController controller : mConstraintControllers) {
                if (controller.mListener != null) {
                    controller.mListener = null;
                    controller.updateListener(null, controller.mCurrentValue);
                }
            }

            // Every controller gets the same work list, and each one picks out the work it tracks.
            for (ConstraintController<?> controller : mConstraintControllers) {
                controller.replace(workSpecs);
            }

            // Each controller is given this tracker again together with its current value. A
            // controller already pointing here is skipped.
            for (ConstraintController controller : mConstraintControllers) {
                if (controller.mListener != this) {
                    controller.mListener = this;
                    controller.updateListener(this, controller.mCurrentValue);
                }
            }
        }
    }

    /**
     * Resets the tracker to its initial state.
     */
    public void reset() {
        synchronized (mLock) {
            for (ConstraintController controller : mConstraintControllers) {
                // Controllers with no work ids are left alone, so only those that held work call
                // replaceDataChangeHandler.
                if (!controller.mWorkSpecIds.isEmpty()) {
                    controller.mWorkSpecIds.clear();
                    controller.mCallback.replaceDataChangeHandler(controller);
                }
            }
        }
    }

    /**
     * Returns false at the first controller that tracks workSpecId and judges its current value
     * constrained. For example, a network controller that holds the id and has a constrained value
     * gives false and logs that controller's class name.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (mLock) {
            for (ConstraintController controller : mConstraintControllers) {
                Object currentValue = controller.mCurrentValue;
                // A null current value is treated as not blocking the work.
                if (currentValue != null
                        && controller.isConstrained(currentValue)
                        && controller.mWorkSpecIds.contains(workSpecId)) {
                    LogUtil.get().debug(
                            TAG,
                            String.format(
                                    "Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also true for an id that no controller tracks.
            return true;
        }
    }
}
