/*
 * Static helpers forward scroll-range and source settings straight to a platform
 * AccessibilityRecord through small nested holder classes, so they need no instance. Instances
 * wrap an optional record and compare and hash only by that record, so equals and hashCode read
 * nothing else.
 */
package o;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    /**
     * May be null; equals and hashCode treat a null record as a value of its own rather than
     * failing.
     */
    private AccessibilityRecord accessibilityRecord;

    static class RecordScroll {
        static void applyMaxScrollY(AccessibilityRecord accessibilityRecord, int n) {
            accessibilityRecord.setMaxScrollY(n);
        }

        static void applyMaxScrollX(AccessibilityRecord accessibilityRecord, int n) {
            accessibilityRecord.setMaxScrollX(n);
        }
    }

    static class RecordSource {
        static void applySource(AccessibilityRecord accessibilityRecord, View view, int n) {
            accessibilityRecord.setSource(view, n);
        }
    }

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int n) {
        RecordScroll.applyMaxScrollX(accessibilityRecord, n);
    }

    public static void setSource(AccessibilityRecord accessibilityRecord, View view, int n) {
        RecordSource.applySource(accessibilityRecord, view, n);
    }

    @Override
    @Deprecated
    public int hashCode() {
        AccessibilityRecord accessibilityRecord = this.accessibilityRecord;
        // A null record hashes to 0, which agrees with equals treating two empty wrappers as
        // equal.
        int n = accessibilityRecord == null ? 0 : accessibilityRecord.hashCode();
        return n;
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int n) {
        RecordScroll.applyMaxScrollY(accessibilityRecord, n);
    }

    @Override
    @Deprecated
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return result;
        }
        if (!(object instanceof AccessibilityRecordCompat)) {
            return false;
        }
        AccessibilityRecordCompat recordCompat = (AccessibilityRecordCompat)object;
        AccessibilityRecord accessibilityRecord = this.accessibilityRecord;
        // Two wrappers that both hold null are equal; a wrapper holding null never equals one that
        // holds a record.
        if (accessibilityRecord == null) {
            if (recordCompat.accessibilityRecord != null) {
                result = false;
            }
            return result;
        }
        // Otherwise the result comes from the record's own equals, which must stay consistent with
        // the hash taken at the start of hashCode.
        return accessibilityRecord.equals(recordCompat.accessibilityRecord);
    }
}
