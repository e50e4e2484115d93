/*
 * Binds a view tree whose root is a setContentHeight into typed references: bind looks up eleven
 * children by resource id, among them a Google Maps MapView, casts each to its widget type and
 * stores them with the root in an immutable holder. The root is stored in both height2 and height,
 * and getHeight and IPackageStatsObserver$Stub return it. The first child that comes back null
 * ends the lookups and is named in a NullPointerException. The two static counters are shared
 * across instances and bind calls.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class AppMeasurementSdk$OnEventListener implements endAnimations {
    /**
     * Private copy of the root; the public height field refers to the same object.
     */
    private final setContentHeight height2;
    public final TextView text1;
    public final Button button2;
    public final Button button1;
    public final TextView text4;
    public final TextView text5;
    public final TextView text2;
    public final TextView text3;
    public final setContentHeight height;
    public final setIconifiedByDefault icon1;
    public final setIconifiedByDefault icon2;
    public final setIconifiedByDefault item3;
    /**
     * Holds the child at ResourceIdsTable.setSelected cast to the Maps MapView; bind throws
     * ClassCastException if that child is another type.
     */
    public final com.google.android.gms.maps.MapView mapView;

    // Call counters; some branches fault on purpose depending on their parity.
    private static int sSeed = 0;
    private static int sSeedOffset = 1;


    /**
     * Private; callers go through bind. Argument order differs from field order (height2 first,
     * height ninth), so both must change together when a view is added.
     */
    private AppMeasurementSdk$OnEventListener(setContentHeight height2, TextView text1, Button button1, Button button2, TextView text2, TextView text3, TextView text4, TextView text5, setContentHeight height, setIconifiedByDefault icon1, setIconifiedByDefault icon2, setIconifiedByDefault item3, com.google.android.gms.maps.MapView mapView) {

        this.height2 = height2;
        this.text1 = text1;
        this.button1 = button1;
        this.button2 = button2;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.height = height;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.item3 = item3;
        this.mapView = mapView;
    }

    /**
     * Returns the root stored in height2; both branches read the same field.
     */
    public setContentHeight getHeight() {
        sSeedOffset = (sSeed + 25) % 128;
        setContentHeight height;
        if (sSeedOffset % 2 != 0) {
            height = this.height2;
        } else {
            height = this.height2;
            int check = 69 / 0;
        }

        return height;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        sSeedOffset = (sSeed + 59) % 128;
        setContentHeight height = this.getHeight();
        sSeedOffset = (sSeed + 19) % 128;
        if (sSeedOffset % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return height;
    }

    /**
     * Throws ClassCastException if a found child, or the root, has a type other than the one it is
     * cast to.
     */
    public static AppMeasurementSdk$OnEventListener bind(View view) {
        sSeedOffset = (sSeed + 113) % 128;
        // id is reassigned right before each lookup so the throw below names the lookup that
        // failed.
        int id = ResourceIdTable.ResourceIdsTable.PlaybackStateCompat;
        missing:
        {
            TextView text1 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sSeedOffset % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (text1 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.ParcelableVolumeInfo$1;
            Button button1 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button1 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.PlaybackStateCompat$CustomAction;
            Button button2 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button2 == null) {
                break missing;
            }
            sSeedOffset = (sSeed + 97) % 128;
            id = ResourceIdTable.ResourceIdsTable.PlaybackStateCompat$1;
            TextView text2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sSeedOffset % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (text2 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.initViewTreeOwners;
            TextView text3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text3 == null) {
                break missing;
            }
            sSeed = (sSeedOffset + 87) % 128;
            id = ResourceIdTable.ResourceIdsTable.createFullyDrawnExecutor;
            TextView text4 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text4 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.access$001;
            TextView text5 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text5 == null) {
                break missing;
            }
            // The root is cast after seven children are found and before the remaining four
            // lookups.
            setContentHeight height = (setContentHeight) view;
            id = ResourceIdTable.ResourceIdsTable.setLogo;
            setIconifiedByDefault icon1 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (icon1 == null) {
                break missing;
            }
            sSeedOffset = (sSeed + 113) % 128;
            // setHasNonEmbeddedTabs and setWindowTitle are also the ids
            // AppMeasurementSdk$EventInterceptor uses for two of its setIconifiedByDefault
            // children.
            id = ResourceIdTable.ResourceIdsTable.setHasNonEmbeddedTabs;
            setIconifiedByDefault icon2 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (icon2 == null) {
                break missing;
            }
            sSeed = (sSeedOffset + 75) % 128;
            id = ResourceIdTable.ResourceIdsTable.setWindowTitle;
            setIconifiedByDefault item3 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sSeed % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (item3 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setSelected;
            com.google.android.gms.maps.MapView mapView = (com.google.android.gms.maps.MapView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (mapView == null) {
                break missing;
            }
            // height is passed for both height2 and height, so the two fields hold the same root
            // object.
            AppMeasurementSdk$OnEventListener listener = new AppMeasurementSdk$OnEventListener(height, text1, button1, button2, text2, text3, text4, text5, height, icon1, icon2, item3, mapView);
            sSeedOffset = (sSeed + 119) % 128;
            if (sSeedOffset % 2 == 0) {
                int check = 93 / 0;
            }

            return listener;
        }

        // For example, a missing mapView leaves id at ResourceIdsTable.setSelected and the message
        // carries that resource name; getResourceName throws Resources.NotFoundException instead
        // if the id has no name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
