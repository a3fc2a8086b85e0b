/*
 * One class implements many callback interfaces and holds a single target object. Each entry point
 * casts target to the type that interface needs and forwards to it. accept, onComplete and handle
 * choose between two behaviours by kind. The other entry points ignore kind and assume a fixed
 * type for target, so an instance built with the wrong target throws ClassCastException when such
 * an entry point is called.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import analytics.EventLogger;
import auth.AuthCallback;
import auth.AuthClient;
import auth.AuthRequest;
import auth.AuthResult;
import auth.AuthResultCallback;
import auth.AuthResultHandler;

import common.StatusHelper;

import files.FileSupplier;

import rpc.RemoteCall;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import worker.WorkQueue;
import worker.WorkerState;

import java.io.File;

public final class TaskCallback implements ItemConsumer, ItemHandler, DatabaseFunction, OnCompleteListener, SessionListener, AuthCallback, RemoteCall, FileSupplier {
    /**
     * Set to 2 by the ConfigBuilder constructor and to 7 by the EventDispatcher one; the other
     * constructors take it from the caller.
     */
    public final int kind;
    public final Object target;

    public TaskCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object database) {
        DatabaseUpdate update = (DatabaseUpdate) this.target;
        DatabaseHelper.applyUpdate((SQLiteDatabase) database, update);
        return null;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 4: {
                Session session = (Session) value;
                // Under the holder's lock the previous session is ended, the new one stored and
                // then begun, so two sessions are never active in the holder at the same time.
                synchronized ((SessionHolder) this.target) {
                    SessionHolder holder = (SessionHolder) this.target;
                    if (holder.session != null) {
                        holder.session.end();
                    }
                    holder.session = session;
                    holder.session.begin();
                }
                break;
            }
            default: {
                // Any kind other than 4 treats value as an AuthResult and target as an
                // AuthResultHandler.
                AuthResult result = (AuthResult) value;
                ((AuthResultHandler) this.target).onResult(result);
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 5: {
                SettableResult result = (SettableResult) this.target;
                // A cancelled task cancels the result without interrupting. A successful task
                // copies its result. A failed task with no exception throws IllegalStateException
                // instead of completing the result.
                if (task.isCanceled()) {
                    result.cancel(false);
                } else if (task.isSuccessful()) {
                    result.set(task.getResult());
                } else {
                    Exception exception = task.getException();
                    if (exception == null) {
                        throw new IllegalStateException();
                    }
                    result.setException(exception);
                }
                break;
            }
            default: {
                // Any kind other than 5 treats target as a work-queue item and runs it on the
                // calling thread.
                WorkQueue.Item item = (WorkQueue.Item) this.target;
                int generation = WorkerState.generation;
                item.run();
                break;
            }
        }
    }

    @Override
    public final void reset() {
        // Uses the same lock as accept, but clears the session without calling end on it.
        synchronized ((SessionHolder) this.target) {
            ((SessionHolder) this.target).session = null;
        }
    }

    public TaskCallback(Object owner, Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final void handle(Object data) {
        switch (this.kind) {
            case 6: {
                // Kind 6 copies the configured listener onto the host passed in.
                ListenerConfig listenerConfig = (ListenerConfig) this.target;
                ListenerHost host = (ListenerHost) data;
                host.setListener(listenerConfig.listener);
                break;
            }
            default: {
                ListenerUpdate update = (ListenerUpdate) data;
                break;
            }
        }
    }

    public TaskCallback(ConfigBuilder configBuilder) {
        this.kind = 2;
        this.target = configBuilder;
    }

    public TaskCallback(EventDispatcher eventDispatcher) {
        this.kind = 7;
        this.target = eventDispatcher;
    }


    /**
     * Changes the ConfigBuilder held as target and returns this so calls can be chained. It fails
     * with ClassCastException if target is another type.
     */
    public final TaskCallback withConfig(ConfigValue config) {
        ((ConfigBuilder) this.target).config = config;
        return this;
    }

    @Override
    public final void sendResult(Bundle bundle) {
        ((EventLogger) this.target).logEvent("", "", bundle);
    }

    @Override
    public final void onError(String str) {
        // The error text is turned into a Status before the handler's onFailure is called.
        Status status = StatusHelper.fromMessage(str);
        ((AuthResultHandler) this.target).onFailure(status);
    }

    @Override
    public final void bindListener(Object obj, Object obj2) {
        // A new AuthResultCallback is attached to the request before the service is asked to send
        // it, so the callback is already in place when sendRequest runs.
        AuthRequest authRequest = (AuthRequest) this.target;
        AuthClient client = (AuthClient) obj;
        TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
        authRequest.resultCallback = new AuthResultCallback(authRequest, completionSource);
        client.getService().sendRequest(authRequest.request, authRequest.listener);
    }


    @Override
    public final File getFile() {
        // Valid only for instances whose target is a File.
        return (File) this.target;
    }
}
