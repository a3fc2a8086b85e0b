/*
 * Creation extras whose map starts with the entries of another extras object.
 */
package viewmodel;

import checks.ActivityUtils;

import markers.DefaultConstructorMarker;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras(CreationExtras initialExtras) {
        ActivityUtils.checkNotNullParameter(initialExtras, "initialExtras");
        // initialExtras must not be null; its entries are added to this object's map.
        this.map.putAll(initialExtras.map);
    }

    // Default-arguments constructor; always starts from the empty extras.
    public MutableCreationExtras(CreationExtras initialExtras, int i, DefaultConstructorMarker marker) {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras() {
        // The null arguments are ignored by that constructor, so building with no arguments never
        // passes null to the non-null check.
        this(null, 1, null);
    }
}
