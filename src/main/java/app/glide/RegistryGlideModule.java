/*
 * Abstract base that implements the deprecated registry callback as a final no-op, so subclasses
 * cannot replace it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.g_2;

public abstract class RegistryGlideModule
        implements LegacyRegistryModule {

    @Override
    public final void registerGlideComponents(
            Context context, com.bumptech.glide.b_2 glide, g_2 registry) {}

}
