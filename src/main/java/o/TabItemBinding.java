/*
 * Binds a layout whose root is itself a TabItemView, keeping that single view in both fields. bind
 * rejects a null root with a NullPointerException whose message is rootView. Otherwise it casts
 * the root, so a root of another type throws ClassCastException. getRoot returns the view through
 * getTabView.
 */
package o;

import android.view.View;

public final class TabItemBinding implements LayoutBinding {
  // Counters that drive the parity checks in the methods below.
  private static int stepCount = 1;

  private static int flowIndex;

  private final TabItemView tabFirst;

  public final TabItemView tabSecond;

  private TabItemBinding(TabItemView tabFirst, TabItemView tabSecond) {
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
  }

  public static TabItemBinding bind(View view) {
    int i = stepCount + 39;
    flowIndex = i % 128;
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    TabItemView tabView = (TabItemView)view;
    // Both fields reference one view, so tabSecond and getTabView yield the same object.
    TabItemBinding binding = new TabItemBinding(tabView, tabView);
    i = flowIndex + 73;
    stepCount = i % 128;
    return binding;
  }

  public TabItemView getTabView() {
    int i = stepCount + 23;
    flowIndex = i % 128;
    TabItemView tabView = this.tabFirst;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    i = stepCount + 7;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      int quotient = 86 / 0;
    }
    return tabView;
  }

  @Override
  public View getRoot() {
    int i = stepCount + 35;
    flowIndex = i % 128;
    TabItemView tabView = getTabView();
    i = flowIndex + 19;
    stepCount = i % 128;
    return tabView;
  }
}
