/*
 * Carries a tint color list and a blend mode, each with its own presence flag; reset clears all
 * four fields together.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public boolean hasTint;
    public boolean hasTintMode;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    void reset() {
        this.tintList = null;
        this.hasTintMode = false;
        this.tintMode = null;
        this.hasTint = false;
    }
}
