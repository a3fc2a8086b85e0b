/*
 * Builds a RequestComponent. The application component is set at construction, six modules are
 * assigned to the mutable fields, and setRequestInfo and setNetworkConfig store their values in
 * title and extra. build checks the six modules, creates the remaining modules fresh, and passes
 * everything to RequestComponentImpl. The view constructor fills the same fields with screen
 * views, but build casts each field to a module type.
 */
package app.net;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.AppComponent;
import app.core.EventModule;
import app.core.ListenerModule;
import app.core.LoaderModule;
import app.core.NetworkConfig;
import app.core.RequestComponent;
import app.core.RequestComponentBuilder;
import app.core.RequestComponentImpl;
import app.core.RequestInfo;
import app.core.SettingsModule;
import app.core.SourceModule;
import app.core.TrackingModule;
import app.core.UtilityModule;

import app.modules.CoreModule;
import app.providers.ProviderModule;
import app.support.SupportModule;

public final class ScreenComponentBuilder implements RequestComponentBuilder {
    public final Object root;
    /**
     * When building, header holds the EventModule, card the ListenerModule, image the
     * LoaderModule, content the SettingsModule, recycler the SourceModule and input the
     * TrackingModule.
     */
    public Object header;
    public Object card;
    public Object image;
    public Object content;
    public Object recycler;
    public Object input;
    public Object title;
    public Object extra;

    public ScreenComponentBuilder(CircularRevealRelativeLayout root, CircularRevealRelativeLayout header,
            MaterialCardView card, ShapeableImageView image, LinearLayout content, RecyclerView recycler,
            EditText input, TextView title, ToolbarBinding extra) {
        this.root = root;
        this.header = header;
        this.card = card;
        this.image = image;
        this.content = content;
        this.recycler = recycler;
        this.input = input;
        this.title = title;
        this.extra = extra;
    }

    public ScreenComponentBuilder(AppComponent applicationComponent) {
        this.root = applicationComponent;
    }

    @Override
    public final RequestComponentBuilder setRequestInfo(RequestInfo requestInfo) {
        // Returns this so setters can be chained before build.
        this.title = requestInfo;
        return this;
    }

    @Override
    public final RequestComponentBuilder setNetworkConfig(NetworkConfig networkConfig) {
        this.extra = networkConfig;
        return this;
    }

    @Override
    public final RequestComponent build() {
        // Only the six module fields are checked; title and extra are passed as they are, so they
        // may be null if their setters were never called.
        app.inject.NetworkUtils.checkRequirement((EventModule) header, EventModule.class);
        app.inject.NetworkUtils.checkRequirement((ListenerModule) card, ListenerModule.class);
        app.inject.NetworkUtils.checkRequirement((LoaderModule) image, LoaderModule.class);
        app.inject.NetworkUtils.checkRequirement((SettingsModule) content, SettingsModule.class);
        app.inject.NetworkUtils.checkRequirement((SourceModule) recycler, SourceModule.class);
        app.inject.NetworkUtils.checkRequirement((TrackingModule) input, TrackingModule.class);
        // CoreModule, ProviderModule and UtilityModule are created new on each build call, and two
        // separate SupportModule instances are created in this one argument list.
        return new RequestComponentImpl((AppComponent) root, (SourceModule) recycler, (TrackingModule) input,
                new CoreModule(), new ProviderModule(), new UtilityModule(), new SupportModule(),
                (EventModule) header, (ListenerModule) card, new SupportModule(), (LoaderModule) image,
                (SettingsModule) content, (RequestInfo) title, (NetworkConfig) extra);
    }
}
