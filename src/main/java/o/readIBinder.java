/*
 * Factory that holds four value holders and builds a new readFloatObject from their current values
 * each time asInterface or build is called. create only stores the holders, while newInstance
 * skips them and takes plain values. The argument order is executor, header, longObject, parcel.
 */
package o;

import java.util.concurrent.Executor;

public final class readIBinder implements createBigDecimal {
    private final AutoValue_StaticSessionData<readLongObject> longObject;
    private final AutoValue_StaticSessionData<validateObjectHeader> header;
    private final AutoValue_StaticSessionData<writeParcel> parcel;
    private final AutoValue_StaticSessionData<Executor> executor;

    @Override
    public Object asInterface() {
        return build();
    }

    /**
     * Stores the holders without reading them, so their values are not fetched until build runs.
     */
    public readIBinder(AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<validateObjectHeader> bearerTokenCache, AutoValue_StaticSessionData<readLongObject> inMemoryBearerTokenCache, AutoValue_StaticSessionData<writeParcel> bearerTokenRemoteStore) {
        this.executor = executor;
        this.header = bearerTokenCache;
        this.longObject = inMemoryBearerTokenCache;
        this.parcel = bearerTokenRemoteStore;
    }

    /**
     * Reads each of the four holders on every call, so each readFloatObject gets the values
     * present at that moment.
     */
    public readFloatObject build() {
        return newInstance(executor.asInterface(), header.asInterface(), longObject.asInterface(), parcel.asInterface());
    }

    public static readIBinder create(AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<validateObjectHeader> header, AutoValue_StaticSessionData<readLongObject> longObject, AutoValue_StaticSessionData<writeParcel> parcel) {
        return new readIBinder(executor, header, longObject, parcel);
    }

    public static readFloatObject newInstance(Executor executor, validateObjectHeader header, readLongObject longObject, writeParcel parcel) {
        return new readFloatObject(executor, header, longObject, parcel);
    }

}
