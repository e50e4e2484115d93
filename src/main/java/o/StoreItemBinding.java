/*
 * View binding for a store item layout. inflate inflates R.layout.layoutImage, optionally attaches
 * it to the parent, and passes it to bind. bind looks up the icon ImageView, the TransitionView
 * and the label TextView by id. All three children are required: the first missing one stops the
 * lookup and is named in the thrown exception. The root is cast to RootLayout and returned by
 * getRootView and getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class StoreItemBinding implements BindingRoot {
  private static int sCounter = 1;
  private static int sIndex = 0;
  private final RootLayout rootView;

  public final ImageView icon;

  public final TransitionView transition;

  public final TextView label;

  /**
   * The constructor is private, so instances come only from bind, which inflate also uses.
   */
  private StoreItemBinding(RootLayout rootView, ImageView icon,
      TransitionView transition, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.transition = transition;
    this.label = label;
  }

  public RootLayout getRootView() {
    RootLayout obj2 = rootView;
    int i = sCounter + 37;
    sIndex = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return obj2;
  }

  @Override
  public View getRoot() {
    int i = sCounter + 89;
    sIndex = i % 128;
    RootLayout obj;
    if (i % 2 != 0) {
      obj = getRootView();
      int length = 15 / 0;
    } else {
      obj = getRootView();
    }
    int i2 = sCounter + 13;
    sIndex = i2 % 128;
    if (i2 % 2 == 0) {
    }
    return obj;
  }

  public static StoreItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done
    // separately below.
    View inflate = layoutInflater.inflate(R.layout.layoutImage, viewGroup, false);
    // The nested condition reduces to z: true gives '+' and then 28, so the view is added. false
    // gives 'J' and then 74, so it is not added.
    if (((z ? '+' : 'J') == '+' ? 28 : 74) == 28) {
      int i = sIndex + 101;
      sCounter = i % 128;
      int i2 = i % 2;
      // viewGroup must be non-null whenever z is true.
      viewGroup.addView(inflate);
    }
    StoreItemBinding balance = StoreItemBinding.bind(inflate);
    int i3 = sCounter + 21;
    sIndex = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 23 / 0;
    }
    return balance;
  }

  public static StoreItemBinding bind(View view) {
    int i = sIndex + 123;
    sCounter = i % 128;
    // id always holds the id being looked up, so the exception message names the failing child.
    // For example, if the icon is found but the transition is not, the message names
    // R.id.transition.
    int id = R.id.icon;
    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
    if (i % 2 == 0) {
      int i4 = 46 / 0;
    }
    if (imageView != null) {
      id = R.id.transition;
      TransitionView transition = (TransitionView) ViewFinder.findChildViewById(view, id);
      if (transition != null) {
        id = R.id.label;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        if (textView != null) {
          // The inflated root must be a RootLayout, or this cast throws ClassCastException.
          StoreItemBinding balance = new StoreItemBinding((RootLayout) view, imageView, transition, textView);
          int i6 = sIndex + 91;
          sCounter = i6 % 128;
          if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
          }
          return balance;
        }
      }
    }
    // Reached when any of the three lookups returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
