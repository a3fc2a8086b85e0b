/*
 * Captures List<Pair<Integer,Integer>> as a Gson type token so AppPrefs.getSelectedFrames can
 * decode saved frames with their generic type.
 */
package app.data;

import android.util.Pair;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FramesTypeToken extends TypeToken<List<Pair<Integer, Integer>>> {
}
