/*
 * One callback object serving several interfaces, whose meaning depends on what target holds.
 * Sign-in results and errors expect a SignInRequest, latency reports a LatencyLogger, getResult a
 * ResultFactory, and accept a Context or a ValueHolder chosen by kind. Each method casts target to
 * the type it needs, so calling a method that does not fit the target throws ClassCastException.
 */
package viewmodel;

import android.content.Context;
import android.text.TextUtils;

import app.auth.rpc.IdpResponse;
import app.auth.rpc.ResponseCallback;
import app.auth.rpc.StatusCallback;
import app.auth.rpc.FailureCallback;
import app.auth.rpc.UserSession;

import com.google.android.gms.common.api.Status;

import status.ModelCache;

import app.core.RequestInfo;
import app.core.SignInRequest;
import app.core.ResultProvider;
import app.core.ValueReceiver;
import app.core.ValueHolder;
import app.core.ElapsedTimeListener;
import app.core.ElapsedMessageListener;
import app.core.ObjectCallback;
import app.core.LatencyLogger;
import app.core.RequestResult;
import app.core.ContextHolder;
import app.core.ResultFactory;

import tokens.NetworkUtils;

import authclient.AuthClient;

public final class ResultHandler implements ElapsedTimeListener, ResponseCallback,
        FailureCallback, ObjectCallback, ElapsedMessageListener, ResultProvider {

    /**
     * Read only by accept: 2 selects the Context path and any other value the ValueHolder path.
     */
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 2 -> {
                Context context = (Context) target;
                ((ContextHolder) o).setContext(context);
            }
            default -> {
                ValueHolder valueHolder = (ValueHolder) target;
                ((ValueReceiver) o).receive(valueHolder.value);
            }
        }
    }

    @Override
    public final void onSignInResult(Object o) {
        IdpResponse idpResponse = (IdpResponse) o;
        // Sign-in goes ahead only when both tokens are non-empty; if either is null or empty, the
        // request's callback gets a failure status instead.
        if (!TextUtils.isEmpty(idpResponse.accessToken) && !TextUtils.isEmpty(idpResponse.refreshToken)) {
            // The session's expiry is derived by parsing the access token itself.
            long expiresIn = NetworkUtils.parseExpiration(idpResponse.accessToken);
            UserSession userSession = new UserSession(idpResponse.refreshToken, idpResponse.accessToken, expiresIn, "Bearer");
            SignInRequest callbackRequest = (SignInRequest) target;
            AuthClient.completeSignIn((AuthClient) callbackRequest.client, userSession, null, Boolean.FALSE,
                    (StatusCallback) callbackRequest.callback, this);
        } else {
            SignInRequest request = (SignInRequest) target;
            ((StatusCallback) request.callback).onFailure(ModelCache.toStatus("INTERNAL_SUCCESS_SIGN_OUT"));
        }
    }

    /**
     * The duration is the current time minus startTime; for a start of 1000 and a clock reading of
     * 1250, the logged value is 250 ms.
     */
    @Override
    public final void reportElapsed(int code, long startTime) {
        ((LatencyLogger) target).logLatency(code, System.currentTimeMillis() - startTime);
    }

    @Override
    public final RequestResult getResult(RequestInfo context) {
        return ((ResultFactory) target).create(context);
    }

    /**
     * Uses the same elapsed-time computation, passing null for the two arguments between the
     * duration and the message.
     */
    @Override
    public final void reportElapsedWithMessage(int code, long startTime, String message) {
        ((LatencyLogger) target).logLatencyWithMessage(code, System.currentTimeMillis() - startTime, null, null, message);
    }

    @Override
    public final void onError(String message) {
        // The message text is turned into a Status and delivered as a failure to the request's
        // callback.
        Status status = ModelCache.toStatus(message);
        SignInRequest signInCallBacks = (SignInRequest) target;
        ((StatusCallback) signInCallBacks.callback).onFailure(status);
    }
}
