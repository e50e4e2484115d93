/*
 * Factory that holds nine value holders and, each time asInterface is called, reads every holder
 * and builds a new createSparseIntArray from the results. create and the constructor only store
 * the holders; buildReporter reads them, and newInstance builds the object directly from plain
 * values. The order of arguments must match across all four signatures.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

public final class readFloat implements createBigDecimal {
    /**
     * array and array1 share a type, so only their position in the calls tells them apart.
     */
    private final AutoValue_StaticSessionData<readLongObject> longObject;
    private final AutoValue_StaticSessionData<validateObjectHeader> header;
    private final AutoValue_StaticSessionData<writeParcel> parcel;
    private final AutoValue_StaticSessionData<TelemetryLoggingOptions> options;
    private final AutoValue_StaticSessionData<Context> context;
    private final AutoValue_StaticSessionData<Executor> executor;
    private final AutoValue_StaticSessionData<readPendingIntent> intent;
    private final AutoValue_StaticSessionData<writeParcelArray> array;
    private final AutoValue_StaticSessionData<writeParcelArray> array1;

    @Override
    public Object asInterface() {
        return buildReporter();
    }

    /**
     * Parameters come in a different order than the field declarations; callers must follow this
     * signature, not the field list.
     */
    public readFloat(AutoValue_StaticSessionData<Context> context, AutoValue_StaticSessionData<TelemetryLoggingOptions> options, AutoValue_StaticSessionData<validateObjectHeader> header, AutoValue_StaticSessionData<readLongObject> longObject, AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<writeParcel> parcel, AutoValue_StaticSessionData<writeParcelArray> array, AutoValue_StaticSessionData<writeParcelArray> array1, AutoValue_StaticSessionData<readPendingIntent> intent) {
        this.context = context;
        this.options = options;
        this.header = header;
        this.longObject = longObject;
        this.executor = executor;
        this.parcel = parcel;
        this.array = array;
        this.array1 = array1;
        this.intent = intent;
    }

    /**
     * Reads each holder again on every call and returns a new object each time, with arguments in
     * the same order as newInstance.
     */
    public createSparseIntArray buildReporter() {
        return newInstance(context.asInterface(), options.asInterface(), header.asInterface(), longObject.asInterface(), executor.asInterface(), parcel.asInterface(), array.asInterface(), array1.asInterface(), intent.asInterface());
    }

    public static readFloat create(AutoValue_StaticSessionData<Context> context, AutoValue_StaticSessionData<TelemetryLoggingOptions> options, AutoValue_StaticSessionData<validateObjectHeader> header, AutoValue_StaticSessionData<readLongObject> longObject, AutoValue_StaticSessionData<Executor> executor, AutoValue_StaticSessionData<writeParcel> parcel, AutoValue_StaticSessionData<writeParcelArray> array, AutoValue_StaticSessionData<writeParcelArray> array1, AutoValue_StaticSessionData<readPendingIntent> intent) {
        return new readFloat(context, options, header, longObject, executor, parcel, array, array1, intent);
    }

    /**
     * Passes its arguments straight through, in the same order, to the createSparseIntArray
     * constructor.
     */
    public static createSparseIntArray newInstance(Context context, TelemetryLoggingOptions options, validateObjectHeader header, readLongObject longObject, Executor executor, writeParcel parcel, writeParcelArray array, writeParcelArray array1, readPendingIntent intent) {
        return new createSparseIntArray(context, options, header, longObject, executor, parcel, array, array1, intent);
    }

}
