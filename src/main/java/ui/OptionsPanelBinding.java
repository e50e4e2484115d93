/*
 * Wraps an already inflated options panel view. bind casts the view to RootLayout and looks up
 * seventeen required children by resource id. It then returns a holder of public final typed
 * references, or throws NullPointerException naming the first id that was not found. Callers read
 * the children straight from the fields. getHolder and getRoot both return the same root layout.
 */
package ui;

import android.view.View;

public final class OptionsPanelBinding implements LayoutBinding {
    public final ItemView utils;
    public final ItemView secondUtils;
    public final ItemView thirdUtils;
    public final ItemView fourthUtils;
    public final ItemView fifthUtils;
    public final ItemView sixthUtils;
    public final ItemView seventhUtils;
    public final HeaderView header;
    public final ForegroundView foreground;
    public final ForegroundView secondForeground;
    public final ForegroundView thirdForeground;
    public final ForegroundView fourthForeground;
    public final ForegroundView fifthForeground;
    public final ForegroundView sixthForeground;
    /**
     * Holds the child found under foreground6Id, which is the seventh foreground-type view;
     * eighthForeground holds the one under foreground7Id.
     */
    public final ForegroundView state;
    public final ForegroundView eighthForeground;
    public final BehaviorLayout behavior;
    /**
     * bind sets rootView and the private holder to the same RootLayout, and getRoot reads holder.
     */
    public final RootLayout rootView;

    private final RootLayout holder;

    /**
     * Parameter order differs from field declaration order, and many parameters share a type. A
     * swapped argument in bind would still compile and silently attach the wrong view to a field,
     * so the call in bind must keep matching this list.
     */
    private OptionsPanelBinding(RootLayout holder, RootLayout rootView, HeaderView header, ItemView utils, ItemView secondUtils, ForegroundView foreground, ForegroundView secondForeground, ItemView thirdUtils, ForegroundView thirdForeground, ItemView fourthUtils, ForegroundView fourthForeground, ItemView fifthUtils, ForegroundView fifthForeground, ItemView sixthUtils, ForegroundView sixthForeground, ItemView seventhUtils, ForegroundView state, BehaviorLayout behavior, ForegroundView eighthForeground) {
        this.holder = holder;
        this.rootView = rootView;
        this.header = header;
        this.utils = utils;
        this.secondUtils = secondUtils;
        this.foreground = foreground;
        this.secondForeground = secondForeground;
        this.thirdUtils = thirdUtils;
        this.thirdForeground = thirdForeground;
        this.fourthUtils = fourthUtils;
        this.fourthForeground = fourthForeground;
        this.fifthUtils = fifthUtils;
        this.fifthForeground = fifthForeground;
        this.sixthUtils = sixthUtils;
        this.sixthForeground = sixthForeground;
        this.seventhUtils = seventhUtils;
        this.state = state;
        this.behavior = behavior;
        this.eighthForeground = eighthForeground;
    }

    @Override
    public View getHolder() {
        // Delegates so that the interface accessor and the typed accessor always return the same
        // RootLayout instance.
        return getRoot();
    }

    public RootLayout getRoot() {
        return this.holder;
    }

    public static OptionsPanelBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a RootLayout fails with
        // ClassCastException rather than with the missing-view message.
        RootLayout rootLayout = (RootLayout) view;
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, while id still holds the last id tried. For example, if header and utils are
        // found but the utils1Id lookup returns null, id equals utils1Id and the message names
        // that resource. No lookups after the first failure are attempted.
        missingId: {
            id = AppResources.ResourceIdsTable.viewId;
            HeaderView header = (HeaderView) ViewLookup.findChildView(view, id);
            if (header == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utilsId;
            ItemView utils = (ItemView) ViewLookup.findChildView(view, id);
            if (utils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils1Id;
            ItemView secondUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (secondUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foregroundId;
            ForegroundView foreground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (foreground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground1Id;
            ForegroundView secondForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (secondForeground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils2Id;
            ItemView thirdUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (thirdUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground2Id;
            ForegroundView thirdForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (thirdForeground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils3Id;
            ItemView fourthUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (fourthUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground3Id;
            ForegroundView fourthForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (fourthForeground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils4Id;
            ItemView fifthUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (fifthUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground4Id;
            ForegroundView fifthForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (fifthForeground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils5Id;
            ItemView sixthUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (sixthUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground5Id;
            ForegroundView sixthForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (sixthForeground == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.utils6Id;
            ItemView seventhUtils = (ItemView) ViewLookup.findChildView(view, id);
            if (seventhUtils == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground6Id;
            ForegroundView state = (ForegroundView) ViewLookup.findChildView(view, id);
            if (state == null) {
                break missingId;
            }
            // behaviorId is looked up between foreground6Id and foreground7Id. This order decides
            // which id gets reported when several children are missing.
            id = AppResources.ResourceIdsTable.behaviorId;
            BehaviorLayout behavior = (BehaviorLayout) ViewLookup.findChildView(view, id);
            if (behavior == null) {
                break missingId;
            }
            id = AppResources.ResourceIdsTable.foreground7Id;
            ForegroundView eighthForeground = (ForegroundView) ViewLookup.findChildView(view, id);
            if (eighthForeground == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups returned non-null. The same rootLayout fills
            // both holder and rootView.
            return new OptionsPanelBinding(rootLayout, rootLayout, header, utils, secondUtils, foreground, secondForeground, thirdUtils, thirdForeground, fourthUtils, fourthForeground, fifthUtils, fifthForeground, sixthUtils, sixthForeground, seventhUtils, state, behavior, eighthForeground);
        }
        // getResourceName turns the numeric id kept from the failed lookup into a readable
        // resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
