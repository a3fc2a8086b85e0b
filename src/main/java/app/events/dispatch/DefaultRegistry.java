/*
 * Keeps a t.a_2 map from s5.k_2 keys to t_2 values and an AtomicReference for one pending key,
 * plus a shared DEFAULT t_2 built once when the class loads.
 */
package app.events.dispatch;

import c6.l_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import z4.k_2;
import z4.t_2;

public final class DefaultRegistry {
    public static final t_2<?, ?, ?> DEFAULT;
    public final t.a_2<s5.k_2, t_2<?, ?, ?>> converters = new t.a_2<>();
    public final AtomicReference<s5.k_2> pendingKey = new AtomicReference<>();

    static {
        // DEFAULT uses Object for all three type arguments and wraps one k_2 that has an empty
        // list and a new l_2.
        DEFAULT = new t_2(Object.class, Object.class, Object.class, Collections.singletonList(new k_2(Object.class, Object.class, Object.class, Collections.emptyList(), new l_2(), null)), null);
    }
}
