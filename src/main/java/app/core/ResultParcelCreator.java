/*
 * Rebuilds a ResultParcel from a Parcel by reading fields up to the header's end offset. Ids 1 and
 * 2 are ints, 3 a string and 4 a long; other ids are skipped.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int first = 0;
        long longValue = 0;
        int second = 0;
        String text = null;
        // Ids may come in any order. A repeated id keeps its last value, and a missing one stays 0
        // or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    first = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ResultParcel(first, second, text, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultParcel[i];
    }
}
