/*
 * Rebuilds OverlayParams from a parcel by reading a header that gives the end position, then
 * reading tagged fields until that position. Each field's id selects which local it fills; fields
 * absent from the parcel keep their null or false defaults. The collected values go through the
 * full OverlayParams constructor, so the callback is unwrapped from its binder.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class OverlayParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OverlayParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        IBinder iBinder = null;
        boolean closeOnTap = false;
        // A duplicate id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id, e.g. id 7 fills the click URL
            // slot; the whole int is still handed to the reader.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    intent = ParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case 10:
                    iBinder = ParcelReader.readBinder(parcel, readInt);
                    break;
                case 11:
                    closeOnTap = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // Unknown ids are skipped, so parcels carrying extra fields still load.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new OverlayParams(str, str2, str3, str4, str5, str6, str7, intent, iBinder, closeOnTap);
    }
}
