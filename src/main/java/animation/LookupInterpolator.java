/*
 * Maps animation progress to a value from a table of samples spaced evenly over 0 to 1, blending
 * the two samples on either side of the input. Inputs at or beyond either end return exactly 0 or
 * 1.
 */
package animation;

import android.view.animation.Interpolator;

import math.MathUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0F / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float value) {
        if (value >= 1.0F) {
            return 1.0F;
        } else if (value <= 0.0F) {
            return 0.0F;
        } else {
            // The min keeps position at most length-2, so position+1 stays in range. This needs at
            // least two values. Example with 5 values: stepSize is 0.25, and value 0.6 gives
            // position 2, quantizedProgress 0.5 and progressInRange 0.4.
            int position = Math.min((int)((float)(this.values.length - 1) * value), this.values.length - 2);
            float quantizedProgress = (float)position * this.stepSize;
            float progressInRange = (value - quantizedProgress) / this.stepSize;
            return MathUtils.lerp(this.values[position + 1], this.values[position], progressInRange, this.values[position]);
        }
    }
}
