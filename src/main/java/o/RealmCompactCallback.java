/*
 * Decides whether Realm compacts a database on launch by passing its total and used byte counts to
 * app.RealmOpenerKt.exceedsTwice and returning that answer.
 */
package o;

import io.realm.kotlin.CompactOnLaunchCallback;

public final class RealmCompactCallback implements CompactOnLaunchCallback {
    // Counters stepped on every call.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Realm calls this with the file's total size and the bytes in use; returning true triggers
     * compaction before the database opens.
     */
    @Override // io.realm.kotlin.CompactOnLaunchCallback
    public final boolean shouldCompact(long totalBytes, long usedBytes) {
        int i = stateA + 35;
        stateB = i % 128;
        boolean exceedsTwice = app.RealmOpenerKt.exceedsTwice(totalBytes, usedBytes);
        int i3 = stateA + 85;
        stateB = i3 % 128;
        return exceedsTwice;
    }
}
