/*
 * Builds a new ContextInfo on each get() from a context, a client config and an ad state drawn
 * from three providers.
 */
package app.core;

import android.content.Context;

public final class ContextInfoFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ClientConfig> configProvider;
    public final InstanceProvider<AdState> stateProvider;

    public ContextInfoFactory(InstanceProvider<Context> contextProvider, InstanceProvider<ClientConfig> configProvider, InstanceProvider<AdState> stateProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        // The config and state providers are cast to ClientConfigModule and AdStateModule, so any
        // other provider type throws ClassCastException here.
        return new ContextInfo(this.contextProvider.get(), ((ClientConfigModule) configProvider).getClientConfig(), ((AdStateModule) stateProvider).getAdState());
    }
}
