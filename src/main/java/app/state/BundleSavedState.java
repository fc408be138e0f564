/*
 * Saved view state that carries a Bundle alongside the parent state. writeToParcel writes the
 * parent state and then the bundle, the same order in which the Parcel constructor reads them
 * back; CREATOR builds the instances.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BundleSavedState extends AbsSavedState {
  public static final Parcelable.Creator<BundleSavedState> CREATOR = new BundleSavedStateCreator(11);
  public Bundle bundle;

  public BundleSavedState(Parcel source, ClassLoader classLoader) {
    super(source, classLoader);
    bundle = source.readBundle(classLoader);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);
    dest.writeBundle(bundle);
  }
}
