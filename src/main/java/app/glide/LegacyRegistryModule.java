/*
 * Deprecated interface with one registerGlideComponents callback that receives a context and two
 * library objects.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.g_2;

@Deprecated
public interface LegacyRegistryModule {
    void registerGlideComponents(
            Context context, com.bumptech.glide.b_2 glide, g_2 registry);
}
