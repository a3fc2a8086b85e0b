package app.auth.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.lifecycle.r;

import java.util.Objects;

import authcore.AccountLookupCallback;
import authcore.PhoneVerifyCallback;
import authcore.ActionRequest;
import authcore.PhoneAuthRequest;
import authcore.ProviderCallback;
import authcore.ResponseCallback;
import authcore.IdpCallback;
import authcore.TokenRequestData;
import authcore.TokenCallback;
import authcore.StatusCallback;
import authcore.MfaCallback;
import checks.Checks;
import client.AuthClient;
import credential.CredentialData;
import fetch.FetchCallback;
import handlers.EmailVerifyCallback;
import handlers.LinkRequestData;
import handlers.LookupRequestData;
import handlers.UpdateCallback;
import listeners.ListenerCallback;
import model.AuthCredential;
import model.CredentialToken;
import model.EmailCredential;
import model.ProviderInfo;
import pairing.PairCallback;
import query.QueryCallback;
import relay.ForwardCallback;
import relay.RegisterWithEmailCallback;
import timing.TokenTimestamp;

public abstract class AuthServiceStub extends RpcBinder implements AuthService {
    public AuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    // Unmarshals the request and the callback binder for each transaction code and runs the matching operation.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        AuthCallbacks callback = null;
        switch (code) {
            case 101:
                CreateUserRequest createRequest = ParcelReader.readParcelable(data, CreateUserRequest.CREATOR);
                IBinder createBinder = data.readStrongBinder();
                AuthCallbacks createCallback = null;
                if (createBinder != null) {
                    IInterface createInterface = createBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    createCallback = createInterface instanceof AuthCallbacks ? (AuthCallbacks) createInterface : new AuthCallbacksProxy(createBinder);
                }
                ((AuthServiceHandler) this).createUser(createRequest, createCallback);
                break;
            case 102:
                CredentialRequest credentialRequest = ParcelReader.readParcelable(data, CredentialRequest.CREATOR);
                IBinder credentialBinder = data.readStrongBinder();
                if (credentialBinder != null) {
                    IInterface credentialInterface = credentialBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = credentialInterface instanceof AuthCallbacks ? (AuthCallbacks) credentialInterface : new AuthCallbacksProxy(credentialBinder);
                }
                AuthServiceHandler credentialHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(credentialRequest, "null reference");
                Checks.checkNotEmpty(credentialRequest.email);
                Objects.requireNonNull(callback, "null reference");
                CredentialData credential = new CredentialData(credentialRequest.email, credentialRequest.password);
                AuthClient client = credentialHandler.client;
                CallbackAdapter callbackAdapter = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client);
                ((AuthBackend) client.backend).signIn(credential, new RegisterWithEmailCallback(client, callbackAdapter, 5));
                break;
            case 103:
                AuthRequest authRequest = ParcelReader.readParcelable(data, AuthRequest.CREATOR);
                IBinder authBinder = data.readStrongBinder();
                AuthCallbacks authCallback = null;
                if (authBinder != null) {
                    IInterface authInterface = authBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallback = authInterface instanceof AuthCallbacks ? (AuthCallbacks) authInterface : new AuthCallbacksProxy(authBinder);
                }
                ((AuthServiceHandler) this).signIn(authRequest, authCallback);
                break;
            case 104:
                ProviderRequest providerRequest = ParcelReader.readParcelable(data, ProviderRequest.CREATOR);
                IBinder providerBinder = data.readStrongBinder();
                AuthCallbacks providerCallback = null;
                if (providerBinder != null) {
                    IInterface providerInterface = providerBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    providerCallback = providerInterface instanceof AuthCallbacks ? (AuthCallbacks) providerInterface : new AuthCallbacksProxy(providerBinder);
                }
                AuthServiceHandler providerHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(providerRequest, "null reference");
                Checks.checkNotEmpty(providerRequest.providerId);
                Checks.checkValid(providerRequest.credentialToken);
                Objects.requireNonNull(providerCallback, "null reference");
                AuthClient client2 = providerHandler.client;
                String providerId = providerRequest.providerId;
                CredentialToken credentialToken = providerRequest.credentialToken;
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(providerCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client2);
                Checks.checkNotEmpty(providerId);
                Objects.requireNonNull(credentialToken, "null reference");
                client2.withToken(providerId, new ActionCallback(client2, credentialToken, callbackAdapter2));
                break;
            case 105:
                TokenPairRequest tokenPairRequest = ParcelReader.readParcelable(data, TokenPairRequest.CREATOR);
                IBinder tokenPairBinder = data.readStrongBinder();
                AuthCallbacks tokenPairCallback = null;
                if (tokenPairBinder != null) {
                    IInterface tokenPairInterface = tokenPairBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    tokenPairCallback = tokenPairInterface instanceof AuthCallbacks ? (AuthCallbacks) tokenPairInterface : new AuthCallbacksProxy(tokenPairBinder);
                }
                AuthServiceHandler tokenPairHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(tokenPairRequest, "null reference");
                Checks.checkNotEmpty(tokenPairRequest.idToken);
                Checks.checkNotEmpty(tokenPairRequest.accessToken);
                Objects.requireNonNull(tokenPairCallback, "null reference");
                AuthClient client3 = tokenPairHandler.client;
                String idToken = tokenPairRequest.idToken;
                String accessToken = tokenPairRequest.accessToken;
                CallbackAdapter callbackAdapter3 = new CallbackAdapter(tokenPairCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client3);
                Checks.checkNotEmpty(idToken);
                Checks.checkNotEmpty(accessToken);
                client3.withToken(idToken, new LinkCallback(client3, accessToken, callbackAdapter3));
                break;
            case 106:
                SignInRequest signInRequest = ParcelReader.readParcelable(data, SignInRequest.CREATOR);
                IBinder signInBinder = data.readStrongBinder();
                AuthCallbacks signInCallback = null;
                if (signInBinder != null) {
                    IInterface signInInterface = signInBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    signInCallback = signInInterface instanceof AuthCallbacks ? (AuthCallbacks) signInInterface : new AuthCallbacksProxy(signInBinder);
                }
                AuthServiceHandler signInHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(signInRequest, "null reference");
                Checks.checkNotEmpty(signInRequest.email);
                Checks.checkNotEmpty(signInRequest.code);
                Objects.requireNonNull(signInCallback, "null reference");
                AuthClient client4 = signInHandler.client;
                String email = signInRequest.email;
                String signInCode = signInRequest.code;
                CallbackAdapter callbackAdapter4 = new CallbackAdapter(signInCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client4);
                Checks.checkNotEmpty(email);
                Checks.checkNotEmpty(signInCode);
                client4.withToken(email, new VerifyCallback(client4, signInCode, callbackAdapter4));
                break;
            case 107:
                CredentialTripleRequest tripleRequest = ParcelReader.readParcelable(data, CredentialTripleRequest.CREATOR);
                IBinder tripleBinder = data.readStrongBinder();
                AuthCallbacks tripleCallback;
                if (tripleBinder == null) {
                    tripleCallback = null;
                } else {
                    IInterface tripleInterface = tripleBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    tripleCallback = tripleInterface instanceof AuthCallbacks ? (AuthCallbacks) tripleInterface : new AuthCallbacksProxy(tripleBinder);
                }
                AuthServiceHandler tripleHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(tripleRequest, "null reference");
                Checks.checkNotEmpty(tripleRequest.clientId);
                Checks.checkNotEmpty(tripleRequest.secret);
                Objects.requireNonNull(tripleCallback, "null reference");
                AuthClient client5 = tripleHandler.client;
                String clientId = tripleRequest.clientId;
                String secret = tripleRequest.secret;
                String nonce = tripleRequest.nonce;
                CallbackAdapter callbackAdapter5 = new CallbackAdapter(tripleCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client5);
                Checks.checkNotEmpty(clientId);
                Checks.checkNotEmpty(secret);
                TokenRequestData tokenRequest = new TokenRequestData(clientId, secret, nonce);
                ((AuthBackend) client5.backend).requestToken(tokenRequest, new QueryCallback(client5, callbackAdapter5, null));
                break;
            case 108:
                UpdateRequest updateRequest = ParcelReader.readParcelable(data, UpdateRequest.CREATOR);
                IBinder updateBinder = data.readStrongBinder();
                AuthCallbacks updateCallback = null;
                if (updateBinder != null) {
                    IInterface updateInterface = updateBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    updateCallback = updateInterface instanceof AuthCallbacks ? (AuthCallbacks) updateInterface : new AuthCallbacksProxy(updateBinder);
                }
                ((AuthServiceHandler) this).lookup(updateRequest, updateCallback);
                break;
            case 109:
                LookupRequest lookupRequest = ParcelReader.readParcelable(data, LookupRequest.CREATOR);
                IBinder lookupBinder = data.readStrongBinder();
                AuthCallbacks lookupCallback = null;
                if (lookupBinder != null) {
                    IInterface lookupInterface = lookupBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    lookupCallback = lookupInterface instanceof AuthCallbacks ? (AuthCallbacks) lookupInterface : new AuthCallbacksProxy(lookupBinder);
                }
                AuthServiceHandler lookupHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(lookupRequest, "null reference");
                Checks.checkNotEmpty(lookupRequest.uid);
                AuthClient client6 = lookupHandler.client;
                String uid = lookupRequest.uid;
                String displayName = lookupRequest.displayName;
                CallbackAdapter callbackAdapter6 = new CallbackAdapter(lookupCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client6);
                Checks.checkNotEmpty(uid);
                LookupRequestData request = new LookupRequestData(uid, displayName);
                ((AuthBackend) client6.backend).lookupUser(request, new ResponseCallback(callbackAdapter6));
                break;
            case 111:
                ReauthRequest reauthRequest = ParcelReader.readParcelable(data, ReauthRequest.CREATOR);
                IBinder reauthBinder = data.readStrongBinder();
                AuthCallbacks reauthCallback = null;
                if (reauthBinder != null) {
                    IInterface reauthInterface = reauthBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    reauthCallback = reauthInterface instanceof AuthCallbacks ? (AuthCallbacks) reauthInterface : new AuthCallbacksProxy(reauthBinder);
                }
                ((AuthServiceHandler) this).deleteUser(reauthRequest, reauthCallback);
                break;
            case 112:
                LinkRequest linkRequest = ParcelReader.readParcelable(data, LinkRequest.CREATOR);
                IBinder linkBinder = data.readStrongBinder();
                AuthCallbacks linkCallback = null;
                if (linkBinder != null) {
                    IInterface linkInterface = linkBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    linkCallback = linkInterface instanceof AuthCallbacks ? (AuthCallbacks) linkInterface : new AuthCallbacksProxy(linkBinder);
                }
                ((AuthServiceHandler) this).linkProvider(linkRequest, linkCallback);
                break;
            case 113:
                RefreshRequest refreshRequest = ParcelReader.readParcelable(data, RefreshRequest.CREATOR);
                IBinder refreshBinder = data.readStrongBinder();
                AuthCallbacks refreshCallback = null;
                if (refreshBinder != null) {
                    IInterface refreshInterface = refreshBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    refreshCallback = refreshInterface instanceof AuthCallbacks ? (AuthCallbacks) refreshInterface : new AuthCallbacksProxy(refreshBinder);
                }
                AuthServiceHandler refreshHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(refreshRequest, "null reference");
                Checks.checkNotEmpty(refreshRequest.accountId);
                Objects.requireNonNull(refreshCallback, "null reference");
                AuthClient client7 = refreshHandler.client;
                String accountId = refreshRequest.accountId;
                CallbackAdapter callbackAdapter7 = new CallbackAdapter(refreshCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client7);
                Checks.checkNotEmpty(accountId);
                client7.withToken(accountId, new ProviderCallback(client7, callbackAdapter7));
                break;
            case 114:
                VerifyRequest verifyRequest = ParcelReader.readParcelable(data, VerifyRequest.CREATOR);
                IBinder verifyBinder = data.readStrongBinder();
                AuthCallbacks verifyCallback = null;
                if (verifyBinder != null) {
                    IInterface verifyInterface = verifyBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    verifyCallback = verifyInterface instanceof AuthCallbacks ? (AuthCallbacks) verifyInterface : new AuthCallbacksProxy(verifyBinder);
                }
                AuthServiceHandler verifyHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(verifyRequest, "null reference");
                Checks.checkNotEmpty(verifyRequest.sessionInfo);
                Checks.checkNotEmpty(verifyRequest.phoneNumber);
                Objects.requireNonNull(verifyCallback, "null reference");
                AuthClient client8 = verifyHandler.client;
                String sessionInfo = verifyRequest.sessionInfo;
                String phoneNumber = verifyRequest.phoneNumber;
                CallbackAdapter callbackAdapter8 = new CallbackAdapter(verifyCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client8);
                Checks.checkNotEmpty(sessionInfo);
                Checks.checkNotEmpty(phoneNumber);
                client8.withToken(phoneNumber, new PairCallback(client8, sessionInfo, callbackAdapter8));
                break;
            case 115:
                DeleteRequest deleteRequest = ParcelReader.readParcelable(data, DeleteRequest.CREATOR);
                IBinder deleteBinder = data.readStrongBinder();
                AuthCallbacks deleteCallback = null;
                if (deleteBinder != null) {
                    IInterface deleteInterface = deleteBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    deleteCallback = deleteInterface instanceof AuthCallbacks ? (AuthCallbacks) deleteInterface : new AuthCallbacksProxy(deleteBinder);
                }
                AuthServiceHandler deleteHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(deleteRequest, "null reference");
                Checks.checkNotEmpty(deleteRequest.refreshToken);
                Objects.requireNonNull(deleteCallback, "null reference");
                AuthClient client9 = deleteHandler.client;
                String refreshToken = deleteRequest.refreshToken;
                CallbackAdapter callbackAdapter9 = new CallbackAdapter(deleteCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client9);
                Checks.checkNotEmpty(refreshToken);
                client9.withToken(refreshToken, new RevokeCallback(client9, callbackAdapter9));
                break;
            case 116:
                ResetRequest resetRequest = ParcelReader.readParcelable(data, ResetRequest.CREATOR);
                IBinder resetBinder = data.readStrongBinder();
                AuthCallbacks resetCallback = null;
                if (resetBinder != null) {
                    IInterface resetInterface = resetBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    resetCallback = resetInterface instanceof AuthCallbacks ? (AuthCallbacks) resetInterface : new AuthCallbacksProxy(resetBinder);
                }
                AuthServiceHandler resetHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(resetRequest, "null reference");
                Objects.requireNonNull(resetCallback, "null reference");
                AuthClient client10 = resetHandler.client;
                String tenantId = resetRequest.tenantId;
                CallbackAdapter callbackAdapter10 = new CallbackAdapter(resetCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client10);
                TokenRequestData tokenData = new TokenRequestData(tenantId);
                ((AuthBackend) client10.backend).requestToken(tokenData, new AccountLookupCallback(client10, callbackAdapter10));
                break;
            case 117:
                SendCodeRequest sendCodeRequest = ParcelReader.readParcelable(data, SendCodeRequest.CREATOR);
                IBinder sendCodeBinder = data.readStrongBinder();
                AuthCallbacks sendCodeCallback = null;
                if (sendCodeBinder != null) {
                    IInterface sendCodeInterface = sendCodeBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    sendCodeCallback = sendCodeInterface instanceof AuthCallbacks ? (AuthCallbacks) sendCodeInterface : new AuthCallbacksProxy(sendCodeBinder);
                }
                AuthServiceHandler sendCodeHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(sendCodeRequest, "null reference");
                Checks.checkNotEmpty(sendCodeRequest.idToken);
                Objects.requireNonNull(sendCodeCallback, "null reference");
                AuthClient client11 = sendCodeHandler.client;
                String sendCodeToken = sendCodeRequest.idToken;
                CallbackAdapter callbackAdapter11 = new CallbackAdapter(sendCodeCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client11);
                Checks.checkNotEmpty(sendCodeToken);
                client11.withToken(sendCodeToken, new UpdateCallback(client11, callbackAdapter11));
                break;
            case 119:
                EmailLinkRequest emailLinkRequest = ParcelReader.readParcelable(data, EmailLinkRequest.CREATOR);
                IBinder emailLinkBinder = data.readStrongBinder();
                AuthCallbacks emailLinkCallback;
                if (emailLinkBinder == null) {
                    emailLinkCallback = null;
                } else {
                    IInterface emailLinkInterface = emailLinkBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    emailLinkCallback = emailLinkInterface instanceof AuthCallbacks ? (AuthCallbacks) emailLinkInterface : new AuthCallbacksProxy(emailLinkBinder);
                }
                AuthServiceHandler emailLinkHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(emailLinkRequest, "null reference");
                Checks.checkNotEmpty(emailLinkRequest.email);
                Objects.requireNonNull(emailLinkCallback, "null reference");
                AuthClient client12 = emailLinkHandler.client;
                String email2 = emailLinkRequest.email;
                String link = emailLinkRequest.link;
                CallbackAdapter callbackAdapter12 = new CallbackAdapter(emailLinkCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client12);
                Checks.checkNotEmpty(email2);
                ActionRequest actionRequest = new ActionRequest(email2, null, link);
                ((AuthBackend) client12.backend).sendEmail(actionRequest, new StatusCallback(client12, callbackAdapter12, 8));
                break;
            case 120:
                ProfileRequest profileRequest = ParcelReader.readParcelable(data, ProfileRequest.CREATOR);
                IBinder profileBinder = data.readStrongBinder();
                AuthCallbacks profileCallback = null;
                if (profileBinder != null) {
                    IInterface profileInterface = profileBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    profileCallback = profileInterface instanceof AuthCallbacks ? (AuthCallbacks) profileInterface : new AuthCallbacksProxy(profileBinder);
                }
                AuthServiceHandler profileHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(profileRequest, "null reference");
                Checks.checkNotEmpty(profileRequest.uid);
                Objects.requireNonNull(profileCallback, "null reference");
                AuthClient client13 = profileHandler.client;
                String uid2 = profileRequest.uid;
                String displayName2 = profileRequest.name;
                CallbackAdapter callbackAdapter13 = new CallbackAdapter(profileCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client13);
                Checks.checkNotEmpty(uid2);
                ProfileUpdate profileUpdate = new ProfileUpdate();
                Checks.checkNotEmpty(uid2);
                profileUpdate.uid = uid2;
                profileUpdate.displayName = displayName2;
                ((AuthBackend) client13.backend).updateProfile(profileUpdate, new FetchCallback(callbackAdapter13));
                break;
            case 121:
                OAuthRequest oauthRequest = ParcelReader.readParcelable(data, OAuthRequest.CREATOR);
                IBinder oauthBinder = data.readStrongBinder();
                AuthCallbacks oauthCallback = null;
                if (oauthBinder != null) {
                    IInterface oauthInterface = oauthBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    oauthCallback = oauthInterface instanceof AuthCallbacks ? (AuthCallbacks) oauthInterface : new AuthCallbacksProxy(oauthBinder);
                }
                AuthServiceHandler oauthHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(oauthRequest, "null reference");
                Checks.checkNotEmpty(oauthRequest.email);
                Checks.checkNotEmpty(oauthRequest.password);
                Objects.requireNonNull(oauthCallback, "null reference");
                AuthClient client14 = oauthHandler.client;
                String email3 = oauthRequest.email;
                String password = oauthRequest.password;
                String tenant = oauthRequest.tenant;
                CallbackAdapter callbackAdapter14 = new CallbackAdapter(oauthCallback, AuthServiceHandler.clock);
                Objects.requireNonNull(client14);
                Checks.checkNotEmpty(email3);
                Checks.checkNotEmpty(password);
                ActionRequest actionRequest2 = new ActionRequest(email3, password, tenant);
                ((AuthBackend) client14.backend).sendEmail(actionRequest2, new TokenCallback(callbackAdapter14));
                break;
            case 122:
                SessionRequest sessionRequest = ParcelReader.readParcelable(data, SessionRequest.CREATOR);
                IBinder sessionBinder = data.readStrongBinder();
                AuthCallbacks sessionCallback = null;
                if (sessionBinder != null) {
                    IInterface sessionInterface = sessionBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    sessionCallback = sessionInterface instanceof AuthCallbacks ? (AuthCallbacks) sessionInterface : new AuthCallbacksProxy(sessionBinder);
                }
                AuthServiceHandler sessionHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(sessionCallback, "null reference");
                Objects.requireNonNull(sessionRequest, "null reference");
                AuthSession session = sessionRequest.session;
                Objects.requireNonNull(session, "null reference");
                String sessionId = session.accountId;
                CallbackAdapter callbackAdapter15 = new CallbackAdapter(sessionCallback, AuthServiceHandler.clock);
                // A request already pending for this key is joined unless a refresh is forced.
                if (sessionHandler.cache.contains(sessionId)) {
                    if (!session.forceRefresh) {
                        sessionHandler.cache.enqueue(callbackAdapter15, sessionId);
                        break;
                    } else {
                        sessionHandler.cache.remove(sessionId);
                    }
                }
                long expiresAt = session.expiresAt;
                boolean persist = session.persist;
                if (AuthServiceHandler.shouldRefresh(expiresAt, persist)) {
                    session.tokenResult = new TokenTimestamp(sessionHandler.cache.snapshot());
                }
                sessionHandler.cache.store(sessionId, callbackAdapter15, expiresAt, persist);
                AuthClient client15 = sessionHandler.client;
                TokenCache tokenCache = sessionHandler.cache;
                ResultCallback resultCallback = new ResultCallback(tokenCache, callbackAdapter15, sessionId);
                Objects.requireNonNull(client15);
                Checks.checkNotEmpty(session.accountId);
                ((AuthBackend) client15.backend).startSession(session, new r(resultCallback));
                break;
            case 123:
                ConfigRequest configRequest = ParcelReader.readParcelable(data, ConfigRequest.CREATOR);
                IBinder configBinder = data.readStrongBinder();
                if (configBinder != null) {
                    IInterface configInterface = configBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = configInterface instanceof AuthCallbacks ? (AuthCallbacks) configInterface : new AuthCallbacksProxy(configBinder);
                }
                ((AuthServiceHandler) this).getConfig(configRequest, callback);
                break;
            case 124:
                DataRequest dataRequest = ParcelReader.readParcelable(data, DataRequest.CREATOR);
                IBinder dataBinder = data.readStrongBinder();
                if (dataBinder != null) {
                    IInterface dataInterface = dataBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = dataInterface instanceof AuthCallbacks ? (AuthCallbacks) dataInterface : new AuthCallbacksProxy(dataBinder);
                }
                ((AuthServiceHandler) this).updateData(dataRequest, callback);
                break;
            case 126:
                CredentialUpdateRequest credentialUpdateRequest = ParcelReader.readParcelable(data, CredentialUpdateRequest.CREATOR);
                IBinder credentialUpdateBinder = data.readStrongBinder();
                if (credentialUpdateBinder != null) {
                    IInterface credentialUpdateInterface = credentialUpdateBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = credentialUpdateInterface instanceof AuthCallbacks ? (AuthCallbacks) credentialUpdateInterface : new AuthCallbacksProxy(credentialUpdateBinder);
                }
                AuthServiceHandler authServiceHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(credentialUpdateRequest, "null reference");
                Checks.checkNotEmpty(credentialUpdateRequest.uid);
                Objects.requireNonNull(callback, "null reference");
                AuthClient client16 = authServiceHandler.client;
                String uid3 = credentialUpdateRequest.uid;
                AuthCredential credential2 = credentialUpdateRequest.credential;
                CallbackAdapter callbackAdapter16 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client16);
                Checks.checkNotEmpty(uid3);
                RequestParams params = new RequestParams(4);
                Checks.checkNotEmpty(uid3);
                params.userId = uid3;
                if (credential2 != null) {
                    params.credential = credential2;
                }
                client16.send(params, callbackAdapter16);
                break;
            case 127:
                DisableRequest disableRequest = ParcelReader.readParcelable(data, DisableRequest.CREATOR);
                IBinder disableBinder = data.readStrongBinder();
                if (disableBinder != null) {
                    IInterface disableInterface = disableBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = disableInterface instanceof AuthCallbacks ? (AuthCallbacks) disableInterface : new AuthCallbacksProxy(disableBinder);
                }
                AuthServiceHandler authServiceHandler2 = (AuthServiceHandler) this;
                Objects.requireNonNull(disableRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                AuthClient client17 = authServiceHandler2.client;
                String uid4 = disableRequest.uid;
                CallbackAdapter callbackAdapter17 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client17);
                ((AuthBackend) client17.backend).revokeToken(uid4, new DeleteTokenCallback(callbackAdapter17));
                break;
            case 128:
                AppCheckRequest appCheckRequest = ParcelReader.readParcelable(data, AppCheckRequest.CREATOR);
                IBinder appCheckBinder = data.readStrongBinder();
                if (appCheckBinder != null) {
                    IInterface appCheckInterface = appCheckBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = appCheckInterface instanceof AuthCallbacks ? (AuthCallbacks) appCheckInterface : new AuthCallbacksProxy(appCheckBinder);
                }
                AuthServiceHandler authServiceHandler3 = (AuthServiceHandler) this;
                Objects.requireNonNull(appCheckRequest, "null reference");
                Checks.checkNotEmpty(appCheckRequest.uid);
                Objects.requireNonNull(callback, "null reference");
                AuthClient client18 = authServiceHandler3.client;
                String uid5 = appCheckRequest.uid;
                AuthCredential credential3 = appCheckRequest.credential;
                String appCheckTenant = appCheckRequest.tenant;
                CallbackAdapter callbackAdapter18 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client18);
                Checks.checkNotEmpty(uid5);
                RequestParams params2 = new RequestParams(credential3.providerType);
                Checks.checkNotEmpty(uid5);
                params2.uid = uid5;
                params2.credential = credential3;
                params2.tenant = appCheckTenant;
                ((AuthBackend) client18.backend).linkAccount(params2, new ListenerCallback(callbackAdapter18));
                break;
            case 129:
                RecaptchaRequest recaptchaRequest = ParcelReader.readParcelable(data, RecaptchaRequest.CREATOR);
                IBinder recaptchaBinder = data.readStrongBinder();
                if (recaptchaBinder != null) {
                    IInterface recaptchaInterface = recaptchaBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = recaptchaInterface instanceof AuthCallbacks ? (AuthCallbacks) recaptchaInterface : new AuthCallbacksProxy(recaptchaBinder);
                }
                ((AuthServiceHandler) this).verifyRecaptcha(recaptchaRequest, callback);
                break;
            case 130:
                SessionTokenRequest sessionTokenRequest = ParcelReader.readParcelable(data, SessionTokenRequest.CREATOR);
                IBinder sessionTokenBinder = data.readStrongBinder();
                if (sessionTokenBinder != null) {
                    IInterface sessionTokenInterface = sessionTokenBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = sessionTokenInterface instanceof AuthCallbacks ? (AuthCallbacks) sessionTokenInterface : new AuthCallbacksProxy(sessionTokenBinder);
                }
                AuthServiceHandler authServiceHandler4 = (AuthServiceHandler) this;
                Objects.requireNonNull(sessionTokenRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                String userId = sessionTokenRequest.uid;
                CallbackAdapter callbackAdapter19 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                if (authServiceHandler4.cache.contains(userId)) {
                    if (!sessionTokenRequest.forceRefresh) {
                        authServiceHandler4.cache.enqueue(callbackAdapter19, userId);
                        break;
                    } else {
                        authServiceHandler4.cache.remove(userId);
                    }
                }
                long expiresAt2 = sessionTokenRequest.expiresAt;
                boolean removeOnExpire = sessionTokenRequest.persist;
                String tenantId2 = sessionTokenRequest.accountId;
                String projectId = sessionTokenRequest.uid;
                String provider = sessionTokenRequest.tenant;
                String signature = sessionTokenRequest.provider;
                String nonce2 = sessionTokenRequest.scope;
                Checks.checkNotEmpty(projectId);
                VerificationRequest request2 = new VerificationRequest(tenantId2, projectId, provider, signature, nonce2);
                if (AuthServiceHandler.shouldRefresh(expiresAt2, removeOnExpire)) {
                    request2.snapshot = new TokenTimestamp(authServiceHandler4.cache.snapshot());
                }
                authServiceHandler4.cache.store(userId, callbackAdapter19, expiresAt2, removeOnExpire);
                AuthClient client19 = authServiceHandler4.client;
                TokenCache tokenCache2 = authServiceHandler4.cache;
                ResultCallback callback2 = new ResultCallback(tokenCache2, callbackAdapter19, userId);
                Objects.requireNonNull(client19);
                ((AuthBackend) client19.backend).verifyPhone(request2, new ForwardCallback(callback2));
                break;
            case 131:
                ProviderLinkRequest providerLinkRequest = ParcelReader.readParcelable(data, ProviderLinkRequest.CREATOR);
                IBinder providerLinkBinder = data.readStrongBinder();
                if (providerLinkBinder != null) {
                    IInterface providerLinkInterface = providerLinkBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = providerLinkInterface instanceof AuthCallbacks ? (AuthCallbacks) providerLinkInterface : new AuthCallbacksProxy(providerLinkBinder);
                }
                AuthServiceHandler providerLinkHandler = (AuthServiceHandler) this;
                Objects.requireNonNull(providerLinkRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                AuthClient client23 = providerLinkHandler.client;
                String linkToken = providerLinkRequest.idToken;
                String linkNumber = providerLinkRequest.phoneNumber;
                CallbackAdapter callbackAdapter23 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client23);
                Checks.checkNotEmpty(linkToken);
                Checks.checkNotEmpty(linkNumber);
                client23.withToken(linkToken, new PhoneVerifyCallback(client23, linkNumber, callbackAdapter23));
                break;
            case 132:
                IdpRequest idpRequest = ParcelReader.readParcelable(data, IdpRequest.CREATOR);
                IBinder idpBinder = data.readStrongBinder();
                if (idpBinder != null) {
                    IInterface idpInterface = idpBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = idpInterface instanceof AuthCallbacks ? (AuthCallbacks) idpInterface : new AuthCallbacksProxy(idpBinder);
                }
                AuthServiceHandler authServiceHandler5 = (AuthServiceHandler) this;
                Objects.requireNonNull(idpRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                AuthClient client20 = authServiceHandler5.client;
                String uid6 = idpRequest.uid;
                EmailCredential emailCredential = idpRequest.credential;
                String email4 = emailCredential.email;
                String password2 = emailCredential.secret;
                String tenantId3 = idpRequest.tenant;
                Checks.checkNotEmpty(password2);
                Checks.checkNotEmpty(email4);
                PhoneAuthRequest phoneAuthRequest = new PhoneAuthRequest(uid6, email4, password2, tenantId3);
                String idpUid = idpRequest.uid;
                CallbackAdapter callbackAdapter20 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client20);
                client20.withToken(idpUid, new EmailVerifyCallback(client20, phoneAuthRequest, callbackAdapter20));
                break;
            case 133:
                MfaRequest mfaRequest = ParcelReader.readParcelable(data, MfaRequest.CREATOR);
                IBinder mfaBinder = data.readStrongBinder();
                if (mfaBinder != null) {
                    IInterface mfaInterface = mfaBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = mfaInterface instanceof AuthCallbacks ? (AuthCallbacks) mfaInterface : new AuthCallbacksProxy(mfaBinder);
                }
                AuthServiceHandler authServiceHandler6 = (AuthServiceHandler) this;
                Objects.requireNonNull(mfaRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                String sessionId2 = mfaRequest.info.token;
                CallbackAdapter callbackAdapter21 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                if (authServiceHandler6.cache.contains(sessionId2)) {
                    if (!mfaRequest.forceRefresh) {
                        authServiceHandler6.cache.enqueue(callbackAdapter21, sessionId2);
                        break;
                    } else {
                        authServiceHandler6.cache.remove(sessionId2);
                    }
                }
                long expiresAt3 = mfaRequest.expiresAt;
                boolean removeOnExpire2 = mfaRequest.persist;
                String tenantId4 = mfaRequest.tenant;
                ProviderInfo providerInfo = mfaRequest.info;
                String email5 = providerInfo.providerId;
                String secret2 = providerInfo.token;
                String clientId2 = mfaRequest.scope;
                String clientSecret = mfaRequest.sessionId;
                String serviceId = mfaRequest.provider;
                Checks.checkNotEmpty(secret2);
                MfaEnrollRequest enrollRequest = new MfaEnrollRequest(tenantId4, email5, secret2, clientId2, clientSecret, serviceId);
                if (AuthServiceHandler.shouldRefresh(expiresAt3, removeOnExpire2)) {
                    enrollRequest.snapshot = new TokenTimestamp(authServiceHandler6.cache.snapshot());
                }
                authServiceHandler6.cache.store(sessionId2, callbackAdapter21, expiresAt3, removeOnExpire2);
                AuthClient client21 = authServiceHandler6.client;
                TokenCache tokenCache3 = authServiceHandler6.cache;
                ResultCallback callback3 = new ResultCallback(tokenCache3, callbackAdapter21, sessionId2);
                Objects.requireNonNull(client21);
                ((AuthBackend) client21.backend).enrollMfa(enrollRequest, new MfaCallback(callback3));
                break;
            case 134:
                IdpLinkRequest idpLinkRequest = ParcelReader.readParcelable(data, IdpLinkRequest.CREATOR);
                IBinder idpLinkBinder = data.readStrongBinder();
                if (idpLinkBinder != null) {
                    IInterface idpLinkInterface = idpLinkBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = idpLinkInterface instanceof AuthCallbacks ? (AuthCallbacks) idpLinkInterface : new AuthCallbacksProxy(idpLinkBinder);
                }
                AuthServiceHandler authServiceHandler7 = (AuthServiceHandler) this;
                Objects.requireNonNull(idpLinkRequest, "null reference");
                Objects.requireNonNull(callback, "null reference");
                AuthClient client22 = authServiceHandler7.client;
                String uid7 = idpLinkRequest.uid;
                EmailCredential linkCredential = idpLinkRequest.credential;
                String email6 = linkCredential.email;
                String password3 = linkCredential.secret;
                Checks.checkNotEmpty(password3);
                Checks.checkNotEmpty(email6);
                LinkRequestData linkRequestData = new LinkRequestData(uid7, email6, password3);
                CallbackAdapter callbackAdapter22 = new CallbackAdapter(callback, AuthServiceHandler.clock);
                Objects.requireNonNull(client22);
                ((AuthBackend) client22.backend).getProviders(linkRequestData, new IdpCallback(client22, callbackAdapter22));
                break;
            case 135:
                ServiceRequest serviceRequest = ParcelReader.readParcelable(data, ServiceRequest.CREATOR);
                IBinder serviceBinder = data.readStrongBinder();
                if (serviceBinder != null) {
                    IInterface serviceInterface = serviceBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    callback = serviceInterface instanceof AuthCallbacks ? (AuthCallbacks) serviceInterface : new AuthCallbacksProxy(serviceBinder);
                }
                AuthServiceHandler authServiceHandler8 = (AuthServiceHandler) this;
                Objects.requireNonNull(serviceRequest, "null reference");
                AuthCredential credential4 = serviceRequest.credential;
                String uid8 = serviceRequest.uid;
                String email7 = serviceRequest.email;
                Checks.checkNotEmpty(uid8);
                Checks.checkNotEmpty(email7);
                Objects.requireNonNull(credential4, "null reference");
                RequestParams params3 = new RequestParams(credential4, email7, uid8);
                authServiceHandler8.client.send(params3, new CallbackAdapter(callback, AuthServiceHandler.clock));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
