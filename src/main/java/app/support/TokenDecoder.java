package app.support;

/**
 * Holder of ApiClient's hidden constants. Nothing here decodes: decrypt gives back what it is given,
 * and the encoded value is not part of this build.
 */
public final class TokenDecoder {
    public static final String encodedValue = "";

    public static String decrypt(String value) {
        return value;
    }
}
