/*
 * Abstract source of transition durations computed from captured start and end values, together
 * with the value names it needs.
 */
package o;

import android.view.ViewGroup;

public abstract class TransitionTiming {
  public abstract long getDuration(ViewGroup sceneRoot, ViewTransition transition,
          ViewValues startValues, ViewValues endValues);

  public abstract String[] getNames();

  public abstract void captureValues(ViewValues transitionValues);
}
