/*
 * Wraps a mutable map from strings to getPopExitAnim values that keeps entries in insertion order.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class getReenterTransition extends getSharedElementTargetNames {
    private final Map<String, getPopExitAnim> entries = (Map)(new LinkedHashMap<>());

    public final Map<String, getPopExitAnim> getEntries() {
        return entries;
    }
}
