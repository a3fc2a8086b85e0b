package app.support;

/**
 * Holder of ApiClient's hidden constants. Nothing here decodes: decrypt gives back what it is given,
 * and the encoded values are not part of this build.
 */
public final class AesStringDecoder {
    public static final String encodedPrimary = "";
    public static final String encodedSecondary = "";
    public static final String encodedTertiary = "";

    public static String decrypt(String value) {
        return value;
    }
}
