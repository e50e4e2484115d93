/*
 * Supplies a per-installation identifier that is read or created once, in the constructor, and
 * then returned from memory. The ID is stored through ImageLoader under the key SDKAppID, next to
 * the package lastUpdateTime that was current when the ID was written. A stored ID is kept while
 * that recorded time matches the package's current lastUpdateTime. Otherwise a fresh random UUID
 * replaces it, so reinstalling or updating the app yields a new ID.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class InstallationIdProvider {
    private static int stateA = 1;
    private static int stateB = 0;
    private InstallationCache cache;
    private final PlaceholderDrawable placeholder;
    private final Context appContext;
    private String installationId;

    public InstallationIdProvider() {
        this.placeholder = null;
        // The context comes from the shared provider rather than a constructor argument; both the
        // ID lookup and getAppPackageName use it.
        this.appContext = AppContextProvider.getContext();
        // Computed eagerly, so constructing the provider performs the ImageLoader reads, a package
        // manager lookup and possibly a write on the calling thread.
        this.installationId = this.loadOrCreateInstallationId(this.appContext);
    }

    public final String getInstallationId() {
        int current = stateA;
        int masked = current & 0x2b;
        int combined = -(-(current ^ 0x2b | masked));
        stateB = (((masked | combined) << 1) - (masked ^ combined)) % 128;
        // Returns the value set during construction; nothing else in this class reassigns it, so
        // the ID is fixed for the lifetime of the instance.
        String id = this.installationId;
        stateB = (current + 76 - 1) % 128;
        return id;
    }

    public final InstallationCache getCache() {
        int current = stateB;
        stateA = (((current ^ 0x6f | current & 0x6f) << 1)
                - ~-(current & ~0x6f | ~current & 0x6f) - 1) % 128;
        InstallationCache installationCache = this.cache;
        int next = (current ^ 0x64) + ((current & 0x64) << 1) + 0 - 1;
        stateA = next % 128;
        if ((next % 2 == 0 ? 63 : 24) != 24) {
            try {
                int trap = 63 / 0;
                return installationCache;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        return installationCache;
    }

    private String loadOrCreateInstallationId(Context context) {
        int seed = stateB;
        int seedMasked = seed & 0x1f;
        int seedCombined = -(-(seed ^ 0x1f | seedMasked));
        stateA = (((seedMasked | seedCombined) << 1) - (seedCombined ^ seedMasked)) % 128;
        ImageLoader loader = ImageLoader.getInstance(context);
        // Null when no ID has been stored yet, which forces generation below.
        this.installationId = loader.getString("SDKAppID", null);
        // The time recorded alongside the stored ID; the checks below treat 0 as no recorded time.
        long lastSavedUpdate = loader.getLong("LastUpdatedTime");
        long lastUpdateTime = 0L;
        readPackageInfo: {
            try {
                // Time the app package was last installed or updated; flags 0 requests no extra
                // package details.
                lastUpdateTime = context.getPackageManager().getPackageInfo(this.getAppPackageName(), 0).lastUpdateTime;
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // lastUpdateTime then stays 0. A stored time of 0 never allows reuse, and a
                // non-zero stored time differs from 0, so a new ID is generated either way.
                break readPackageInfo;
            }
            int current = stateA;
            int masked = current & 0xb;
            int shifted = (current ^ 0xb | masked) << 1;
            int negated = -((current | 0xb) & ~masked);
            stateB = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        }
        String storedId = this.installationId;
        // Reuse requires a stored ID, a non-zero stored time and a stored time equal to the
        // current package time; failing any of these falls through to generating a new ID.
        if ((storedId != null ? 0 : 1) != 1) {
            int current = stateA;
            int sum = (current ^ 0x18) + ((current & 0x18) << 1);
            stateB = (~sum + ((sum & ~0) << 1)) % 128;
            if ((lastSavedUpdate != 0L ? 33 : 12) != 12) {
                int masked = current & 0x2d;
                int shifted = (current ^ 0x2d | masked) << 1;
                int negated = -(~masked & (current | 0x2d));
                int mixed = (shifted ^ negated) + ((negated & shifted) << 1);
                stateB = mixed % 128;
                int low;
                int high;
                if ((mixed % 2 != 0 ? 1 : 0) != 0) {
                    int changed;
                    try {
                        int trap = 37 / 0;
                        changed = lastSavedUpdate != lastUpdateTime ? 1 : 0;
                    }
                    catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (changed == 0) {
                        low = current ^ 0xd;
                        high = -(-((current & 0xd) << 1));
                        stateB = ((low & high) + (low | high)) % 128;
                        return storedId;
                    }
                } else if ((lastSavedUpdate != lastUpdateTime ? 1 : 0) == 0) {
                    low = current ^ 0xd;
                    high = -(-((current & 0xd) << 1));
                    stateB = ((low & high) + (low | high)) % 128;
                    return storedId;
                }
            }
        }
        // A new random version-4 UUID string. Both keys are rewritten together so the next
        // construction can check this ID against this update time.
        String string2 = UUID.randomUUID().toString();
        loader.putString("SDKAppID", string2);
        // The stored time is the one read above, or 0 if the package lookup failed, so an entry
        // written after a failed lookup is never reused on the next load.
        loader.putLong("LastUpdatedTime", lastUpdateTime);
        int tail = stateA;
        int tailMasked = tail & 0x29;
        int tailShifted = (tail ^ 0x29 | tailMasked) << 1;
        int tailNegated = -((tail | 0x29) & ~tailMasked);
        int tailMixed = (tailShifted ^ tailNegated) + ((tailNegated & tailShifted) << 1);
        stateB = tailMixed % 128;
        if ((tailMixed % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 67 / 0;
                return string2;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        return string2;
    }

    private String getAppPackageName() {
        int current = stateA;
        int sum = ((current | 0x78) << 1) - (current ^ 0x78);
        stateB = ((sum & ~0) + (sum | 0xffffffff)) % 128;
        // The app's own package name, used for the package manager lookup.
        String string2 = this.appContext.getPackageName();
        int latest = stateA;
        stateB = (((latest | 0x23) << 1) - (latest ^ 0x23)) % 128;
        return string2;
    }
}
