/*
 * Lite protocol message with an int version and a repeated list of ListConfigItem entries. A
 * shared default instance is registered when the class loads. The message runtime gets builders,
 * fresh instances and schema data through dynamicMethod, and the static setters change a given
 * message in place.
 */
package app.core;

public final class ListConfigMessage extends LiteMessage<ListConfigMessage, ListConfigMessageBuilder> implements LiteMessageInterface {
    private static final ListConfigMessage DEFAULT_INSTANCE;
    private int version;
    /**
     * Starts as the shared empty list. addItem swaps it for a mutable copy before the first add,
     * so the shared instance is never modified.
     */
    private ProtoList<ListConfigItem> items = (ProtoList<ListConfigItem>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        DEFAULT_INSTANCE = new ListConfigMessage();
        LiteMessage.registerDefaultInstance(ListConfigMessage.class, DEFAULT_INSTANCE);
    }

    // returns the object the message runtime asks for by operation index
    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // The switch is on n - 1. So n = 6 returns the default instance, n = 5 a builder, n = 4 a
        // new message, n = 3 schema info and n = 1 the byte 1. n = 2 and any unlisted value return
        // null.
        switch (n - 1) {

            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ListConfigMessageBuilder(null);
            }

            case 3: {
                return new ListConfigMessage();
            }
            case 2: {
                return new MessageSchemaInfo(ListConfigMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ListConfigItem.class});
            }

            case 0: {
                return (byte) 1;
            }
            default: {
                return null;
            }
        }
    }


    public static ListConfigMessageBuilder newBuilder() {
        return (ListConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(ListConfigMessage message, int value) {
        message.version = value;
    }

    public static void addItem(ListConfigMessage message, ListConfigItem value) {
        // A list that is not modifiable, such as the initial empty one, is replaced by a mutable
        // copy first. The add then lands on the copy.
        if (!message.items.isModifiable()) {
            message.items = LiteMessage.mutableCopy(message.items);
        }
        message.items.add(value);
    }

}
