/*
 * Supplies the value held by the application-wide holder's supplier, reading it again on every get
 * call through one shared instance.
 */
package app.measurement.internal;

import shared.MeasurementApp;

public final class AnalyticsIdProvider implements ValueSupplier {
    public static final AnalyticsIdProvider INSTANCE = new AnalyticsIdProvider();

    @Override
    public final Object get() {
        ParamCache<Long> paramCache = Flags.longParam;
        return MeasurementApp.holder.supplier.get().value();
    }
}
