package showcase;

/**
 * Settings a showcase sequence shares: the mask colour and the delay before each hint.
 */
public final class ShowcaseConfig {
    public int maskColour = 0xDD000000;
    public long delay = 0;
}
