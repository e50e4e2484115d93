/*
 * Holds a size spec and an index and delegates choosing and scaling to a replaceable strategy,
 * DefaultSizeStrategy by default; the spec is transposed first when the flag passed to getLocation
 * or select is true.
 */
package app;

import android.graphics.Rect;

import java.util.List;

public class SizeSelector {
    private SizeSpec location;
    private int index;
    private SizeStrategy strategy = new DefaultSizeStrategy();
    private boolean isEnabled = false;

    public SizeSelector(int newMarker, SizeSpec newGraphicsLayer) {
        index = newMarker;
        location = newGraphicsLayer;
    }

    public int getIndex() {
        return index;
    }

    public void setStrategy(SizeStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns null when no spec is set, whatever the flag.
     */
    public SizeSpec getLocation(boolean baseMapViewIsVisible) {
        SizeSpec location = this.location;
        if (location == null) {
            return null;
        }
        if (baseMapViewIsVisible) {
            return location.transposed();
        }
        return location;
    }

    public SizeSpec select(List<SizeSpec> list, boolean baseMapViewIsVisible) {
        SizeSpec location = getLocation(baseMapViewIsVisible);
        return strategy.pickBest(list, location);
    }

    /**
     * Scales against the stored spec as given, never its transposed form.
     */
    public Rect toRect(SizeSpec location) {
        return strategy.scale(location, this.location);
    }
}
