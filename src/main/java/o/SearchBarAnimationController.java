/*
 * Hides the view a SearchBar returns from getCenterView. It first ends any running show or hide
 * animator, then stops the view's own animation if it is an AnimatableView, then makes it fully
 * transparent; setEnabled only stores a flag.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

import java.util.LinkedHashSet;
import java.util.Set;

/** Controls animations of a {@link SearchBar}. */
public class SearchBarAnimationController {

  private final Set<Object> pendingObjects = new LinkedHashSet<>();
  private final Set<AnimatorListenerAdapter> showListeners = new LinkedHashSet<>();
  private final Set<AnimatorListenerAdapter> hideListeners = new LinkedHashSet<>();

  private Animator hideAnimator;
  private Animator showAnimator;
  private boolean enabled = true;

  private Animator spareAnimator = null;

  /** Ends running animations and hides the view supplied by the SearchBar. */
  public void hide(SearchBar searchBar) {
    // Ending both animators first jumps them to their final values, so neither can later overwrite
    // the alpha set below.
    if (hideAnimator != null) {
      hideAnimator.end();
    }

    if (showAnimator != null) {
      showAnimator.end();
    }

    View navigationIconView = searchBar
        .getCenterView();
    if (navigationIconView instanceof AnimatableView) {
      ((AnimatableView) navigationIconView).stopAnimation();
    }

    // The center view may be null; alpha 0 hides it but keeps its layout space.
    if (navigationIconView != null) {
      navigationIconView.setAlpha(0f);
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
