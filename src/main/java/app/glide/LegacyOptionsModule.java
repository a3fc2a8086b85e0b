/*
 * Deprecated interface with one configureGlide callback that receives a context and a
 * com.bumptech.glide.c_2 value.
 */
package app.glide;

import android.content.Context;

@Deprecated
public interface LegacyOptionsModule {
    void configureGlide(Context context, com.bumptech.glide.c_2 glideBuilder);
}
