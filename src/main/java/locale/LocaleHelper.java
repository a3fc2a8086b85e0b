package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.data.UserConfig;

/**
 * Gives a context whose resources follow the language the user chose (UserConfig "UserLanguage").
 */
public final class LocaleHelper {

    public static Context wrap(Context context) {
        String language = new UserConfig(context).preferences.getString("UserLanguage", "");
        if (language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
