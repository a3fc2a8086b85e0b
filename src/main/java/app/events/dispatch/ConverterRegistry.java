/*
 * Holds a list of ConverterEntry items, each pairing a Class with an x4.d_2 converter for that
 * type; this class never reads or fills the list.
 */
package app.events.dispatch;

import java.util.ArrayList;

public final class ConverterRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class ConverterEntry<T> {
        public final Class<T> type;
        public final x4.d_2<T> converter;

        public ConverterEntry(Class<T> cls, x4.d_2<T> converter) {
            this.type = cls;
            this.converter = converter;
        }
    }
}
