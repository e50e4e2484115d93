/*
 * Wraps an inflated screen layout whose root is a CoordinatorLayout and holds a typed reference to
 * each of its named child views. The static bind method looks up the views by resource id in a
 * fixed order. It stops at the first lookup that yields null and throws with that id's resource
 * name. Otherwise it hands every reference to the private constructor. Callers get the root back
 * through getRoot, and the content field points at that same root object.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is assigned once in the constructor and exposed directly. The fields can be treated
 * as non-null because bind constructs an instance only after every lookup has succeeded.
 */
public final class ScreenBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it back typed as CoordinatorLayout.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentLayout stateView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final SerializerHolder serializer;

  /**
   * Same object as rootView, because bind casts the root view and passes that reference into both
   * slots.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout content;

  @NonNull
  public final TransitionHolder transition;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MinutesHolder minutes;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final IconHolder firstIcon;

  @NonNull
  public final IconHolder secondIcon;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling here.
   */
  private ScreenBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentLayout stateView,
      @NonNull Button primaryButton, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull Button secondaryButton, @NonNull TextView footerText, @NonNull ImageView iconView,
      @NonNull TextView counterText, @NonNull SerializerHolder serializer,
      @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout content,
      @NonNull TransitionHolder transition, @NonNull TextView descriptionText,
      @NonNull FloatingActionButton fab, @NonNull TextView hintText, @NonNull TextView headerText,
      @NonNull MinutesHolder minutes, @NonNull TextView summaryText,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull IconHolder firstIcon,
      @NonNull IconHolder secondIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stateView = stateView;
    this.primaryButton = primaryButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.iconView = iconView;
    this.counterText = counterText;
    this.serializer = serializer;
    this.content = content;
    this.transition = transition;
    this.descriptionText = descriptionText;
    this.fab = fab;
    this.hintText = hintText;
    this.headerText = headerText;
    this.minutes = minutes;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  /**
   * Returns the same object that bind received as its root view, with no copy or wrapper.
   */
  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so when a lookup fails, id already names the view to
   * report. For example, if appBar and stateView are found but primaryButton is not, the break
   * leaves id equal to R.id.primaryButton, and the thrown message carries that id's resource name.
   * Only the first missing view is reported; later lookups are never attempted.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; running it to the end always returns a new binding.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewFinder.findChildView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      ContentLayout stateView = ViewFinder.findChildView(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewFinder.findChildView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewFinder.findChildView(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewFinder.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewFinder.findChildView(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewFinder.findChildView(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.serializer;
      SerializerHolder serializer = ViewFinder.findChildView(rootView, id);
      if (serializer == null) {
        break missingId;
      }

      // This is not a lookup, because the root itself is cast, so id keeps its previous value. A
      // root that is not a CoordinatorLayout fails here with ClassCastException, after the twelve
      // earlier lookups have succeeded, rather than with the missing-view message.
      androidx.coordinatorlayout.widget.CoordinatorLayout content = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

      id = R.id.transition;
      TransitionHolder transition = ViewFinder.findChildView(rootView, id);
      if (transition == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewFinder.findChildView(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewFinder.findChildView(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewFinder.findChildView(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.minutes;
      MinutesHolder minutes = ViewFinder.findChildView(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewFinder.findChildView(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      IconHolder firstIcon = ViewFinder.findChildView(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      IconHolder secondIcon = ViewFinder.findChildView(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, and content receives the same reference, so
      // the two fields alias one view.
      return new ScreenBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBar,
          stateView, primaryButton, container, titleText, subtitleText, labelText, secondaryButton,
          footerText, iconView, counterText, serializer, content, transition, descriptionText, fab,
          hintText, headerText, minutes, summaryText, toolbar, firstIcon, secondIcon);
    }
    // Reached only through a break, so id holds the id of the lookup that failed and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
