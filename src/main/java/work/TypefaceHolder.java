/*
 * Adds nothing to BaseHolder and serves only as a separate subtype.
 */
package work;

import shared.BaseHolder;

public final class TypefaceHolder extends BaseHolder {
}
