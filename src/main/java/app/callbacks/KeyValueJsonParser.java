/*
 * Three shared, stateless instances serve as a JSON object reader, a completion callback and a
 * boolean-driven hook. read builds a KeyValueEntry from an object's "key" and "value" strings.
 * onComplete only reads BAThemeCreateActivity.nameOverride. e schedules FeatureTaskRunnable on the
 * SDK executor when passed true and ReflectionGuard has not disabled FeatureTask.
 */
package app.callbacks;

import android.util.JsonReader;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.guard.ReflectionGuard;
import app.json.JsonCoder;
import app.model.KeyValueEntry;
import app.sdk.SdkCore;
import app.text.TextUtil;
import app.tracking.FeatureTask;
import app.tracking.FeatureTaskRunnable;
import app.ui.CompletionCallback;

public final class KeyValueJsonParser implements CompletionCallback, com.facebook.internal.l_2.a_2, JsonCoder.ObjectReader {

    public static final KeyValueJsonParser instanceOne = new KeyValueJsonParser();
    public static final KeyValueJsonParser instanceTwo = new KeyValueJsonParser();
    public static final KeyValueJsonParser instanceThree = new KeyValueJsonParser();

    @Override
    public final Object read(JsonReader reader) throws IOException {
        String key = null, value = null;
        // The reader must be positioned at an object start; names other than key and value are
        // skipped, and a repeated name keeps its last value.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Objects.requireNonNull(name);
            switch (name) {
                case "key":
                    key = reader.nextString();
                    Objects.requireNonNull(key, "Null key");
                    break;
                case "value":
                    value = reader.nextString();
                    Objects.requireNonNull(value, "Null value");
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Absent fields are collected so they can be reported together; for example, an object
        // with neither field names both key and value in the one exception.
        String missing = "";
        if (key == null) missing += " key";
        if (value == null) missing = TextUtil.join(missing, " value");

        if (!missing.isEmpty()) {
            throw new IllegalStateException(TextUtil.join("Missing required properties:", missing));
        }

        return new KeyValueEntry(key, value);
    }

    @Override
    public final void onComplete() {
        String unused = BAThemeCreateActivity.nameOverride;
    }

    @Override
    public final void e(boolean enabled) {
        // Passing false does nothing.
        if (enabled) {
            FeatureTask task = FeatureTask.INSTANCE;
            if (!ReflectionGuard.isDisabled(FeatureTask.class)) {
                // Ordinary Exceptions from getting the executor or scheduling are dropped; other
                // Throwables, such as Errors, go to ReflectionGuard.handleThrowable.
                try {
                    Executor executor = SdkCore.getExecutor();
                    executor.execute(FeatureTaskRunnable.INSTANCE);
                } catch (Exception e) {
                    // scheduling failures are ignored
                } catch (Throwable e) {
                    ReflectionGuard.handleThrowable(e, FeatureTask.class);
                }
            }
        }
    }
}
