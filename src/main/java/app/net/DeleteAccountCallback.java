/*
 * Receives the result of an account-deletion call. Success reaches the AuthCallbackBridge held as
 * the owner handler's request and tells its callbacks that the account was deleted. Failure
 * messages are passed on to the delegate callback.
 */
package app.net;

import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.rpc.ApiCallback;
import app.auth.rpc.AuthCallbackBridge;

import java.util.Objects;

public final class DeleteAccountCallback implements ApiCallback {
    public final Object delegate;
    public final Object owner;

    public DeleteAccountCallback(LinearLayout delegate, TextView owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * The argument order is reversed relative to the fields: the handler becomes owner and the
     * callback becomes delegate.
     */
    public DeleteAccountCallback(AccountCallbackHandler accountCallbackHandler, ApiCallback apiCallback) {
        owner = accountCallbackHandler;
        delegate = apiCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        AuthCallbackBridge bridge = (AuthCallbackBridge) ((AccountCallbackHandler) owner).request;
        Objects.requireNonNull(bridge);
        // A RemoteException from the callbacks is logged and not rethrown, so onSuccess does not
        // fail on it.
        try {
            bridge.callbacks.onAccountDeleted();
        } catch (RemoteException e) {
            bridge.logger.error("RemoteException when sending delete account response.", e);
        }
    }

    @Override
    public final void onFailure(String m) {
        ((ApiCallback) delegate).onFailure(m);
    }
}
