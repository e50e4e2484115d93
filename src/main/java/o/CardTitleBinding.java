/*
 * Binds the views of the card_title layout. inflate creates the view tree and hands it to bind,
 * which finds the one required text view and pairs it with the root; getRoot later returns that
 * root. A layout without title_view fails inside bind, not on later use of the binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class CardTitleBinding implements BindingRoot {
  @NonNull
  private final CardRootView card;

  @NonNull
  public final TextView titleView;

  // Opaque branch state; the parity of each step picks a branch.
  private static int flowCounter;
  private static int flowState = 1;

  @NonNull
  public final CardRootView getCard() {
    CardRootView r1;
    int r4;
    r4 = flowCounter + 53;
    flowState = r4 % 128;
    r4 = r4 % 2;
    r1 = card;
    r4 = flowState + 37;
    flowCounter = r4 % 128;
    if (r4 % 2 != 0) {
      int quotient = 58 / 0;
    }
    return r1;
  }

  @Override
  public View getRoot() {
    CardRootView card2;
    int r4;
    r4 = flowState + 39;
    flowCounter = r4 % 128;
    if (r4 % 2 != 0) {
      card2 = getCard();
      int quotient = 27 / 0;
    } else {
      card2 = getCard();
    }
    return card2;
  }

  @NonNull
  public static CardTitleBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflated without attaching, so parent only supplies layout parameters; the explicit addView
    // below does the attaching when attachToParent is true.
    root = inflater.inflate(ModuleR.layout.card_title, parent, false);
    if (attachToParent) {
      flowState = (flowCounter + 49) % 128;
      parent.addView(root);
    }
    CardTitleBinding binding = bind(root);
    flowState = (flowCounter + 65) % 128;
    return binding;
  }

  private CardTitleBinding(@NonNull CardRootView card, @NonNull TextView titleView) {
    this.card = card;
    this.titleView = titleView;
  }

  @NonNull
  public static CardTitleBinding bind(@NonNull View rootView) {
    @IdRes int id;
    flowState = (flowCounter + 19) % 128;
    id = ModuleR.id.title_view;
    TextView textview = (TextView) ViewFinder.findChildViewById(rootView, id);
    // The message carries the resource name of the missing ID, so a layout lacking title_view
    // fails with a readable name.
    if (textview == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    // The root itself must be a CardRootView; any other root type makes this cast throw
    // ClassCastException.
    CardRootView cardrootview = (CardRootView) rootView;
    CardTitleBinding binding = new CardTitleBinding(cardrootview, textview);
    int r3 = flowState + 57;
    flowCounter = r3 % 128;
    if (r3 % 2 != 0) {
      int quotient = 41 / 0;
    }
    return binding;
  }
}
