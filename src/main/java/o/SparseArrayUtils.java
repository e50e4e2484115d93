/*
 * Converts a ParcelArrayWriter by delegating straight to SparseLongArrayCreator.from.
 */
package o;

public abstract class SparseArrayUtils {
    static SparseLongArrayCreator toSparseArray(ParcelArrayWriter array) {
        return SparseLongArrayCreator.from(array);
    }
}
