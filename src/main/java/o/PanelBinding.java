/*
 * Holds typed references to the child views of one panel layout and returns its root through
 * RootViewProvider. bind is the only way to build an instance because the constructor is private.
 * It looks up ten children by resource ID in a fixed order, and the first one missing ends binding
 * with a NullPointerException that names its resource. The view passed to bind is cast to
 * RootLayout and kept as the root, which getView returns through getPresenter. The static counters
 * are shared by getView, getPresenter and bind, and each call advances them.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

public final class PanelBinding implements RootViewProvider {
    // Counters stepped on every call; their parity picks the branch taken.
    private static int sCurrentIndex;
    private static int sNextIndex = 1;
    /**
     * The view passed to bind, cast to RootLayout; getView hands it out as the panel's root.
     */
    private final RootLayout presenter;
    public final Button firstButton;
    public final Button secondaryButton;
    public final ContentLayout type;
    public final Space space;
    public final TextView textView;
    /**
     * Found under the read ID; secondBehavior below is a separate view found under the
     * createFromParcel ID.
     */
    public final SwipeDismissBehavior behavior;
    public final SwipeDismissBehavior secondBehavior;
    public final ElevatedLayout elevation;
    public final Button thirdButton;
    public final TextView secondTextView;

    /**
     * Satisfies RootViewProvider by returning the root that getPresenter reads from the presenter
     * field.
     */
    @Override
    public final View getView() {
        int i = sNextIndex + 35;
        sCurrentIndex = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            return getPresenter();
        }
        getPresenter();
        throw null;
    }

    /**
     * Private, so every instance comes from bind. The arguments arrive in the same order as the
     * fields and have each passed a null check there.
     */
    private PanelBinding(RootLayout rootLayout, Button button, Button button2, ContentLayout contentLayout, Space space, TextView textView, SwipeDismissBehavior swipeDismissBehavior, SwipeDismissBehavior swipeDismissBehavior2, ElevatedLayout elevatedLayout, Button button3, TextView textView2) {
        this.presenter = rootLayout;
        this.firstButton = button;
        this.secondaryButton = button2;
        this.type = contentLayout;
        this.space = space;
        this.textView = textView;
        this.behavior = swipeDismissBehavior;
        this.secondBehavior = swipeDismissBehavior2;
        this.elevation = elevatedLayout;
        this.thirdButton = button3;
        this.secondTextView = textView2;
    }

    /**
     * Returns the RootLayout stored at construction. It also recomputes sNextIndex from
     * sCurrentIndex as a side effect.
     */
    public final RootLayout getPresenter() {
        int i = sCurrentIndex;
        int i2 = i + 113;
        sNextIndex = i2 % 128;
        int i3 = i2 % 2;
        RootLayout rootLayout = this.presenter;
        if (i3 == 0) {
            // always throws on this path
            int i6 = 38 / 0;
        }
        int i4 = i + 55;
        sNextIndex = i4 % 128;
        int i5 = i4 % 2;
        return rootLayout;
    }

    /**
     * Precondition: view must be the panel's RootLayout root. The final cast throws
     * ClassCastException for any other view type. Each required child is fetched in turn, and
     * binding stops at the first one that is absent, so only that one ID is reported even if
     * several are missing.
     */
    public static PanelBinding bind(View view) {
        int i = ResourceIdGroups.onGetStatsCompleted.IPackageStatsObserver$Stub;
        Button button = (Button) ViewLookup.findChildById(view, i);
        if (button == null) {
            // getResourceName turns the numeric ID into its resource name so the message says
            // which view is missing. It throws Resources.NotFoundException if the ID has no name.
            String resourceName = view.getResources().getResourceName(i);
            StringBuilder sb = new StringBuilder("Missing required view with ID: ");
            sb.append(resourceName);
            throw new NullPointerException(sb.toString());
        }
        int i2 = sNextIndex + 23;
        sCurrentIndex = i2 % 128;
        Button button2;
        if (i2 % 2 == 0) {
            i = ResourceIdGroups.onGetStatsCompleted.onGetStatsCompleted;
            button2 = (Button) ViewLookup.findChildById(view, i);
            if (button2 == null) {
                String resourceName2 = view.getResources().getResourceName(i);
                StringBuilder sb2 = new StringBuilder("Missing required view with ID: ");
                sb2.append(resourceName2);
                throw new NullPointerException(sb2.toString());
            }
        } else {
            i = ResourceIdGroups.onGetStatsCompleted.onGetStatsCompleted;
            button2 = (Button) ViewLookup.findChildById(view, i);
            throw null;
        }
        // The ContentLayout is stored in the field named type.
        i = ResourceIdGroups.onGetStatsCompleted.onTransact;
        ContentLayout contentLayout = (ContentLayout) ViewLookup.findChildById(view, i);
        if (contentLayout == null) {
            String resourceName4 = view.getResources().getResourceName(i);
            StringBuilder sb4 = new StringBuilder("Missing required view with ID: ");
            sb4.append(resourceName4);
            throw new NullPointerException(sb4.toString());
        }
        // The Space is required like every other child, so a layout without it cannot be bound.
        i = ResourceIdGroups.onGetStatsCompleted.describeContents;
        Space space = (Space) ViewLookup.findChildById(view, i);
        if (space == null) {
            String resourceName5 = view.getResources().getResourceName(i);
            StringBuilder sb5 = new StringBuilder("Missing required view with ID: ");
            sb5.append(resourceName5);
            throw new NullPointerException(sb5.toString());
        }
        int i3 = sCurrentIndex + 15;
        sNextIndex = i3 % 128;
        int i4 = i3 % 2;
        i = ResourceIdGroups.onGetStatsCompleted.bc0063cc00630063;
        TextView textView = (TextView) ViewLookup.findChildById(view, i);
        if (textView == null) {
            String resourceName6 = view.getResources().getResourceName(i);
            StringBuilder sb6 = new StringBuilder("Missing required view with ID: ");
            sb6.append(resourceName6);
            throw new NullPointerException(sb6.toString());
        }
        int i5 = sCurrentIndex + 65;
        sNextIndex = i5 % 128;
        int i6 = i5 % 2;
        SwipeDismissBehavior swipeDismissBehavior;
        if (i6 == 0) {
            i = ResourceIdGroups.onGetStatsCompleted.read;
            swipeDismissBehavior = (SwipeDismissBehavior) ViewLookup.findChildById(view, i);
            // always throws on this path
            int i12 = 71 / 0;
            if (swipeDismissBehavior == null) {
                String resourceName7 = view.getResources().getResourceName(i);
                StringBuilder sb7 = new StringBuilder("Missing required view with ID: ");
                sb7.append(resourceName7);
                throw new NullPointerException(sb7.toString());
            }
        } else {
            i = ResourceIdGroups.onGetStatsCompleted.read;
            swipeDismissBehavior = (SwipeDismissBehavior) ViewLookup.findChildById(view, i);
            if (swipeDismissBehavior == null) {
                String resourceName8 = view.getResources().getResourceName(i);
                StringBuilder sb8 = new StringBuilder("Missing required view with ID: ");
                sb8.append(resourceName8);
                throw new NullPointerException(sb8.toString());
            }
        }
        // The second SwipeDismissBehavior must also be present; it becomes secondBehavior.
        i = ResourceIdGroups.onGetStatsCompleted.createFromParcel;
        SwipeDismissBehavior swipeDismissBehavior4 = (SwipeDismissBehavior) ViewLookup.findChildById(view, i);
        if (swipeDismissBehavior4 == null) {
            String resourceName9 = view.getResources().getResourceName(i);
            StringBuilder sb9 = new StringBuilder("Missing required view with ID: ");
            sb9.append(resourceName9);
            throw new NullPointerException(sb9.toString());
        }
        int i7 = sNextIndex + 5;
        sCurrentIndex = i7 % 128;
        int i8 = i7 % 2;
        i = ResourceIdGroups.onGetStatsCompleted.IconCompatParcelizer;
        // The lookup happens before the counter check, but the null check for this view follows
        // it.
        ElevatedLayout elevatedLayout = (ElevatedLayout) ViewLookup.findChildById(view, i);
        if (i8 != 0) {
            throw null;
        }
        if (elevatedLayout == null) {
            String resourceName10 = view.getResources().getResourceName(i);
            StringBuilder sb10 = new StringBuilder("Missing required view with ID: ");
            sb10.append(resourceName10);
            throw new NullPointerException(sb10.toString());
        }
        int i9 = sCurrentIndex + 33;
        sNextIndex = i9 % 128;
        int i10 = i9 % 2;
        // The third button comes from the onMenuItemSelected ID and is kept as thirdButton.
        i = ResourceIdGroups.onGetStatsCompleted.onMenuItemSelected;
        Button button4 = (Button) ViewLookup.findChildById(view, i);
        if (button4 == null) {
            String resourceName11 = view.getResources().getResourceName(i);
            StringBuilder sb11 = new StringBuilder("Missing required view with ID: ");
            sb11.append(resourceName11);
            throw new NullPointerException(sb11.toString());
        }
        int i11 = sCurrentIndex + 21;
        sNextIndex = i11 % 128;
        if (i11 % 2 != 0) {
            i = ResourceIdGroups.onGetStatsCompleted.peekAvailableContext;
            TextView textView2 = (TextView) ViewLookup.findChildById(view, i);
            if (textView2 != null) {
                // The root itself is passed first, cast to RootLayout. The children follow in
                // constructor order, so reordering either list would store views in the wrong
                // fields.
                return new PanelBinding((RootLayout) view, button, button2, contentLayout, space, textView, swipeDismissBehavior, swipeDismissBehavior4, elevatedLayout, button4, textView2);
            }
            String resourceName12 = view.getResources().getResourceName(i);
            StringBuilder sb12 = new StringBuilder("Missing required view with ID: ");
            sb12.append(resourceName12);
            throw new NullPointerException(sb12.toString());
        }
        i = ResourceIdGroups.onGetStatsCompleted.peekAvailableContext;
        TextView textView3 = (TextView) ViewLookup.findChildById(view, i);
        throw null;
    }
}
