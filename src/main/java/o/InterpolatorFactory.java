package o;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
  /**
   * Creates an interpolator defined by the given path.
   */
  public static Interpolator createInterpolator(Path path) {
    return Impl.create(path);
  }


  /**
   * Creates an interpolator defined by a cubic bezier curve with the given control points.
   */
  public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
    return Impl.create(x1, y1, x2, y2);
  }


  static class Impl {

    /**
     * The path must start at (0,0) and end at (1,1); PathInterpolator rejects any other path.
     */
    static PathInterpolator create(Path path) {
      return new PathInterpolator(path);
    }


    /**
     * A cubic curve from (0,0) to (1,1) using the two given control points.
     */
    static PathInterpolator create(float x1, float y1, float x2, float y2) {
      return new PathInterpolator(x1, y1, x2, y2);
    }

  }


}
