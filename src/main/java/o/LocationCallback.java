/*
 * Listener for a LocationRequest result, with an optional hook for a list of points.
 */
package o;

import java.util.List;

public interface LocationCallback {
    void onLocationResult(LocationRequest transformer);

    /**
     * Empty default, so an implementor only has to supply onLocationResult.
     */
    default void onLocationsAvailable(List<zzmt> list) {
    }
}
