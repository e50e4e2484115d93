/*
 * Gives typed access to a screen's children (toolbar, coordinator layout, content frame, anchor
 * view and overlay), each kept in a final public field. bind looks the children up by resource id
 * in a fixed order. It returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id it missed. getRoot and getRootView both return the root
 * view that bind received. Two static counters are stepped modulo 128 on each call, and their
 * parity picks branches; they hold no view data.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorScreenBinding implements LayoutBinding {
    // Branch-selection counters.
    private static int flowCounter;
    /**
     * Both counters are static, so every instance and every thread steps the same pair; after
     * their first update they stay in 0..127.
     */
    private static int flowMarker = 1;
    /**
     * The view given to bind, kept as the root that getRoot and getRootView return.
     */
    private final RootLayout rootView;
    public final AppToolbar toolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout contentFrame;
    public final View anchorView;
    public final OverlayLayout overlayLayout;

    @Override // app.LayoutBinding
    public final View getRoot() {
        // Worked step: with flowCounter 0, i is 99 and flowMarker becomes 99; since 99 is odd, the
        // second arm fetches the root through getRootView.
        int i = flowCounter + 99;
        flowMarker = i % 128;
        RootLayout root;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                root = getRootView();
            } catch (Exception e) {
                throw e;
            }
            try {
                int i2 = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            root = getRootView();
        }
        // From the starting state getRootView leaves flowMarker at 125, so i3 is 180 and
        // flowCounter becomes 52.
        int i3 = flowMarker + 55;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    /**
     * Private: instances come only from bind, which passes views it has already checked for null.
     */
    private CoordinatorScreenBinding(RootLayout rootView, AppToolbar toolbar, CoordinatorLayout coordinatorLayout, FrameLayout contentFrame, View anchorView, OverlayLayout overlayLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.anchorView = anchorView;
        this.overlayLayout = overlayLayout;
    }

    public final RootLayout getRootView() {
        int i = flowCounter + 19;
        flowMarker = i % 128;
        int i2 = i % 2;
        RootLayout root = this.rootView;
        int i3 = flowCounter + 125;
        flowMarker = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    /**
     * Callers get either a binding with every child present or an exception, never a partly filled
     * one.
     */
    public static CoordinatorScreenBinding bind(View view) {
        // id is reassigned right before each lookup, so when a lookup fails it still holds that
        // view's id; a missing content frame, for example, makes the message carry content_frame's
        // resource name.
        int id = R.ResourceIdsTable.Toolbar;
        AppToolbar toolbar = (AppToolbar) ChildViews.findById(view, id);
        // Each failed lookup breaks out of this labelled block to the throw at its end; a binding
        // is returned only from inside it.
        missing: {
            if (toolbar != null) {
                int counter;
                try {
                    counter = flowCounter;
                } catch (Exception e) {
                    throw e;
                }
                // From the starting state, flowCounter 0 gives i = 41, so flowMarker becomes 41
                // and the odd value takes the second arm below.
                int i = counter + 41;
                int i2 = i % 128;
                try {
                    flowMarker = i2;
                } catch (Exception e) {
                    throw e;
                }
                CoordinatorLayout coordinatorLayout;
                if ((i % 2 == 0 ? 77 : 85) != 85) {
                    id = R.ResourceIdsTable.coordinator_layout;
                    coordinatorLayout = (CoordinatorLayout) ChildViews.findById(view, id);
                    int i3;
                    try {
                        int length = ((Object[]) null).length;
                        i3 = coordinatorLayout != null ? 0 : 1;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (i3 != 0) {
                        break missing;
                    }
                } else {
                    id = R.ResourceIdsTable.coordinator_layout;
                    coordinatorLayout = (CoordinatorLayout) ChildViews.findById(view, id);
                    if ((coordinatorLayout != null ? 37 : 53) == 53) {
                        break missing;
                    }
                }
                // The remaining lookups run in the order content frame, anchor view, overlay; each
                // null leaves the block with id set to that view.
                id = R.ResourceIdsTable.content_frame;
                FrameLayout contentFrame = (FrameLayout) ChildViews.findById(view, id);
                if ((contentFrame != null ? 51 : 26) == 51) {
                    id = R.ResourceIdsTable.anchor_view;
                    View anchorView = ChildViews.findById(view, id);
                    if (anchorView != null) {
                        try {
                            id = R.ResourceIdsTable.overlay_layout;
                        } catch (Exception e) {
                            throw e;
                        }
                        View found;
                        try {
                            found = ChildViews.findById(view, id);
                        } catch (Exception e) {
                            throw e;
                        }
                        OverlayLayout overlayLayout = (OverlayLayout) found;
                        if (overlayLayout != null) {
                            CoordinatorScreenBinding binding;
                            try {
                                // The root passed to bind must itself be a RootLayout; any other
                                // view fails this cast with ClassCastException.
                                binding = new CoordinatorScreenBinding((RootLayout) view, toolbar, coordinatorLayout, contentFrame, anchorView, overlayLayout);
                            } catch (Exception e) {
                                throw e;
                            }
                            int i4 = flowMarker + 55;
                            flowCounter = i4 % 128;
                            if (i4 % 2 != 0) {
                                try {
                                    int length = ((Object[]) null).length;
                                    return binding;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
