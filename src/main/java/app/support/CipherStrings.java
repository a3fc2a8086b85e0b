package app.support;

/**
 * Holder of ApiClient's hidden constants. Nothing here decodes: decrypt gives back what it is given.
 */
public final class CipherStrings {
    public static final CipherStrings INSTANCE = new CipherStrings();

    public final String decrypt(String value) {
        return value;
    }
}
