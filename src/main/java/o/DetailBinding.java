/*
 * Binds a detail screen whose root is a DetailRootView by finding nine required child views by id
 * and keeping them with the root. bind tries them in a fixed order (foreground, utils, button, the
 * four items, behavior, image) and stops at the first missing one by throwing NullPointerException
 * with that view's resource name. getRootView delegates to getRoot, so both return the view that
 * was passed to bind.
 */
package o;

import android.view.View;
import android.widget.Button;

public final class DetailBinding implements BindingRoot {
    // State counters that only steer the equivalent branches below.
    private static int stateValue = 0;
    private static int stateIndex = 1;
    /**
     * bind casts the view it receives to this type, so a root of another type fails with
     * ClassCastException once every child has been found.
     */
    private final DetailRootView root;
    public final ForegroundView foreground;
    public final UtilsView utils;
    public final Button button;
    /**
     * The four items follow the constructor order item1 to item4 and come from the primary,
     * secondary, tertiary and quaternary item ids.
     */
    public final DetailItemView primaryItem;
    public final DetailItemView secondaryItem;
    public final DetailItemView tertiaryItem;
    public final DetailItemView quaternaryItem;
    public final ScrollingBehaviorView behavior;
    /**
     * image has the same type as foreground but is found under its own id, detail_image.
     */
    public final ForegroundView image;

    private DetailBinding(DetailRootView root, ForegroundView foreground,
            UtilsView utils, Button button, DetailItemView item1,
            DetailItemView item2, DetailItemView item3,
            DetailItemView item4, ScrollingBehaviorView behavior,
            ForegroundView image) {
        this.root = root;
        this.foreground = foreground;
        this.utils = utils;
        this.button = button;
        this.primaryItem = item1;
        this.secondaryItem = item2;
        this.tertiaryItem = item3;
        this.quaternaryItem = item4;
        this.behavior = behavior;
        this.image = image;
    }

    @Override
    public View getRootView() {
        int index = stateIndex + 33;
        stateValue = index % 128;
        int tmp = index % 2;
        DetailRootView binding = getRoot();
        int updated = stateValue + 19;
        stateIndex = updated % 128;
        int finalTmp = updated % 2;
        return binding;
    }

    public DetailRootView getRoot() {
        int counter = stateValue + 29;
        // stateValue stays between 0 and 127, so counter is between 29 and 156 and the remainder
        // keeps stateIndex in 0 to 127.
        int nextCounter = counter % 128;
        stateIndex = nextCounter;

        boolean isEven = counter % 2 == 0;
        DetailRootView result;
        if (isEven) {
            result = this.root;
            int junk = 72 / 0;
        } else {
            result = this.root;
        }
        return result;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null and the nested checks
     * fall through, the message uses the id of the missing view.
     */
    public static DetailBinding bind(View view) {
        int id = AppResources.ResourceIdsTable.detail_foreground;
        ForegroundView foreground = (ForegroundView) BindingViews.findChildViewById(view, id);

        if (foreground != null) {
            int nextStateValue = stateIndex + 125;
            // For a non-negative sum, & 127 equals % 128: with stateIndex 1 the sum is 126 and
            // stateValue becomes 126. Every counter update keeps its value in 0 to 127.
            stateValue = nextStateValue & 127;
            int tmp = nextStateValue % 2;

            id = AppResources.ResourceIdsTable.detail_utils;
            UtilsView utils = (UtilsView) BindingViews.findChildViewById(view, id);

            if (utils != null) {
                id = AppResources.ResourceIdsTable.detail_button;
                Button button = (Button) BindingViews.findChildViewById(view, id);

                if (button != null) {
                    id = AppResources.ResourceIdsTable.detail_primary_item;
                    DetailItemView item1 = (DetailItemView) BindingViews.findChildViewById(view, id);

                    if (item1 != null) {
                        int updated = stateIndex + 15;
                        stateValue = updated % 128;
                        DetailItemView item2;

                        // The parity of stateIndex + 15 picks a branch, for example 1 + 15 = 16 is
                        // even. Both branches look up the same five remaining ids in the same
                        // order, and only the even one updates stateValue again before the
                        // behavior lookup.
                        boolean isZero = updated % 2 == 0;
                        if (isZero) {
                            id = AppResources.ResourceIdsTable.detail_secondary_item;
                            item2 = (DetailItemView) BindingViews.findChildViewById(view, id);
                            if (!(item2 == null)) {
                                id = AppResources.ResourceIdsTable.detail_tertiary_item;
                                DetailItemView item3 = (DetailItemView) BindingViews.findChildViewById(view, id);

                                if (item3 != null) {
                                    id = AppResources.ResourceIdsTable.detail_quaternary_item;
                                    DetailItemView item4 = (DetailItemView) BindingViews.findChildViewById(view, id);

                                    if (item4 != null) {
                                        updated = stateIndex + 61;
                                        stateValue = updated % 128;
                                        int tmp2 = updated % 2;
                                        id = AppResources.ResourceIdsTable.detail_behavior;
                                        ScrollingBehaviorView behavior = (ScrollingBehaviorView) BindingViews.findChildViewById(view, id);

                                        if (behavior != null) {
                                            id = AppResources.ResourceIdsTable.detail_image;
                                            ForegroundView image = (ForegroundView) BindingViews.findChildViewById(view, id);

                                            if (image != null) {
                                                return new DetailBinding((DetailRootView) view, foreground, utils, button, item1, item2, item3, item4, behavior, image);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            id = AppResources.ResourceIdsTable.detail_secondary_item;
                            item2 = (DetailItemView) BindingViews.findChildViewById(view, id);
                            Object junk = item2;
                            Object junk2 = null;
                            junk2.hashCode();
                            if (!(item2 == null)) {
                                id = AppResources.ResourceIdsTable.detail_tertiary_item;
                                DetailItemView item3 = (DetailItemView) BindingViews.findChildViewById(view, id);
                                if (item3 != null) {
                                    id = AppResources.ResourceIdsTable.detail_quaternary_item;
                                    DetailItemView item4 = (DetailItemView) BindingViews.findChildViewById(view, id);
                                    if (item4 != null) {
                                        id = AppResources.ResourceIdsTable.detail_behavior;
                                        ScrollingBehaviorView behavior = (ScrollingBehaviorView) BindingViews.findChildViewById(view, id);
                                        if (behavior != null) {
                                            id = AppResources.ResourceIdsTable.detail_image;
                                            ForegroundView image = (ForegroundView) BindingViews.findChildViewById(view, id);
                                            if (image != null) {
                                                return new DetailBinding((DetailRootView) view, foreground, utils, button, item1, item2, item3, item4, behavior, image);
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

        // Every failed check ends here, and getResourceName converts the last id tried into a
        // readable name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }
}
