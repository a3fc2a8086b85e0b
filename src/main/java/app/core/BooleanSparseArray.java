package app.core;

import android.util.SparseBooleanArray;

/**
 * Wraps a SparseBooleanArray with bounds-checked key access and value-based equality.
 */
public final class BooleanSparseArray {
    public final SparseBooleanArray values;

    public BooleanSparseArray(SparseBooleanArray values) {
        this.values = values;
    }

    public final int keyAt(int i) {
        IndexChecks.checkIndex(i, size());
        return values.keyAt(i);
    }

    public final int size() {
        return values.size();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof BooleanSparseArray)) {
        } else {
            BooleanSparseArray other = (BooleanSparseArray) obj;
            // From API 24 the platform array decides. Below it, equality uses the size and the key
            // at each index in index order, and the boolean values are not read.
            if (EmptyArrays.SDK_INT >= 24) {
                return values.equals(other.values);
            }
            if (size() != other.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (keyAt(i) != other.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        if (EmptyArrays.SDK_INT >= 24) {
            return this.values.hashCode();
        }
        int size = size();
        for (int i = 0; i < values.size(); i++) {
            // The hash starts at the size and folds in each key times 31; for keys {2, 5}: 2*31+2
            // = 64, then 64*31+5 = 1989.
            size = (size * 31) + keyAt(i);
        }
        return size;
    }
}
