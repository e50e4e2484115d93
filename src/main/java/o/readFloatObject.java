/*
 * Runs one background pass over the keys of the header store. run hands the executor a task; that
 * task wraps the loop in parcel.bindingDelegate, and the loop calls
 * longObject.IPackageStatsObserver with each key and the value 1.
 */
package o;

import java.util.concurrent.Executor;

public class readFloatObject {
    private final validateObjectHeader header;
    private final Executor executor;
    private final writeParcel parcel;
    private final readLongObject longObject;

    /**
     * Parameter names differ from the field names; the constructor stores the values in that
     * order.
     */
    @AutoValue_CrashlyticsReport_Session_OperatingSystem$1
    readFloatObject(Executor executor, validateObjectHeader bearerTokenCache, readLongObject inMemoryBearerTokenCache, writeParcel bearerTokenRemoteStore) {
        this.executor = executor;
        this.header = bearerTokenCache;
        this.longObject = inMemoryBearerTokenCache;
        this.parcel = bearerTokenRemoteStore;
    }

    /**
     * Returns at once; the loop runs later on the executor.
     */
    public void run() {
        this.executor.execute(() -> this.parcel.bindingDelegate(() -> {
            for (ServiceSpecificExtraArgs eventStoreEntry : this.header.keys()) {
                this.longObject.IPackageStatsObserver(eventStoreEntry, 1);
            }
            return null;
        }));
    }
}
