/*
 * Lite protobuf message holding a limit (1000 unless set), ad settings and size info, with one
 * shared default instance registered in the static block. dispatch answers numbered requests: 1
 * returns byte 1, 3 the message info, 4 a new message, 5 a new builder, 6 the default instance;
 * the rest return null.
 */
package app.core;

public final class ConfigProto extends LiteMessage<ConfigProto, ConfigBuilder> implements MessageLike {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField;
    private int limit = 1000;
    private AdSettings adConfig;
    private SizeInfo sizeInfo;

    static {
        LiteMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodToDispatch, Object dispatchTarget) {
        // Shifted by one, so methodToDispatch 2 reaches default and returns null.
        switch (methodToDispatch - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = 
                new Object[]{"", "", ConfigLimitVerifier.INSTANCE, "", ""};
                return (new MessageInfo(DEFAULT_INSTANCE, "", args));
            case 3:
                return (new ConfigProto());
            case 4:
                return (new ConfigBuilder());
            case 5:
                return (DEFAULT_INSTANCE);
            default:
                return (null);
        }
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
