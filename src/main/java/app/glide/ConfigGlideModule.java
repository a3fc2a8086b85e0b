/*
 * Abstract module that joins the registry base class with the deprecated options interface and
 * makes configureGlide final and empty.
 */
package app.glide;

import android.content.Context;

public abstract class ConfigGlideModule extends RegistryGlideModule implements LegacyOptionsModule {

    @Override
    public final void configureGlide(
            Context context, com.bumptech.glide.c_2 glideBuilder) {}

}
