/*
 * Rebuilds a ByteArrayParcel from a Parcel by reading fields until the end offset taken from the
 * header. Id 1 is the int code, id 2 the byte array, and every other id is skipped.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id.
            char field = (char) header;
            if (field == 1) {
                code = ParcelReader.readInt(parcel, header);
            } else if (field != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = ParcelReader.createByteArray(parcel, header);
            }
        }
        // Fields that never appear keep their defaults: code 0 and bytes null.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ByteArrayParcel(code, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayParcel[i];
    }
}
