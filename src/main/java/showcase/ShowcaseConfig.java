package showcase;

/**
 * Settings a showcase sequence shares: the mask colour (style) and the delay before each hint.
 */
public final class ShowcaseConfig {
    public int style = 0xDD000000;
    public long delay = 0;
}
