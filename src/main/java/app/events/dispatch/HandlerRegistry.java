/*
 * Stores HandlerEntry items pairing a Class with an x4.k_2 handler and finds the handler for a
 * requested type.
 */
package app.events.dispatch;

import java.util.ArrayList;

import x4.k_2;

public final class HandlerRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class HandlerEntry<T> {
        public final Class<T> type;
        public final k_2<T> handler;

        public HandlerEntry(Class<T> cls, k_2<T> handler) {
            this.type = cls;
            this.handler = handler;
        }
    }

    /**
     * Returns the first entry, in list order, whose type is cls or a supertype of it, or null if
     * none matches. With entries [Object, String], asking for String returns the Object entry's
     * handler.
     */
    public final synchronized <Z> k_2<Z> findHandler(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            HandlerEntry handlerEntry = (HandlerEntry) this.entries.get(i);
            if (handlerEntry.type.isAssignableFrom(cls)) {
                return handlerEntry.handler;
            }
        }
        return null;
    }
}
