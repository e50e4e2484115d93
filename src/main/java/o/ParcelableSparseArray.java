/*
 * Stores Parcelable values under int keys and carries them through a Parcel as three records in a
 * fixed order: the entry count, an int array of keys, then an array of values. The constructor
 * that takes a Parcel reads back exactly that order, so writeToParcel and that constructor must
 * change together.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {
    /**
     * Both createFromParcel variants build through the Parcel constructor; the one without a
     * loader passes null as the class loader used for the values.
     */
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new Parcelable.ClassLoaderCreator<ParcelableSparseArray>() {
        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel) {
            return readFromParcelWithoutLoader(parcel);
        }

        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel, ClassLoader loader) {
            return readFromParcel(parcel, loader);
        }

        @Override
        public ParcelableSparseArray[] newArray(int size) {
            return newArrayOf(size);
        }

        public ParcelableSparseArray readFromParcel(Parcel parcel, ClassLoader loader) {
            return new ParcelableSparseArray(parcel, loader);
        }

        public ParcelableSparseArray readFromParcelWithoutLoader(Parcel parcel) {
            return new ParcelableSparseArray(parcel, null);
        }

        public ParcelableSparseArray[] newArrayOf(int size) {
            return new ParcelableSparseArray[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ParcelableSparseArray() {
    }

    public ParcelableSparseArray(Parcel parcel, ClassLoader loader) {
        // The count written first sizes the key array and bounds the loop; pairing keys[i] with
        // values[i] relies on writeToParcel filling both arrays at the same index.
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(loader);
        for (int i = 0; i < readInt; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
