package stars;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The star bar's saved state: its rating.
 */
public final class RatingSavedState extends View.BaseSavedState {
    public float rating;

    public RatingSavedState(Parcelable superState) {
        super(superState);
    }

    private RatingSavedState(Parcel in) {
        super(in);
        rating = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(rating);
    }

    public static final Parcelable.Creator<RatingSavedState> CREATOR = new Parcelable.Creator<RatingSavedState>() {
        @Override
        public RatingSavedState createFromParcel(Parcel in) {
            return new RatingSavedState(in);
        }

        @Override
        public RatingSavedState[] newArray(int size) {
            return new RatingSavedState[size];
        }
    };
}
