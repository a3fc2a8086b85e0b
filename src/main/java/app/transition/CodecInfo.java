/*
 * Wraps one object whose type depends on the caller and implements four callback interfaces around
 * it. Depending on that object, it removes a native ad's video asset view, starts or reuses a
 * service connection under its lock, logs the outcome of webview setup for signal collection, or
 * runs an auth API call on a client. Separately, parseCodec builds a codec string from a
 * configuration record's profile and level bytes.
 */
package app.transition;

import android.view.MotionEvent;

import app.auth.rpc.ApiCallCallback;
import app.auth.rpc.AuthApiCall;
import app.auth.rpc.AuthClient;

import java.util.Objects;

import org.json.JSONObject;

import app.ads.AdServices;
import app.log.AdLog;

import app.core.AdExecutors;
import app.core.AdServiceException;
import app.core.AdViewDelegate;
import app.core.AsyncCallback;
import app.core.AsyncResult;
import app.core.AsyncTransform;
import app.core.ByteReader;
import app.core.ConnectorTask;
import app.core.FailedResult;
import app.core.NativeAdController;
import app.core.NativeAdRenderer;
import app.core.RequestParcel;
import app.core.ServiceConnector;

import app.remote.RemoteInvoker;
import app.signals.SignalGenerator;
import app.signals.SignalWebView;
import app.tasks.TaskSource;

public final class CodecInfo implements AsyncCallback, AdViewDelegate, AsyncTransform, RemoteInvoker {

    public final Object codecs;

    public CodecInfo(Object o) {
        this.codecs = o;
    }

    @Override
    public final void releaseVideoView() {
        NativeAdRenderer renderer = (NativeAdRenderer) codecs;
        if (renderer.controller != null) {
            NativeAdController controller = renderer.controller;
            synchronized (controller) {
                controller.assetViews.remove("_videoMediaView");
            }
        }
    }

    @Override
    public final AsyncResult apply(RequestParcel request) {
        ServiceConnector connector = (ServiceConnector) codecs;
        // Under the connector lock, any state other than 1 or 2 yields an already failed result
        // with code 2. Otherwise the first call sets state 2, stores the request, connects and
        // attaches a ConnectorTask, and later calls return the same future.
        synchronized (connector.lock) {
            int state = connector.state;
            AsyncResult result;
            if (state != 1 && state != 2) {
                result = new FailedResult<>(new AdServiceException(2));
            } else {
                if (!connector.connecting) {
                    connector.state = 2;
                    connector.connecting = true;
                    connector.request = request;
                    connector.client.connect();
                    connector.future.addListener(new ConnectorTask(connector, 0), AdExecutors.callbackExecutor);
                }
                result = connector.future;
            }
            return result;
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // The failure is reported, recorded as a signal-generator event and then logged, in that
        // order.
        AdServices.instance.crashReporter.report(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator.logEvent((SignalGenerator) codecs, "sgf", "sgf_reason", e.getMessage());
        AdLog.error("Failed to initialize webview for loading SDKCore. ", e);
    }

    public CodecInfo(String codecs) {
        this.codecs = codecs;
    }

    /**
     * Builds a codecs string from the profile and level bytes of a configuration record,
     * or returns null for an unsupported profile.
     */
    public static CodecInfo parseCodec(ByteReader reader) {
        // Two bytes are skipped. The next byte holds the profile in its upper seven bits, and its
        // low bit together with the top five bits of the following byte forms the level.
        reader.skipBytes(2);
        int header = reader.readUnsignedByte();
        int i = header >> 1;
        int level = ((header & 1) << 5) | (reader.readUnsignedByte() >> 3);
        String str;
        // Profiles 4, 5 and 7 map to dvhe, 8 to hev1 and 9 to avc3; any other profile returns
        // null.
        if (i == 4 || i == 5 || i == 7) {
            str = "dvhe";
        } else if (i == 8) {
            str = "hev1";
        } else if (i == 9) {
            str = "avc3";
        } else {
            return null;
        }
        // Example: header byte 0x11 gives profile 8, and a next byte of 0x30 gives level (1<<5)|6
        // = 38, producing hev1.08.38. A level below 10 gets a leading zero, as in .06.
        return new CodecInfo(str + ".0" + i + (level < 10 ? ".0" : ".") + level);
    }

    @Override
    public final void onTouch(MotionEvent event) {
    }

    @Override
    public final JSONObject getViewJson() {
        return null;
    }

    @Override
    public final void onSuccess(Object o) {
        SignalWebView webView = (SignalWebView) o;
        AdLog.info("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void invoke(Object o, Object o1) {
        AuthApiCall call = (AuthApiCall) codecs;
        AuthClient client = (AuthClient) o;
        TaskSource source = (TaskSource) o1;
        Objects.requireNonNull(call);
        // The ApiCallCallback linking the call to the TaskSource is installed before the request
        // is executed with the call's listener.
        call.callback = new ApiCallCallback(call, source);
        client.getService().execute(call.request, call.listener);
    }

    @Override
    public final JSONObject getClickJson() {
        return null;
    }
}
