/*
 * Holds two references whose meaning depends on which constructor ran, and serves three roles. As
 * a deferred action, perform hands an AdEvent to an EventDispatcher's listener. As an API
 * callback, a token result starts an account-deletion request whose outcome goes to a
 * DeleteAccountCallback wrapping this handler. A failure string is turned into a Status and passed
 * to the AuthCallbackBridge.
 */
package app.net;

import app.auth.AuthApiHolder;
import app.auth.rpc.ApiCallback;
import app.auth.rpc.AuthApiClient;
import app.auth.rpc.AuthCallbackBridge;
import app.auth.rpc.DeleteAccountRequest;
import app.auth.rpc.TokenResult;

import com.google.android.gms.common.api.Status;

import app.core.AdEvent;
import app.core.DeferredAction;
import app.core.EventDispatcher;

public final class AccountCallbackHandler implements DeferredAction, ApiCallback {
    public final Object request;
    public final Object callback;

    public AccountCallbackHandler(Object obj, Object obj2) {
        this.request = obj;
        this.callback = obj2;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only the access token from the result is sent, and callback must hold the AuthApiHolder
        // whose client runs the request.
        TokenResult tokenResult = (TokenResult) obj;
        ((AuthApiClient) ((AuthApiHolder) callback).client).deleteAccount(new DeleteAccountRequest(tokenResult.accessToken), new DeleteAccountCallback(this, this));
    }

    public AccountCallbackHandler(String request, String[] callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * Stores holder in callback and bridge in request, the reverse of the argument order, because
     * onSuccess and onFailure cast the fields that way.
     */
    public AccountCallbackHandler(AuthApiHolder holder, AuthCallbackBridge bridge) {
        this.callback = holder;
        this.request = bridge;
    }

    @Override
    public final void onFailure(String str) {
        Status status = app.status.ModelCache.toStatus(str);
        ((AuthCallbackBridge) request).onFailure(status);
    }

    @Override
    public final void perform() {
        EventDispatcher dispatcher = (EventDispatcher) request;
        AdEvent event = (AdEvent) callback;
        dispatcher.listener.dispatch(event);
    }
}
