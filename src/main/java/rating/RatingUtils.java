package rating;

import android.view.View;

/**
 * Rating arithmetic of the star bar.
 */
public final class RatingUtils {

    /**
     * The minimum is kept between 0 and the star count, and on a whole number of steps (else it
     * becomes one step).
     */
    public static float adjustMinimum(float minimumStars, int numStars, float stepSize) {
        if (minimumStars < 0) {
            minimumStars = 0;
        }
        if (minimumStars > numStars) {
            minimumStars = numStars;
        }
        if (minimumStars % stepSize != 0) {
            minimumStars = stepSize;
        }
        return minimumStars;
    }

    /**
     * The rating a touch at x gives on this star: the star's number minus the part of it right of
     * x, rounded to the step. The star's tag holds its number (1 for the first star).
     */
    public static float getStarValue(View star, float stepSize, float x) {
        float ratioOfView = Math.round((x - star.getLeft()) / star.getWidth() * 10f) / 10f;
        float steps = Math.round(ratioOfView / stepSize) * stepSize;
        return Math.round(((int) star.getTag() - (1 - steps)) * 10f) / 10f;
    }
}
