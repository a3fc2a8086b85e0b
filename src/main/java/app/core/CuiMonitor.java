/*
 * Collects CUI events into a protobuf ping and uploads it on a fixed schedule. logEvent starts the
 * monitor on first use. If this process is sampled, it copies each event's fields, plus client id,
 * app id and sampleRate, into a CuiEventProto. It wraps that in a CuiEntry and appends it to the
 * shared eventBuilder. start runs once, loads appId and sampleRate, and schedules run at the flag
 * interval; run sends only when entries are pending. Instance methods synchronize on this, so
 * appending, sending and clearing entries never interleave.
 */
package app.core;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import app.availability.ApiAvailability;
import app.services.AdServices;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CuiMonitor implements Runnable {

    /**
     * Process-wide sampling decision shared by all instances; null until isSampled first runs.
     */
    public static Boolean sampled;
    /**
     * Holds entries between sends; logEvent appends to it and send clears it.
     */
    public final CuiPingBuilder eventBuilder = CuiPing.newBuilder();
    public final Context context;
    public final ClientConfig config;
    public final androidx.databinding.a_2 listener;
    public String appId;
    public int sampleRate;
    /**
     * Set before the sampling check in start, so an unsampled instance never tries to start again.
     */
    public boolean started = false;

    public CuiMonitor(Context context, ClientConfig config, androidx.databinding.a_2 listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public final synchronized void logEvent(CuiEvent cuiEvent) {
        // start runs before the sampling check, so the schedule exists by the time the first
        // sampled event is stored.
        if (!started) {
            start();
        }
        // Unsampled processes drop every event; null events are dropped after the start attempt.
        if (!isSampled()) {
            return;
        }
        if (cuiEvent == null) {
            return;
        }
        MessageBuilder pingBuilder = this.eventBuilder;
        MessageBuilder builder = CuiEntry.newBuilder();
        MessageBuilder cuiEventProto = CuiEventProto.newBuilder();
        // This isBuilt check and copyOnWrite come before every write to a builder's instance in
        // this file. The flag is reset so later writes in the same call skip the copy.
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setClientType((CuiEventProto) cuiEventProto.instance);
        boolean success = cuiEvent.success;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setSuccess((CuiEventProto) cuiEventProto.instance, success);
        long durationMs = cuiEvent.durationMs;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setDuration((CuiEventProto) cuiEventProto.instance, durationMs);
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setPlatform((CuiEventProto) cuiEventProto.instance);
        String clientId = this.config.clientId;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setClientId((CuiEventProto) cuiEventProto.instance, clientId);
        String appId = this.appId;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setAppId((CuiEventProto) cuiEventProto.instance, appId);
        String osRelease = Build.VERSION.RELEASE;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setOsVersion((CuiEventProto) cuiEventProto.instance);
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setOsType((CuiEventProto) cuiEventProto.instance);
        int eventType = cuiEvent.eventType;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setEventType((CuiEventProto) cuiEventProto.instance, eventType);
        int errorCode = cuiEvent.errorCode;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setErrorCode((CuiEventProto) cuiEventProto.instance, errorCode);
        // Holds the value start read from ApiAvailability, widened to long for this field.
        long sampleRate = this.sampleRate;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setSampleRate((CuiEventProto) cuiEventProto.instance, sampleRate);
        int adFormat = cuiEvent.adFormat;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setAdFormat((CuiEventProto) cuiEventProto.instance, adFormat);
        String adUnitId = cuiEvent.adUnitId;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setAdUnitId((CuiEventProto) cuiEventProto.instance, adUnitId);
        String requestId = cuiEvent.requestId;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setRequestId((CuiEventProto) cuiEventProto.instance, requestId);
        String adapter = cuiEvent.adapter;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setAdapter((CuiEventProto) cuiEventProto.instance, adapter);
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setSdkType((CuiEventProto) cuiEventProto.instance);
        String extra = cuiEvent.extra;
        if (cuiEventProto.isBuilt) {
            cuiEventProto.copyOnWrite();
            cuiEventProto.isBuilt = false;
        }
        CuiEventProto.setExtra((CuiEventProto) cuiEventProto.instance, extra);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // The built event goes into the entry, and the built entry into the shared ping, where it
        // waits until send clears it.
        CuiEntry.setEvent((CuiEntry) builder.instance, (CuiEventProto) cuiEventProto.build());
        if (pingBuilder.isBuilt) {
            pingBuilder.copyOnWrite();
            pingBuilder.isBuilt = false;
        }
        CuiPing.addEntry((CuiPing) pingBuilder.instance, (CuiEntry) builder.build());
    }

    public final synchronized void start() {
        // Runs at most once per instance, even though logEvent may call it again.
        if (this.started != false) {
            return;
        }
        this.started = true;
        if (!isSampled()) {
            return;
        }
        // Loaded only for sampled processes; otherwise appId stays null and sampleRate 0.
        this.appId = AdServices.INSTANCE.appUtils.getAppId(this.context);
        this.sampleRate = ApiAvailability.INSTANCE.getVersion(this.context);
        // The flag value is used as both the initial delay and the period, so the first ping goes
        // out one interval after start.
        long scheduledReportingIntervalMillis = FlagStore.INSTANCE.flags.get(AdFlagDefs.CUI_PING_INTERVAL_MS).intValue();
        AdExecutors.SCHEDULED.scheduleAtFixedRate(this, scheduledReportingIntervalMillis, scheduledReportingIntervalMillis, TimeUnit.MILLISECONDS);
    }

    public final synchronized void send() {
        try {
            String pingUrl = FlagStore.INSTANCE.flags.get(AdFlagDefs.CUI_PING_URL);
            // Posts the whole accumulated ping as protobuf bytes, with 60000 and an empty header
            // map as the other request arguments.
            HttpRequest request = new HttpRequest(pingUrl, 60000, new HashMap<String, String>(), this.eventBuilder.build().toByteArray(), "application/x-protobuf");
            Context context = this.context;
            String configId = config.clientId;
            Binder.getCallingUid();
            new HttpClient(context, configId).execute(request);
            // entries that were sent are not sent again
            MessageBuilder sentBuilder = this.eventBuilder;
            if (sentBuilder.isBuilt) {
                sentBuilder.copyOnWrite();
                sentBuilder.isBuilt = false;
            }
            CuiPing.clearEntries((CuiPing) sentBuilder.instance);
        } catch (Exception e) {
            // A RequestException with reason 3 drops the pending entries as a successful send
            // does. Any other failure keeps them for the next run and is reported.
            if ((e instanceof RequestException) && ((RequestException) e).reason == 3) {
                MessageBuilder pingBuilder = this.eventBuilder;
                if (pingBuilder.isBuilt) {
                    pingBuilder.copyOnWrite();
                    pingBuilder.isBuilt = false;
                }
                CuiPing.clearEntries((CuiPing) pingBuilder.instance);
                return;
            }
            AdServices.INSTANCE.errorReporter.report(e, "CuiMonitor.sendCuiPing");
        }
    }

    @Override
    public final synchronized void run() {
        // Called by the scheduler each interval; skips the network when nothing was logged since
        // the last clear.
        if (!isSampled()) {
            return;
        }
        CuiPing ping = this.eventBuilder.instance;
        if (ping.getEntryCount() == 0) {
            return;
        }
        send();
    }

    // The sampling decision is made once and cached for the process.
    public static synchronized boolean isSampled() {
        if (CuiMonitor.sampled == null) {
            Boolean bool;
            // A disabled flag means never sampled. Otherwise Math.random() in [0, 1) is compared
            // to SAMPLE_RATE, so 0.25 samples about a quarter of processes and 1.0 samples all of
            // them.
            if (!((Boolean) CuiFlags.ENABLED.getValue()).booleanValue()) {
                bool = Boolean.FALSE;
            } else {
                double sampleRate = (Double) CuiFlags.SAMPLE_RATE.getValue();
                bool = Math.random() < sampleRate;
            }
            CuiMonitor.sampled = bool;
        }
        return sampled.booleanValue();
    }
}
