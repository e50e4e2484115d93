/*
 * Supplies a SparseLongArrayCreator built from a held ParcelArrayWriter. provide() goes through
 * createSparseArray() and fromArray(), which call SparseArrayUtils.toSparseArray.
 */
package o;

public final class SparseArrayProvider implements InstanceFactory {
    private final AutoValue_StaticSessionData<ParcelArrayWriter> array;

    @Override // o.InstanceFactory
    public Object provide() {
        return createSparseArray();
    }

    public SparseArrayProvider(AutoValue_StaticSessionData<ParcelArrayWriter> array) {
        this.array = array;
    }

    public SparseLongArrayCreator createSparseArray() {
        return fromArray(this.array.provide());
    }

    public static SparseArrayProvider of(AutoValue_StaticSessionData<ParcelArrayWriter> array) {
        return new SparseArrayProvider(array);
    }

    public static SparseLongArrayCreator fromArray(ParcelArrayWriter array) {
        // The conversion result is passed through NullChecks.checkNotNull, with this message for
        // the null case.
        return NullChecks.checkNotNull(SparseArrayUtils.toSparseArray(array), "Cannot return null from a non-@Nullable @Provides method");
    }
}
