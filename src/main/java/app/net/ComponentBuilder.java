/*
 * Collects a context, a name string and AdOptions, and combines them with an application component
 * into an AdLoaderComponent.
 */
package app.net;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.AdLoaderComponent;
import app.core.AdOptions;
import app.core.AppComponent;

public final class ComponentBuilder {
    public final Object root;
    public Object name;
    public Object config;
    public Object context;

    public ComponentBuilder(RelativeLayout root, ImageView name, FrameLayout config, RelativeLayout context) {
        this.root = root;
        this.name = name;
        this.config = config;
        this.context = context;
    }

    public ComponentBuilder(AppComponent applicationComponent) {
        this.root = applicationComponent;
    }

    public final AdLoaderComponent build() {
        // Each settable field is checked against its expected class before construction, so
        // context, name and config must all be assigned before build is called.
        app.inject.NetworkUtils.checkRequirement((Context) context, Context.class);
        app.inject.NetworkUtils.checkRequirement((String) name, String.class);
        app.inject.NetworkUtils.checkRequirement((AdOptions) config, AdOptions.class);
        return new AdLoaderComponent((AppComponent) root, (Context) context, (String) name, (AdOptions) config);
    }
}
