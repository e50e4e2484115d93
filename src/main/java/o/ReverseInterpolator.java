/*
 * Mirrors another interpolator's output around 1. wrap returns the interpolator unchanged when
 * keepDirection is true and a reversing wrapper otherwise.
 */
package o;

import android.animation.TimeInterpolator;

/**
 * Inverts the output of the wrapped interpolator.
 */
public class ReverseInterpolator implements TimeInterpolator {
  private final TimeInterpolator delegate;

  public ReverseInterpolator(TimeInterpolator delegate) {
    this.delegate = delegate;
  }

  public static TimeInterpolator wrap(boolean keepDirection, TimeInterpolator interpolator) {
    return keepDirection ? interpolator : new ReverseInterpolator(interpolator);
  }

  @Override
  public float getInterpolation(float input) {
    // For example, a delegate value of 0.25 becomes 0.75, and 0 becomes 1.
    return 1.0F - this.delegate.getInterpolation(input);
  }
}
