/*
 * Registers subscribers under string keys and answers which handler types can take a given event
 * class. listFor creates a key's list on first use, records the key in keys, and returns the live
 * list for callers to add Subscriber entries to. handlerTypesFor walks keys in that order. Both
 * methods lock on the bus instance.
 */
package app.events.dispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import x4.j_2;

public final class EventBus {
    public final ArrayList keys = new ArrayList();
    public final HashMap listenersByKey = new HashMap();

    // Collects the distinct handler types that accept the event class and fit the target class.
    public final synchronized <T, R> List<Class<R>> handlerTypesFor(Class<T> eventClass, Class<R> targetClass) {
        ArrayList<Class<R>> result = new ArrayList<>();
        for (String key : (ArrayList<String>) this.keys) {
            List subscribers = (List) this.listenersByKey.get(key);
            if (subscribers == null) {
                continue;
            }
            for (Subscriber subscriber : (List<Subscriber>) subscribers) {
                // A subscriber whose eventType is Object accepts any eventClass, and one whose
                // handlerType is Integer fits a targetClass of Number. A duplicate handlerType is
                // added only once, so results keep first-seen order.
                if (subscriber.eventType.isAssignableFrom(eventClass) && targetClass.isAssignableFrom(subscriber.handlerType) && !result.contains(subscriber.handlerType)) {
                    result.add(subscriber.handlerType);
                }
            }
        }
        return result;
    }

    public final synchronized List<Subscriber<?, ?>> listFor(String str) {
        List list;
        // The contains check keeps each key once in keys, at the cost of a linear scan.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = (List) this.listenersByKey.get(str);
        // The list is created on first use, so repeated calls with one key return the same list
        // object.
        if (list == null) {
            list = new ArrayList();
            this.listenersByKey.put(str, list);
        }
        return list;
    }

    public static final class Subscriber<T, R> {
        public final Class<T> eventType;
        public final Class<R> handlerType;
        public final j_2<T, R> handler;

        public Subscriber(Class<T> cls, Class<R> handlerCls, j_2<T, R> handler) {
            this.eventType = cls;
            this.handlerType = handlerCls;
            this.handler = handler;
        }
    }
}
