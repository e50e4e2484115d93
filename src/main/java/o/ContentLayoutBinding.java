/*
 * Binds the views of the content_layout layout into one object of final fields. inflate creates
 * the view tree, optionally adds it to a parent, and then hands it to bind. bind looks up
 * twenty-three child views by ID in a fixed order and passes them, together with the root, to the
 * private constructor. bind either returns a binding with every view found or throws, so callers
 * never receive a partly filled binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ContentLayoutBinding implements BindingRoot {
  /**
   * Holds the same object as containerView, because bind passes the cast root view into both
   * constructor slots.
   */
  @NonNull
  private final ContentRootLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ContentRootLayout containerView;

  @NonNull
  public final ItemArrayView arrayView;

  @NonNull
  public final TextView summaryView;

  /**
   * Returns the root given to the constructor; getRoot exposes it through the View-typed
   * BindingRoot method.
   */
  @NonNull
  public final ContentRootLayout getRootView() {
    int i2;
    i2 = flowState + 95;
    flowCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    ContentRootLayout contentrootlayout = rootView;
    i2 = flowCounter + 107;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return contentrootlayout;
  }

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwitchView secondarySwitch;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TabBarView tabSelected;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final LinearLayout headerLayout;
  // Opaque branch state; the parity of each step picks a branch.
  private static int flowState = 1;
  private static int flowCounter = 0;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final HoverView hoverView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final SwitchView firstSwitch;

  private ContentLayoutBinding(@NonNull ContentRootLayout contentrootlayout,
      @NonNull TextView textview,
      @NonNull LinearLayout linearlayout,
      @NonNull TabBarView tabbarview,
      @NonNull TextView textview4,
      @NonNull HoverView hoverview,
      @NonNull ItemArrayView itemarrayview,
      @NonNull Button button,
      @NonNull TextView textview3,
      @NonNull ImageView imageview,
      @NonNull TextView textview2,
      SwitchView switchview,
      SwitchView switchview2,
      ContentRootLayout contentrootlayout2,
      TextView textview5,
      TextView textview6,
      TextView textview7,
      @NonNull TextView textview8,
      @NonNull LinearLayout linearlayout4,
      @NonNull ProgressView progressview,
      @NonNull Button button2,
      @NonNull TextView textview9,
      @NonNull ImageView imageview2,
      @NonNull ImageView imageview3,
      @NonNull FrameLayout framelayout) {
    rootView = contentrootlayout;
    titleView = textview;
    headerLayout = linearlayout;
    tabSelected = tabbarview;
    subtitleView = textview4;
    hoverView = hoverview;
    arrayView = itemarrayview;
    actionButton = button;
    summaryView = textview3;
    iconView = imageview;
    labelView = textview2;
    this.firstSwitch = switchview;
    secondarySwitch = switchview2;
    containerView = contentrootlayout2;
    detailView = textview5;
    valueView = textview6;
    captionView = textview7;
    hintView = textview8;
    footerLayout = linearlayout4;
    progressView = progressview;
    secondaryButton = button2;
    badgeView = textview9;
    thumbView = imageview2;
    overlayView = imageview3;
    this.frameLayout = framelayout;
  }

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  /**
   * Returns the root layout as a plain View for callers that only know BindingRoot.
   */
  @Override
  public View getRoot() {
    ContentRootLayout root;
    int r1;
    r1 = flowState + 81;
    flowCounter = r1 % 128;
    if (r1 % 2 != 0) {
      root = getRootView();
    } else {
      root = getRootView();
    }
    r1 = flowCounter + 43;
    flowState = r1 % 128;
    if (!(r1 % 2 == 0)) {
      return root;
    } else {
      int quotient = 15 / 0;
      return root;
    }
  }

  /**
   * Inflates content_layout against parent and adds the view to parent only when attachToParent is
   * true. Every return path ends in bind, so a layout missing any required ID throws here too.
   */
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root;
    int r1 = flowState + 53;
    flowCounter = r1 % 128;
    if (r1 % 2 != 0) {
      root = inflater.inflate(R.layout.content_layout, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      // Passing false keeps inflation from attaching the view; parent still supplies layout
      // parameters for the new root.
      root = inflater.inflate(R.layout.content_layout, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    r1 = flowState + 107;
    flowCounter = r1 % 128;
    // The view is added before bind runs, so the lookups see a tree that is already in parent.
    parent.addView(root);
    if (r1 % 2 != 0) {
      int quotient = 72 / 0;
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, and any null result skips the remaining nested checks
   * and drops to the throw at the end. The message therefore names the first missing view. For
   * example, if title_view and header_layout are found but tab_selected is not, id still holds
   * R.id.tab_selected, and the exception reads "Missing required view with ID: " followed by that
   * resource's name.
   */
  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    @IdRes int id;
    String name;
    int step = flowState + 15;
    flowCounter = step % 128;
    id = R.id.title_view;
    TextView textview = (TextView) ViewFinder.findChildViewById(rootView, id);
    if (step % 2 != 0) {
      throw null;
    }
    // The nested checks run in the same order as the constructor's parameters, and the root cast
    // sits where the containerView slot falls, which keeps the final call easy to line up.
    if (textview != null) {
      id = R.id.header_layout;
      LinearLayout linearlayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearlayout != null) {
        id = R.id.tab_selected;
        TabBarView tabbarview = (TabBarView) ViewFinder.findChildViewById(rootView, id);
        if (tabbarview != null) {
          step = flowCounter + 47;
          flowState = step % 128;
          id = R.id.subtitle_view;
          TextView textview2 = (TextView) ViewFinder.findChildViewById(rootView, id);
          if (textview2 != null) {
            step = flowCounter + 85;
            flowState = step % 128;
            id = R.id.hover_view;
            HoverView hoverview = (HoverView) ViewFinder.findChildViewById(rootView, id);
            if (step % 2 == 0) {
              throw null;
            }
            if (hoverview != null) {
              id = R.id.array_view;
              ItemArrayView itemarrayview = (ItemArrayView) ViewFinder.findChildViewById(rootView, id);
              if (itemarrayview != null) {
                id = R.id.action_button;
                Button button = (Button) ViewFinder.findChildViewById(rootView, id);
                if (button != null) {
                  id = R.id.summary_view;
                  TextView textview3 = (TextView) ViewFinder.findChildViewById(rootView, id);
                  if (textview3 != null) {
                    id = R.id.icon_view;
                    ImageView imageview = (ImageView) ViewFinder.findChildViewById(rootView, id);
                    if (imageview != null) {
                      step = flowCounter + 123;
                      flowState = step % 128;
                      id = R.id.label_view;
                      TextView textview4 = (TextView) ViewFinder.findChildViewById(rootView, id);
                      if (textview4 != null) {
                        id = R.id.first_switch;
                        SwitchView switchview = (SwitchView) ViewFinder.findChildViewById(rootView, id);
                        if (switchview != null) {
                          id = R.id.secondary_switch;
                          SwitchView switchview2 = (SwitchView) ViewFinder.findChildViewById(rootView, id);
                          if (switchview2 != null) {
                            // The root is cast only after both switches are found. A root that is
                            // not a ContentRootLayout throws ClassCastException here, and this
                            // same reference later fills both rootView and containerView.
                            ContentRootLayout contentrootlayout = (ContentRootLayout) rootView;
                            id = R.id.detail_view;
                            TextView textview5 = (TextView) ViewFinder.findChildViewById(rootView, id);
                            if (textview5 != null) {
                              id = R.id.value_view;
                              TextView textview6 = (TextView) ViewFinder.findChildViewById(rootView, id);
                              if (textview6 != null) {
                                id = R.id.caption_view;
                                TextView textview7 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                if (textview7 != null) {
                                  step = flowState + 107;
                                  flowCounter = step % 128;
                                  id = R.id.hint_view;
                                  TextView textview8 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                  if (step % 2 != 0) {
                                    int quotient = 58 / 0;
                                  }
                                  if (textview8 != null) {
                                    id = R.id.footer_layout;
                                    LinearLayout linearlayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                    if (linearlayout2 != null) {
                                      id = R.id.progress_view;
                                      ProgressView progressview = (ProgressView) ViewFinder.findChildViewById(rootView, id);
                                      if (progressview != null) {
                                        step = flowCounter + 105;
                                        flowState = step % 128;
                                        id = R.id.secondary_button;
                                        Button button2 = (Button) ViewFinder.findChildViewById(rootView, id);
                                        if (step % 2 == 0) {
                                          throw null;
                                        }
                                        if (button2 != null) {
                                          id = R.id.badge_view;
                                          TextView textview9 = (TextView) ViewFinder.findChildViewById(rootView, id);
                                          if (textview9 != null) {
                                            id = R.id.thumb_view;
                                            ImageView imageview2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                            if (imageview2 != null) {
                                              step = flowState + 23;
                                              flowCounter = step % 128;
                                              id = R.id.overlay_view;
                                              ImageView imageview3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                              if (imageview3 != null) {
                                                id = R.id.frame_layout;
                                                FrameLayout framelayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                                                if (framelayout != null) {
                                                  // Argument order must match the constructor's
                                                  // parameter positions; contentrootlayout appears
                                                  // twice, first as rootView and again as
                                                  // containerView.
                                                  return new ContentLayoutBinding(contentrootlayout, textview, linearlayout, tabbarview, textview2, hoverview, itemarrayview, button, textview3, imageview, textview4, switchview, switchview2, contentrootlayout, textview5, textview6, textview7, textview8, linearlayout2, progressview, button2, textview9, imageview2, imageview3, framelayout);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, so id holds the ID of that failed lookup.
    name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
