/*
 * Binds an inflated layout whose root is a LinearLayout holding two GridViews, exposing the root
 * and both grids. The inflate methods inflate AppResources.Ids.layoutId, optionally add it to a
 * parent, and pass the view to bind, which looks up both grids. The static sIndex and sSeed
 * counters are shared by all instances, and the methods update them as they run.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

// The counter arithmetic keeps sSeed odd and sIndex even, so the throwing branches are never taken.
public final class GridLayoutBinding implements ViewBinding {
    private static int sIndex = 0;
    private static int sSeed = 1;
  private final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final GridView gridView1;

  public final GridView gridView2;

  private GridLayoutBinding(LinearLayout rootLayout, LinearLayout contentLayout,
      GridView gridView1, GridView gridView2) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
  }

  @Override
  public View getRoot() {
    // With sSeed at its initial 1, i is 26, so sIndex becomes 26 and the first branch is taken.
    int i = sSeed + 25;
    sIndex = i % 128;
    LinearLayout layout;
    if (i % 2 == 0) {
      layout = getRootLayout();
    } else {
      layout = getRootLayout();
      int length = ((Object[]) null).length;
    }
    int i1 = sSeed + 95;
    sIndex = i1 % 128;
    if (i1 % 2 != 0) {
      int i2 = 7 / 0;
      return layout;
    }
    return layout;
  }

  public LinearLayout getRootLayout() {
    int i = sSeed + 53;
    sIndex = i % 128;
    int i1 = i % 2;
    LinearLayout rootLayout = this.rootLayout;
    int i2 = sIndex + 3;
    sSeed = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 79 / 0;
      return rootLayout;
    }
    return rootLayout;
  }

  public static GridLayoutBinding inflate(LayoutInflater inflater) {
    try {
      int i = sSeed + 55;
      sIndex = i % 128;
      int i2 = i % 2;
      // While sSeed is odd, i is even and i2 is 0, so attachToParent is false and the null parent
      // is never used; e.g. sSeed 1 gives i 56.
      GridLayoutBinding inflate = inflate(inflater, null, i2 != 0);
      return inflate;
    } catch (Exception e2) {
      throw e2;
    }
  }

  public static GridLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    try {
      int i = sIndex + 5;
      sSeed = i % 128;
      int i1 = i % 2;
      // With attachToRoot false, inflate returns the layout's own root rather than the parent,
      // which bind needs; attaching is then done by hand with addView.
      View inflate = inflater.inflate(AppResources.Ids.layoutId, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
        int i2 = sSeed + 9;
        sIndex = i2 % 128;
        int i3 = i2 % 2;
      }
      return bind(inflate);
    } catch (Exception e2) {
      throw e2;
    }
  }

  public static GridLayoutBinding bind(View rootView) {
    // The root view serves as both rootLayout and contentLayout; a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) rootView;
    int id = AppResources.ResourceIdsTable.firstViewId;
    GridView findChildViewById = (GridView) ViewBindings.findChildViewById(rootView, id);
    if (findChildViewById != null) {
      int i = sIndex + 35;
      sSeed = i % 128;
      int i1 = i % 2;
      // id is reassigned before the second lookup so that a failure there makes the exception
      // below name the second view's resource, not the first.
      id = AppResources.ResourceIdsTable.secondViewId;
      GridView findChildViewById2 = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (findChildViewById2 != null) {
        GridLayoutBinding binding = new GridLayoutBinding(linearLayout, linearLayout, findChildViewById, findChildViewById2);
        int i2 = sIndex + 53;
        sSeed = i2 % 128;
        int i3 = i2 % 2;
        return binding;
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
