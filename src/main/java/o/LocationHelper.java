/*
 * Reads the device's last known position, gated on the fine-location permission, and copies its
 * longitude and latitude onto a ClientInfo. applyLocation drives getLastLocation, which returns
 * null whenever the permission, an enabled provider or a cached fix is missing.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class LocationHelper {

    public final AppLogger logger = LogProvider.getLogger(LocationHelper.class);

    /**
     * Leaves clientInfo untouched when no location is found, so any coordinates it already holds
     * stay in place.
     */
    public void applyLocation(ClientInfo clientInfo, Context context, SLE permissionService) {
        Location location = getLastLocation(context, permissionService);
        if (location != null) {
            clientInfo.setLongitude(location.getLongitude());
            clientInfo.setLatitude(location.getLatitude());
        }
    }

    public final Location getLastLocation(Context context, SLE permissionService) {
        if (!permissionService.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            logger.log('i', "Application doesn't have %S permission", "android.permission.ACCESS_FINE_LOCATION");
            return null;
        }
        logger.log('i', "Application has %s permission, fetching location info.", "android.permission.ACCESS_FINE_LOCATION");
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        List<String> providers = locationManager.getProviders(true);
        // getProviders(true) lists only enabled providers, so an empty or null list ends the
        // lookup early.
        if (providers == null || providers.size() == 0) {
            logger.log('w', "No enabled providers, location info won't be fetched");
            return null;
        }
        for (String str : providers) {
            // The passive provider is skipped, and the first remaining provider with a cached fix
            // wins, in the order the list gives.
            if (!"passive".equals(str)) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(str);
                if (lastKnownLocation != null) {
                    logger.log('i', "Fetched location object %s using provider %s", lastKnownLocation, str);
                    return lastKnownLocation;
                }
            }
        }
        logger.log('w', "Failed to fetched location object");
        return null;
    }
}
