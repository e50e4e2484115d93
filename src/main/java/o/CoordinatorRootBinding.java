/*
 * Holds a layout whose root is a CoordinatorLayout, together with one required child view found by
 * id. inflate calls inflateInto with no parent. inflateInto inflates the layout resource, adds it
 * to the parent when asked, then hands the view to bind. bind looks up the child and either builds
 * the binding or throws a NullPointerException naming the missing resource. The static counters
 * are shared by every instance and call.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CoordinatorRootBinding implements LayoutBinding {
  // Counters that drive the parity checks in the methods below.
  private static int flowIndex = 1;

  /**
   * Starts at 0; every write to either counter is a non-negative sum taken modulo 128, so both
   * stay within 0 to 127.
   */
  private static int stateIndex;

  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public final View rootView;

  private CoordinatorRootBinding(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, View rootView) {
    this.coordinatorLayout = coordinatorLayout;
    this.rootView = rootView;
  }

  public static CoordinatorRootBinding bind(View view) {
    int i = flowIndex + 29;
    stateIndex = i % 128;
    int id = AppResources.ResourceIdsTable.viewId;
    View child = ViewLookup.findViewById(view, id);
    if (i % 2 != 0) {
      int quotient = 87 / 0;
    }
    if (child != null) {
      // The cast needs the passed view itself to be a CoordinatorLayout; any other type throws
      // ClassCastException here, after the child was found.
      CoordinatorRootBinding binding = new CoordinatorRootBinding((androidx.coordinatorlayout.widget.CoordinatorLayout)view, child);
      i = flowIndex + 31;
      stateIndex = i % 128;
      if (i % 2 != 0) {
        ((Object) null).hashCode();
      }
      return binding;
    }
    // The id that failed is turned into its resource name, so the message tells which view the
    // layout lacks.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CoordinatorRootBinding inflate(LayoutInflater inflater) {
    int i = flowIndex + 125;
    stateIndex = i % 128;
    CoordinatorRootBinding binding = inflateInto(inflater, null, false);
    i = flowIndex + 81;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return binding;
  }

  public static CoordinatorRootBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout
    // parameters, while the view is added separately below.
    View view = inflater.inflate(AppResources.Ids.layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
      int i = flowIndex + 103;
      stateIndex = i % 128;
    }
    CoordinatorRootBinding binding = bind(view);
    int i = stateIndex + 99;
    flowIndex = i % 128;
    return binding;
  }

  public androidx.coordinatorlayout.widget.CoordinatorLayout getCoordinatorLayout() {
    int i = stateIndex + 65;
    flowIndex = i % 128;
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout1 = this.coordinatorLayout;
    i = stateIndex + 85;
    flowIndex = i % 128;
    return coordinatorLayout1;
  }

  @Override
  public View getRoot() {
    int i = stateIndex + 45;
    flowIndex = i % 128;
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout1 = getCoordinatorLayout();
    i = flowIndex + 29;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return coordinatorLayout1;
  }
}
