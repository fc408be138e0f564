/*
 * Rebuilds BundleSavedState objects from a parcel, with or without a class loader.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved-state creators, one per kind: 11 makes a BundleSavedState.
 */
public final class BundleSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public BundleSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new BundleSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Android calls this one-argument form when no class loader is supplied, so null is passed
        // as the loader.
        return new BundleSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Parcel calls this when it reads arrays of this state, and the returned array's slots
        // start as null.
        return new BundleSavedState[size];
    }
}
