package app.bounds;

import writer.RangeWriter;

/**
 * Base for handlers bound to one fixed range. Start and end are stored exactly as given, are not
 * checked against each other, and cannot change afterwards.
 */
public abstract class RangeHandler {

    /**
     * Start of this handler's range.
     */
    public final int start;

    /**
     * End of this handler's range.
     */
    public final int end;

    /**
     * Create a new instance of RangeHandler for the given range.
     *
     * @param start Start of this handler's range.
     * @param end   End of this handler's range.
     */
    public RangeHandler(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Handle this handler's range with the given writer.
     *
     * @param writer The writer used for this handler's range.
     */
    public abstract void handle(RangeWriter writer);
}
