/*
 * Binds an item layout rooted in a FrameLayout to typed fields for its eleven required children;
 * two of them, header and section, are wrapped in their own bindings. inflate inflates without
 * attaching, adds the view to the parent when asked, then calls bind. bind looks each child up by
 * id in a fixed order and either builds the binding or throws, naming the first missing id.
 * getRoot returns the root through getRootLayout. Two static counters shared by all instances are
 * rewritten modulo 128 on most calls, so guard outcomes depend on the whole call history.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemBinding implements LayoutBinding {
    public final ImageView imageView;
    public final TabItemView firstTab;
    public final TabItemView secondTab;
    private final FrameLayout rootLayout;
    public final TextView titleView;
    /**
     * A nested binding built from the header child's root view, not a view itself.
     */
    public final HeaderBinding headerView;
    public final Button button;
    public final SearchFieldView searchView;
    public final TextView subtitleView;
    public final Button secondaryButton;
    /**
     * A nested binding wrapped around the section child that bind found.
     */
    public final SectionBinding tertiaryView;
    public final TextView descriptionView;

    // State counters that steer the guard branches; a guard that fires throws on purpose.
    private static int sStateIndex = 1;
    private static int sStateCounter = 0;

    public FrameLayout getRootLayout() {
        try {
            sStateIndex = (sStateCounter + 63) % 128;
            sStateCounter = (sStateIndex + 111) % 128;
            return this.rootLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public View getRoot() {
        // Trace from fresh counters (index 1, counter 0): state is 121, odd. getRootLayout then
        // sets sStateIndex to 63 and sStateCounter to (63 + 111) % 128 = 46. The second state is
        // 46 + 69 = 115, also odd, so neither guard fires.
        int state = sStateCounter + 121;
        sStateIndex = state % 128;
        FrameLayout resultLayout = this.getRootLayout();
        if (state % 2 == 0) {
            // guard branch: fails deliberately
            ((Object) null).hashCode();
        }
        state = sStateCounter + 69;
        sStateIndex = state % 128;
        if (state % 2 == 0) {
            // guard branch: fails deliberately
            int unused = 76 / 0;
        }
        return resultLayout;
    }

    /**
     * Only stores references; every presence check happens in bind before this runs.
     */
    private ItemBinding(FrameLayout rootLayout, TextView titleView, HeaderBinding headerView, Button button, SearchFieldView searchView, ImageView imageView, TabItemView firstTab, TabItemView secondTab, TextView subtitleView, Button secondaryButton, SectionBinding tertiaryView, TextView descriptionView) {
        try {
            this.rootLayout = rootLayout;
            this.titleView = titleView;
            this.headerView = headerView;
            this.button = button;
            this.searchView = searchView;
            this.imageView = imageView;
            this.firstTab = firstTab;
            this.secondTab = secondTab;
            this.subtitleView = subtitleView;
            this.secondaryButton = secondaryButton;
            this.tertiaryView = tertiaryView;
            this.descriptionView = descriptionView;
        } catch (Exception e) {
            throw e;
        }
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        sStateCounter = (sStateIndex + 15) % 128;
        // With attach false the inflater returns the item's own root rather than parent, so bind
        // always receives the inflated view. It is added to parent only when attachToRoot is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.Ids.item_layout, parent, false);
        if (attachToRoot) {
            sStateIndex = (sStateCounter + 87) % 128;
            parent.addView(root);
        }
        ItemBinding result = ItemBinding.bind(root);
        int state = sStateCounter + 39;
        sStateIndex = state % 128;
        if (state % 2 == 0) {
            // guard branch: fails deliberately
            int unused = 2 / 0;
        }
        return result;
    }

    public static ItemBinding bind(View rootView) {
        // Reassigned before each lookup, so when a lookup comes back null this still holds that
        // view's id for the error message.
        int id;
        // Each missing child breaks out of this labeled block to the throw below; only a complete
        // set of eleven children reaches the return.
        missingId: {
            id = R.ResourceIdsTable.title_text;
            TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.ResourceIdsTable.header;
            View headerRoot = ViewLookup.findChildViewById(rootView, id);
            if (headerRoot == null) {
                break missingId;
            }
            HeaderBinding headerView = HeaderBinding.bind(headerRoot);
            id = R.ResourceIdsTable.primary_button;
            Button button = (Button) ViewLookup.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.ResourceIdsTable.search_field;
            SearchFieldView searchView = (SearchFieldView) ViewLookup.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            sStateCounter = (sStateIndex + 79) % 128;
            id = R.ResourceIdsTable.image;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            int state = sStateCounter + 53;
            sStateIndex = state % 128;
            id = R.ResourceIdsTable.first_tab;
            TabItemView firstTab = (TabItemView) ViewLookup.findChildViewById(rootView, id);
            if (state % 2 == 0) {
                // guard branch: fails deliberately
                int length = ((Object[]) null).length;
            }
            if (firstTab == null) {
                break missingId;
            }
            id = R.ResourceIdsTable.second_tab;
            TabItemView secondTab = (TabItemView) ViewLookup.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.ResourceIdsTable.subtitle_text;
            TextView subtitleView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            state = sStateCounter + 125;
            sStateIndex = state % 128;
            id = R.ResourceIdsTable.secondary_button;
            Button secondaryButton = (Button) ViewLookup.findChildViewById(rootView, id);
            if (state % 2 == 0) {
                // guard branch: fails deliberately
                ((Object) null).hashCode();
            }
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.ResourceIdsTable.section;
            View sectionRoot = ViewLookup.findChildViewById(rootView, id);
            if (sectionRoot == null) {
                break missingId;
            }
            sStateIndex = (sStateCounter + 25) % 128;
            SectionBinding tertiaryView = SectionBinding.bind(sectionRoot);
            id = R.ResourceIdsTable.description_text;
            TextView descriptionView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only after all lookups succeed, so a root of another
            // type passes every check and then fails here with ClassCastException.
            ItemBinding result = new ItemBinding((FrameLayout) rootView, titleView, headerView, button, searchView, imageView, firstTab, secondTab, subtitleView, secondaryButton, tertiaryView, descriptionView);
            sStateCounter = (sStateIndex + 107) % 128;
            return result;
        }
        // getResourceName gives the full package:type/entry form. For example, if the second tab
        // is absent, the message is "Missing required view with ID: " followed by that tab id's
        // full name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
