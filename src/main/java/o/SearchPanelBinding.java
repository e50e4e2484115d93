/*
 * Collects the views of a search panel layout whose root is a LinearLayout into final fields,
 * looking each one up by id. bind checks the views in a fixed order: frame, image, title, search
 * box, content, subtitle, coordinator, action. It stops at the first one that is missing and
 * reports that id's resource name in a NullPointerException. The root itself fills both rootLayout
 * and bottomLayout. getRoot returns the root through getRootLayout, and the static counters are
 * shared by every call.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SearchPanelBinding implements LayoutBinding {
  // Counters that drive the parity checks in the methods below.
  private static int sequenceCount = 1;

  private static int sequenceState;

  /**
   * Exposed only through getRootLayout and getRoot; the same object is also stored in the public
   * bottomLayout.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout bottomLayout;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  public final LinearLayout contentLayout;

  public final FrameLayout frameContainer;

  public final ImageView imageView;

  public final SearchBox searchView;

  public final TextView actionView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Only bind calls this, after checking that every argument is non-null; the arguments arrive in
   * a different order from the field declarations.
   */
  private SearchPanelBinding(LinearLayout rootLayout, FrameLayout frameContainer, ImageView imageView, TextView titleView, SearchBox searchView, LinearLayout contentLayout, TextView subtitleView, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, TextView actionView, LinearLayout bottomLayout) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.titleView = titleView;
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.coordinatorLayout = coordinatorLayout;
    this.actionView = actionView;
    this.bottomLayout = bottomLayout;
  }

  public static SearchPanelBinding bind(View view) {
    // id is reassigned just before each lookup, so on failure it still holds the id of the view
    // that was missing.
    int id = AppResources.ResourceIdsTable.frameId;
    // The cast runs before the null check, so a view with this id but another type throws
    // ClassCastException instead of the missing-view exception.
    FrameLayout frameLayout = (FrameLayout)ViewLookup.findViewById(view, id);
    if (frameLayout != null) {
      int i = sequenceCount + 57;
      sequenceState = i % 128;
      id = AppResources.ResourceIdsTable.imageId;
      ImageView imageView = (ImageView)ViewLookup.findViewById(view, id);
      if (i % 2 != 0) {
        ((Object) null).hashCode();
      }
      if (imageView != null) {
        id = AppResources.ResourceIdsTable.titleId;
        TextView titleView = (TextView)ViewLookup.findViewById(view, id);
        if (titleView != null) {
          id = AppResources.ResourceIdsTable.searchId;
          SearchBox searchView = (SearchBox)ViewLookup.findViewById(view, id);
          if (searchView != null) {
            id = AppResources.ResourceIdsTable.contentId;
            LinearLayout contentLayout = (LinearLayout)ViewLookup.findViewById(view, id);
            if (contentLayout != null) {
              i = sequenceCount + 119;
              sequenceState = i % 128;
              id = AppResources.ResourceIdsTable.subtitleId;
              TextView subtitleView = (TextView)ViewLookup.findViewById(view, id);
              if (i % 2 != 0) {
                ((Object) null).hashCode();
              }
              if (subtitleView != null) {
                id = AppResources.ResourceIdsTable.coordinatorId;
                androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout)ViewLookup.findViewById(view, id);
                if (coordinatorLayout != null) {
                  i = sequenceCount + 3;
                  sequenceState = i % 128;
                  id = AppResources.ResourceIdsTable.actionId;
                  TextView actionView = (TextView)ViewLookup.findViewById(view, id);
                  if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                  }
                  if (actionView != null) {
                    // The root view is passed both as the root and as the last bound layout.
                    LinearLayout linearLayout = (LinearLayout)view;
                    SearchPanelBinding binding = new SearchPanelBinding(linearLayout, frameLayout, imageView, titleView, searchView, contentLayout, subtitleView, coordinatorLayout, actionView, linearLayout);
                    i = sequenceCount + 57;
                    sequenceState = i % 128;
                    return binding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed check falls through to here; for example, if the title lookup returns null, id
    // is still titleId and its resource name appears in the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public LinearLayout getRootLayout() {
    int i = sequenceState + 75;
    sequenceCount = i % 128;
    LinearLayout linearLayout = this.rootLayout;
    i = sequenceState + 71;
    sequenceCount = i % 128;
    if (i % 2 == 0) {
      ((Object) null).hashCode();
    }
    return linearLayout;
  }

  /**
   * Returns the root LinearLayout through getRootLayout, the same object as bottomLayout.
   */
  @Override
  public View getRoot() {
    int i = sequenceCount + 83;
    sequenceState = i % 128;
    LinearLayout linearLayout;
    if (i % 2 != 0) {
      linearLayout = getRootLayout();
      int length = ((Object[]) null).length;
    } else {
      linearLayout = getRootLayout();
    }
    return linearLayout;
  }
}
