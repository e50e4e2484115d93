/*
 * Tags a status with a database type taken from the given object, then names the operation after
 * that object with ".query" appended.
 */
package o;

@Deprecated
public class ActivityLifecycleObserver extends onStopCallOnce {
    public ActivityLifecycleObserver() {
        asInterface(AutoValue_CrashlyticsReport_Session_User$1.asInterface.onGetStatsCompleted());
        IPackageStatsObserver$Stub("service.name");
    }

    @Override
    public boolean onGetStatsCompleted(Status status, String str, Object obj) {
        // A true superclass result, couchbase or elasticsearch returns true early, leaving the
        // status untouched.
        if (super.onGetStatsCompleted(status, str, obj) || "couchbase".equals(obj) || "elasticsearch".equals(obj)) {
            return true;
        }
        // Map the database type to its tag value; anything unknown counts as SQL.
        if ("mongo".equals(obj)) {
            status.bindingDelegate("mongodb");
        } else if ("cassandra".equals(obj)) {
            status.bindingDelegate("cassandra");
        } else if ("memcached".equals(obj)) {
            status.bindingDelegate("memcached");
        } else {
            status.bindingDelegate("sql");
        }
        // Uses the raw object, not the tag: mongo gives mongo.query.
        status.IPackageStatsObserver(obj + ".query");
        return true;
    }
}
