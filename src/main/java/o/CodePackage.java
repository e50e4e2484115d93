/*
 * Binds a demo components layout. inflate builds the view tree from a layout resource and
 * optionally attaches it to the parent, then bind looks up two required child views and wraps them
 * with the root in a new instance. The two static counters are rewritten on every call and are
 * shared by all instances and threads.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CodePackage implements RootViewBinding {
  private static int sCounterB = 1;
  private static int sCounterA;
  public final DemoNameView iconifiedByDefault;
  private final RootLayout tabSelected;
  public final DemoTitleView transition;

  private CodePackage(
      RootLayout rootView,
      DemoNameView demoName,
      DemoTitleView demoTitle) {
    this.tabSelected = rootView;
    this.iconifiedByDefault = demoName;
    this.transition = demoTitle;
  }

  @Override
  public View getRoot() {
    int sCounterA = CodePackage.sCounterA + 123;
    sCounterB = sCounterA % 128;
    RootLayout root = getTabSelected();
    if (sCounterA % 2 == 0) {
      // Throws NullPointerException when reached.
      int length = ((Object[]) null).length;
    }
    return root;
  }

  public RootLayout getTabSelected() {
    sCounterA = (sCounterB + 23) % 128;
    if (sCounterA % 2 != 0) {
      // Throws NullPointerException when reached.
      ((Object) null).hashCode();
    }
    return tabSelected;
  }

  public static CodePackage inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    int counter = sCounterA + 31;
    sCounterB = counter % 128;
    // Inflates with attach set to false so the layout root itself is returned; attaching is done
    // by hand below.
    View root = inflater.inflate(R.Ids.demo_components_activity, parent, false);
    // The ternary yields '?' only for true, so the parent gets the view only when attachToParent
    // is true.
    if ((attachToParent ? '?' : 'S') == '?') {
      parent.addView(root);
      int sCounterA = sCounterB + 75;
      CodePackage.sCounterA = sCounterA % 128;
    }

    CodePackage cp = bind(root);
    int sCounterB = CodePackage.sCounterB + 29;
    CodePackage.sCounterA = sCounterB % 128;
    if (sCounterB % 2 != 0) {
      // Throws ArithmeticException when reached.
      int x = 57 / 0;
    }
    return cp;

  }

  public static CodePackage bind(View rootView) {
    int sCounterB = CodePackage.sCounterB + 53;
    sCounterA = sCounterB % 128;
    int id = R.ResourceIdsTable.demo_name;
    // The lookup yields null when no child has this id, which sends control to the error below.
    DemoNameView demoName = (DemoNameView) ViewBindingLookup.findChildViewById(rootView, id);
    if (demoName != null) {
      int sCounterA = CodePackage.sCounterB + 79;
      CodePackage.sCounterA = sCounterA % 128;
      // id is reassigned before the second lookup, so the error message names whichever view was
      // missing.
      id = R.ResourceIdsTable.demo_title;
      DemoTitleView demoTitle = (DemoTitleView) ViewBindingLookup.findChildViewById(rootView, id);
      if (demoTitle != null) {
        // The cast requires the inflated root to be a RootLayout; any other root type throws
        // ClassCastException.
        CodePackage demoComponentsActivityBinding =  new CodePackage((RootLayout) rootView, demoName, demoTitle);
        int sCounterB5 = CodePackage.sCounterB + 29;
        CodePackage.sCounterA = sCounterB5 % 128;
        return demoComponentsActivityBinding;
      }
    }
    // Reached when either lookup fails. For example, if demo_name is absent, id still holds its
    // value and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
