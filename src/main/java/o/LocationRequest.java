/*
 * Wraps a decoded result and a transformer. Getters delegate the raw bytes, format, properties and
 * text to the result, and bitmap creation to the transformer.
 */
package o;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationRequest {
    /**
     * This fixed value 2 is the only scale toBitmap ever passes to the transformer.
     */
    private final int bitmapScale = 2;
    protected zzmp result;
    protected setNumUpdates transformer;

    public LocationRequest(zzmp decodeResult, setNumUpdates transformer) {
        this.result = decodeResult;
        this.transformer = transformer;
    }

    /**
     * The first argument to the transformer is always null here.
     */
    public Bitmap toBitmap() {
        return this.transformer.IPackageStatsObserver(null, bitmapScale);
    }

    public byte[] getRawBytes() {
        return this.result.onGetStatsCompleted();
    }

    public zzmg getFormat() {
        return this.result.IPackageStatsObserver();
    }

    public Map<zzmu, Object> getProperties() {
        return this.result.IPackageStatsObserver$Stub();
    }

    @Override
    public String toString() {
        return this.result.b006300630063c0063c();
    }

    /**
     * Returns a new list in input order, one transformed point per input. An empty list gives an
     * empty list, and a null list throws at list.size().
     */
    public static List<zzmt> transformAll(List<zzmt> list, setNumUpdates transformer) {
        List<zzmt> transformed = new ArrayList<>(list.size());
        for (zzmt point : list) {
            transformed.add(transformer.IPackageStatsObserver$Stub(point));
        }
        return transformed;
    }
}
