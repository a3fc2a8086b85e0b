package styling;

import com.apps.brandad365.R;

/**
 * The star bar's XML attributes (values/attrs_rating_bar.xml, BARatingBar): index 0 srb_clearRatingEnabled,
 * 1 srb_clickable, 2 srb_drawableEmpty, 3 srb_drawableFilled, 4 srb_isIndicator, 5
 * srb_minimumStars, 6 srb_numStars, 7 srb_rating, 8 srb_scrollable, 9 srb_starHeight, 10
 * srb_starPadding, 11 srb_starWidth, 12 srb_stepSize.
 */
public final class RatingStyleable {
    public static final int[] styleable = R.styleable.BARatingBar;
}
