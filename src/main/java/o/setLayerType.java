/*
 * Caps batches by summed estimated size. fittingCount counts the leading items whose running total
 * stays below a byte limit. The factories derive that limit from a byte count or a config value
 * and clamp it according to the SDK level.
 */
package o;

import android.os.Build;

import java.util.Collection;
import java.util.Iterator;

public class setLayerType<S extends setLongClickable> implements BatchSizePolicy<S> {
    public final int limit;

    public setLayerType(int limit2) {
        this.limit = limit2;
    }

    public static <S extends setLongClickable> setLayerType<S> create(int storeLimitBytes) {
        return createForSdk(storeLimitBytes, Build.VERSION.SDK_INT);
    }

    public static <S extends setLongClickable> setLayerType<S> create(X931SignatureSpi$SHA1WithRSAEncryption config) {
        return createForSdk(maxStoreSizeBytes(config), Build.VERSION.SDK_INT);
    }

    public static <S extends setLongClickable> setLayerType<S> createForSdk(int storeLimitBytes, int sdkInt) {
        // Clamps storeLimitBytes to a floor of 121072 and a ceiling of 424288 above SDK 25, else
        // 293216. For example, 204800 on SDK 30 stays 204800, while 600000 on SDK 24 becomes
        // 293216.
        return new setLayerType<>(Math.max(Math.min(sdkInt > 25 ? 424288 : 293216, storeLimitBytes), 121072));
    }

    public static int maxStoreSizeBytes(X931SignatureSpi$SHA1WithRSAEncryption config) {
        // Reads maxStoreActionSizeKB with a default of 200 and converts kilobytes to bytes, so the
        // default gives 204800.
        return ((Integer) config.getValue("maxStoreActionSizeKB", (Object) 200)).intValue() * 1024;
    }

    @Override // o.BatchSizePolicy
    public int fittingCount(Collection<S> items) {
        // Returns 0 only for null or empty input.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        Iterator<S> it = items.iterator();
        // The first item is always counted; later items are counted until the limit is reached
        int estimatedTotalSize = it.next().getEstimatedSize();
        int count = 1;
        while (it.hasNext()) {
            estimatedTotalSize += it.next().getEstimatedSize();
            // An item that brings the total to or past the limit is left out. With limit 1000 and
            // sizes 400, 500, 300, the totals are 400, 900, 1200, so the result is 2.
            if (estimatedTotalSize >= this.limit) {
                return count;
            }
            count++;
        }
        return count;
    }
}
