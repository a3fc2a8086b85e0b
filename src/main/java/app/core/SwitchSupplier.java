/*
 * One factory with two modes picked by constructor. kind 0 wraps the provider's ModuleListener in
 * a ListenerEntry bound to the callback executor. kind 1 builds a ContextTask on the default
 * executor with the context from source. The module stored for kind 0 is never read by get.
 */
package app.core;

import android.content.Context;

import app.modules.AdModule;
import app.providers.Providers;
import app.util.NetworkUtils;

public final class SwitchSupplier implements InstanceFactory {
    public final int kind;
    public final Object source;
    public final InstanceProvider provider;

    public SwitchSupplier(InstanceProvider source) {
        StaticProvider defaultProvider = Providers.DEFAULT;
        this.kind = 1;
        this.provider = defaultProvider;
        this.source = source;
    }

    public SwitchSupplier(AdModule module, InstanceProvider provider) {
        this.kind = 0;
        this.source = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ModuleListener listener = (ModuleListener) this.provider.get();
                return new ListenerEntry<>(listener, AdExecutors.CALLBACK);
            }
            default: {
                AdExecutor executor = AdExecutors.DEFAULT;
                NetworkUtils.checkNotNull(executor);
                // source must be a ContextModule here, though the one-argument constructor accepts
                // any InstanceProvider; another type fails at this cast.
                Context applicationContext = ((ContextModule) (InstanceProvider) source).getContext();
                return new ContextTask(executor, applicationContext);
            }
        }
    }
}
