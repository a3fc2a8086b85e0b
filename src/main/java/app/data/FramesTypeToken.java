package app.data;

import android.util.Pair;

import java.util.List;

import md.a_2;

public final class FramesTypeToken extends a_2<List<Pair<Integer, Integer>>> {
}
