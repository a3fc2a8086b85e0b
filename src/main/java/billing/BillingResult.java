/*
 * Carries a billing response code with its debug message and renders both as one line of text.
 */
package billing;

import shared.ThemePagerAdapter;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;

    @Override
    public final String toString() {
        Integer code = this.responseCode;
        // Codes absent from codeMap print as RESPONSE_CODE_UNSPECIFIED instead of failing the
        // lookup.
        return "Response Code: "
                + (!ThemePagerAdapter.codeMap.containsKey(code)
                        ? ThemePagerAdapter.RESPONSE_CODE_UNSPECIFIED
                        : (ThemePagerAdapter) ThemePagerAdapter.codeMap.get(code)).toString()
                + ", Debug Message: " + this.debugMessage;
    }
}
