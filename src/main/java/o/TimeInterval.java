/*
 * Binds a layout's views. The static inflate method builds the view tree, optionally attaches it
 * to a parent, then hands the root to asInterface. asInterface fetches two TextViews and two
 * ImageButtons by resource ID and wraps them, with the root, in a new instance. Any absent child
 * aborts with a NullPointerException carrying that ID's resource name, so a built instance always
 * has all four fields non-null. Each method also advances the static cursor and offset counters
 * modulo 128.
 */
package o;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public final class TimeInterval implements endAnimations {
    /**
     * Shared by all instances and rewritten on every call, so their values depend on the order of
     * calls across the whole class.
     */
    private static int offset = 1;
    private static int cursor;
    public final TextView IPackageStatsObserver;
    public final TextView IPackageStatsObserver$Stub;
    public final ImageButton asInterface;
    public final ImageButton onGetStatsCompleted_3;
    /**
     * Root of the bound layout, returned by both accessor methods.
     */
    private final setTabSelected rootView;

    @Override // o.endAnimations
    public View IPackageStatsObserver$Stub() {
        int i2 = cursor + 63;
        offset = i2 % 128;
        int i3 = i2 % 2;
        setTabSelected IPackageStatsObserver = IPackageStatsObserver();
        int i4 = cursor + 17;
        offset = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 62 / 0;
            return IPackageStatsObserver;
        }
        return IPackageStatsObserver;
    }

    /**
     * Private, so instances come only from asInterface after every view is confirmed present.
     */
    private TimeInterval(setTabSelected settabselected, TextView textView, ImageButton imageButton, TextView textView2, ImageButton imageButton2) {
        this.rootView = settabselected;
        this.IPackageStatsObserver$Stub = textView;
        this.asInterface = imageButton;
        this.IPackageStatsObserver = textView2;
        this.onGetStatsCompleted_3 = imageButton2;
    }

    public setTabSelected IPackageStatsObserver() {
        int i2 = cursor + 97;
        offset = i2 % 128;
        int i3 = i2 % 2;
        setTabSelected settabselected = this.rootView;
        int i4 = cursor + 11;
        offset = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
            return settabselected;
        }
        return settabselected;
    }

    public static TimeInterval IPackageStatsObserver(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = cursor + 35;
        offset = i2 % 128;
        int i3 = i2 % 2;
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching
        // happens below only when z is true, and with z true a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(addAllowedCountryCode.onGetStatsCompleted.PackageStats, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i4 = offset + 89;
            cursor = i4 % 128;
            int i5 = i4 % 2;
        }
        return asInterface(inflate);
    }

    /**
     * Checks children in a fixed order: the first TextView, the first ImageButton, the second
     * TextView, then the second ImageButton; the first missing one ends the method.
     */
    public static TimeInterval asInterface(View view) {
        int i;
        TextView textView;
        int i3 = cursor + 79;
        offset = i3 % 128;
        if (i3 % 2 == 0) {
            i = addAllowedCountryCode.Stub.RemoteActionCompatParcelizer;
            textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
            int i2 = 71 / 0;
            if (textView == null) {
                Resources resources = view.getResources();
                String resourceName = resources.getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            i = addAllowedCountryCode.Stub.RemoteActionCompatParcelizer;
            textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (textView == null) {
                Resources resources2 = view.getResources();
                String resourceName2 = resources2.getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
        int i4 = addAllowedCountryCode.Stub.MediaDescriptionCompat;
        ImageButton imageButton = (ImageButton) endAnimation.IPackageStatsObserver$Stub(view, i4);
        if (imageButton != null) {
            int i6 = offset + 59;
            cursor = i6 % 128;
            int i5 = addAllowedCountryCode.Stub.MediaMetadataCompat;
            TextView textView3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i5);
            if (i6 % 2 != 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
            if (textView3 != null) {
                int i7 = addAllowedCountryCode.Stub.PlaybackStateCompat$1;
                ImageButton imageButton2 = (ImageButton) endAnimation.IPackageStatsObserver$Stub(view, i7);
                if (imageButton2 != null) {
                    // All four children were found; the root view itself is cast to
                    // setTabSelected, so a root of any other type throws ClassCastException.
                    return new TimeInterval((setTabSelected) view, textView, imageButton, textView3, imageButton2);
                }
                // Reuses i5 so the shared throw below names the second ImageButton's ID. If the
                // second TextView was the one missing, i5 still holds its own ID. For example, a
                // present TextView with a missing ImageButton reports the ImageButton's resource
                // name.
                i5 = i7;
            }
            Resources resources4 = view.getResources();
            String resourceName4 = resources4.getResourceName(i5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        Resources resources5 = view.getResources();
        String resourceName5 = resources5.getResourceName(i4);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
    }
}
