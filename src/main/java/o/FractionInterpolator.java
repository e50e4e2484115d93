/*
 * Android interpolator whose subclasses also report a fraction through getFraction.
 */
package o;

import android.view.animation.Interpolator;

public abstract class FractionInterpolator implements Interpolator {
    public abstract float getFraction();
}
