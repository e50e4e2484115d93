/*
 * Holds typed references to the child views of one screen layout, found by resource ID under a
 * root ScreenRootLayout. The static bind method looks each view up in a fixed order, turns the
 * nested toolbar view into a ToolbarBinding, and builds an instance through the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the missing
 * resource. getRoot and getRootLayout both hand back the stored root, and the view passed to bind
 * fills both the root and content fields. The static counters state and stateIndex are shared by
 * every instance and every call.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ScreenBinding implements RootViewProvider {
    /**
     * Same object as content, since bind passes its root view for both.
     */
    private final ScreenRootLayout root;
    public final TextView title;
    public final ScreenEntryView primary;
    public final ScreenEntryView badge;
    public final ScreenEntryView secondary;
    /**
     * Built by ToolbarBinding.bind from the toolbar child rather than stored as a raw view.
     */
    public final ToolbarBinding toolbar;
    public final TextView label;
    public final TextView subtitle;
    public final ProcessUtils helper;
    public final ScreenIconView icon;
    public final ProcessUtils action;
    public final ScreenIconView overlay;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final ScreenRootLayout content;
    public final Button actionButton;
    public final View footer;
    // Shared counters stepped on each call; some parities raise runtime exceptions.
    private static int state;
    private static int stateIndex;

    static {
        // Both counters start here, and because every later update takes a value modulo 128, they
        // stay within 0 to 127.
        state = 0;
        stateIndex = 1;
    }

    /**
     * Only bind calls this, and it passes values only after every lookup has returned non-null.
     */
    private ScreenBinding(ScreenRootLayout rootParam, TextView titleParam, ScreenEntryView primaryParam, ScreenEntryView badgeParam, ScreenEntryView secondaryParam, ToolbarBinding toolbarParam, TextView labelParam, TextView subtitleParam, ProcessUtils helperParam, ScreenIconView iconParam, ProcessUtils actionParam, ScreenIconView overlayParam, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorParam, ScreenRootLayout contentParam, Button actionButtonParam, View footerParam) {
        this.root = rootParam;
        this.title = titleParam;
        this.primary = primaryParam;
        this.badge = badgeParam;
        this.secondary = secondaryParam;
        this.toolbar = toolbarParam;
        this.label = labelParam;
        this.subtitle = subtitleParam;
        this.helper = helperParam;
        this.icon = iconParam;
        this.action = actionParam;
        this.overlay = overlayParam;
        this.coordinator = coordinatorParam;
        this.content = contentParam;
        this.actionButton = actionButtonParam;
        this.footer = footerParam;
    }

    /**
     * Satisfies RootViewProvider by delegating to getRootLayout and returning the ScreenRootLayout
     * widened to View.
     */
    @Override
    public View getRoot() {
        // With the initial stateIndex of 1, a call here before any other would set state to (1 +
        // 65) % 128 = 66.
        int i = stateIndex + 65;
        state = i % 128;
        ScreenRootLayout layout = getRootLayout();
        int i3 = state + 123;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return layout;
    }

    /**
     * Returns the root field, but also advances stateIndex from state, so a call on any instance
     * shifts the shared counters.
     */
    public ScreenRootLayout getRootLayout() {
        int i = state + 119;
        stateIndex = i % 128;
        ScreenRootLayout setmaxlines = this.root;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = state + 93;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = 14 / 0;
        }
        return setmaxlines;
    }

    /**
     * Takes the layout's root view, which must itself be a ScreenRootLayout because it is cast
     * later and reused as both root and content.
     */
    public static ScreenBinding bind(View view) {
        int i = state + 59;
        stateIndex = i % 128;
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the resource
        // that was missing, so the single throw below can name it.
        missingView:
        {
            id = AppResources.ResourceIdsTable.titleId;
            // findChildView searches under view by id, and the result is cast to the expected
            // widget type, so a view of another type at that ID fails with ClassCastException.
            TextView textView = (TextView) ViewLookup.findChildView(view, id);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (textView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.primaryId;
            ScreenEntryView primaryView = (ScreenEntryView) ViewLookup.findChildView(view, id);
            if (primaryView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.badgeId;
            ScreenEntryView badgeView = (ScreenEntryView) ViewLookup.findChildView(view, id);
            if (badgeView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.secondaryId;
            ScreenEntryView secondaryView = (ScreenEntryView) ViewLookup.findChildView(view, id);
            if (secondaryView == null) {
                break missingView;
            }
            int i1 = state + 53;
            stateIndex = i1 % 128;
            id = AppResources.ResourceIdsTable.toolbarId;
            // The toolbar is found as a plain View and then wrapped by ToolbarBinding.bind, whose
            // result fills the toolbar field.
            View toolbarView = ViewLookup.findChildView(view, id);
            if (toolbarView == null) {
                break missingView;
            }
            int i3 = state + 121;
            stateIndex = i3 % 128;
            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
            id = AppResources.ResourceIdsTable.labelId;
            TextView labelView = (TextView) ViewLookup.findChildView(view, id);
            if (labelView == null) {
                break missingView;
            }
            int i5 = state + 25;
            stateIndex = i5 % 128;
            id = AppResources.ResourceIdsTable.subtitleId;
            TextView subtitleView = (TextView) ViewLookup.findChildView(view, id);
            if (subtitleView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.helperId;
            ProcessUtils helperView = (ProcessUtils) ViewLookup.findChildView(view, id);
            if (helperView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.iconId;
            ScreenIconView iconView = (ScreenIconView) ViewLookup.findChildView(view, id);
            if (iconView == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.actionId;
            ProcessUtils actionView = (ProcessUtils) ViewLookup.findChildView(view, id);
            if (actionView == null) {
                break missingView;
            }
            int i7 = stateIndex + 39;
            state = i7 % 128;
            id = AppResources.ResourceIdsTable.overlayId;
            ScreenIconView overlayView = (ScreenIconView) ViewLookup.findChildView(view, id);
            if (i7 % 2 != 0) {
                int i8 = 75 / 0;
            }
            if (overlayView == null) {
                break missingView;
            }
            int i8 = stateIndex + 37;
            state = i8 % 128;
            id = AppResources.ResourceIdsTable.coordinatorId;
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) ViewLookup.findChildView(view, id);
            if (coordinatorLayout == null) {
                break missingView;
            }
            int i10 = state + 111;
            stateIndex = i10 % 128;
            // This cast runs only after every earlier lookup has succeeded, so a missing child is
            // reported before a wrong root type would be.
            ScreenRootLayout setmaxlines = (ScreenRootLayout) view;
            id = AppResources.ResourceIdsTable.actionButtonId;
            Button button = (Button) ViewLookup.findChildView(view, id);
            if (button == null) {
                break missingView;
            }
            id = AppResources.ResourceIdsTable.footerId;
            View footerView = ViewLookup.findChildView(view, id);
            if (footerView == null) {
                break missingView;
            }
            // setmaxlines is passed twice, once as root and once as content.
            ScreenBinding screenBinding = new ScreenBinding(setmaxlines, textView, primaryView, badgeView, secondaryView, bind, labelView, subtitleView, helperView, iconView, actionView, overlayView, coordinatorLayout, setmaxlines, button, footerView);
            int i12 = state + 3;
            stateIndex = i12 % 128;
            if (i12 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return screenBinding;
        }
        // getResourceName turns the missing ID into its resource name for the message, and it runs
        // only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
