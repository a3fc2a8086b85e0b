/*
 * Describes an ad size as a Parcelable: an AdSizeType, dimensions, padding, a name and index,
 * variant and level values. The seven-int constructor rebuilds it from written values, looking up
 * adSize by ordinal and variant by index. The other constructor takes a Context and the enum
 * directly and derives variant and index from an ordering string. context is never written, and
 * the seven-int constructor sets it to null.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdSizeParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new AdSizeParcelCreator();

    @Nullable
    public final Context context;
    public final int typeOrdinal;
    public final AdSizeType adSize;
    public final int width;
    public final int height;
    public final int padding;
    public final String name;
    public final int index;
    public final int variant;
    public final int level;

    public AdSizeParcel(int typeOrdinal, int width, int height, int padding, String name, int index, int level) {
        AdSizeType[] values = AdSizeType.values();
        int[] levels = new int[]{1};
        this.context = null;
        this.typeOrdinal = typeOrdinal;
        // Throws ArrayIndexOutOfBoundsException when typeOrdinal is outside 0 to values().length -
        // 1.
        this.adSize = values[typeOrdinal];
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.name = name;
        this.index = index;
        // index must be 0, 1 or 2, giving variant 1, 2 or 3; any other index throws.
        this.variant = (new int[]{1, 2, 3})[index];
        this.level = level;
        // Indexing fails for any level other than 0.
        int checkedLevel = levels[level];
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes typeOrdinal, width, height, padding, name, index and level under ids 1 to 7.
        // context, adSize and variant are left out; the seven-int constructor derives adSize and
        // variant from these values.
        int start = androidx.appcompat.widget.p_2.C(dest, 20293);
        androidx.appcompat.widget.p_2.s(dest, 1, this.typeOrdinal);
        androidx.appcompat.widget.p_2.s(dest, 2, this.width);
        androidx.appcompat.widget.p_2.s(dest, 3, this.height);
        androidx.appcompat.widget.p_2.s(dest, 4, this.padding);
        androidx.appcompat.widget.p_2.x(dest, 5, this.name);
        androidx.appcompat.widget.p_2.s(dest, 6, this.index);
        androidx.appcompat.widget.p_2.s(dest, 7, this.level);
        androidx.appcompat.widget.p_2.E(dest, start);
    }

    public AdSizeParcel(@Nullable Context context, AdSizeType adSize, int width, int height, int padding, String name, String ordering, String trigger) {
        AdSizeType.values();
        this.context = context;
        this.typeOrdinal = adSize.ordinal();
        this.adSize = adSize;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.name = name;
        int selected;
        // "oldest" gives variant 1 and index 0; any other ordering, null included, gives variant 2
        // and index 1.
        if ("oldest".equals(ordering)) {
            selected = 1;
        } else if ("".equals(ordering) || !"".equals(ordering)) {
            selected = 2;
        } else {
            selected = 3;
        }
        this.variant = selected;
        selected--;
        // index is variant minus one, so index 1 maps back to variant 2 through the table in the
        // other constructor.
        this.index = selected;
        "onAdClosed".equals(trigger);
        this.level = 0;
    }

}
