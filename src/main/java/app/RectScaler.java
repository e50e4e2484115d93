package app;

import android.graphics.RectF;

public interface RectScaler {
    /**
     * Returns a scale factor derived from the given area.
     */
    public float computeScale(RectF cruiseArea);    
}
