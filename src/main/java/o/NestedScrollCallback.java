/*
 * Receives nested scroll events between a child view and a scrolling target: start and accept, the
 * scroll itself with consumed and unconsumed distances, and stop. Every method takes an int type,
 * and onNestedPreScroll also receives a consumed array.
 */
package o;

import android.view.View;

public interface NestedScrollCallback {
  boolean onStartNestedScroll(
      View child, View target, int axes, int type);

  void onNestedScrollAccepted(
      View child, View target, int axes, int type);

  void onStopNestedScroll(View target, int type);

  void onNestedScrollWithType(
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type);

  void onNestedPreScroll(
      View target,
      int dx,
      int dy,
      int[] consumed,
      int type);
}
