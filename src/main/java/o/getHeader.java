/*
 * Binds one inflated layout to typed references for its five child views: inflate builds the
 * layout from a fixed layout resource and hands the result to bind, which looks up each child by
 * id and packages them with the root. The root view must be a setTabSelected, since bind casts it,
 * and IPackageStatsObserver$Stub returns that same root as a plain View.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class getHeader implements endAnimations {
    public final setIconifiedByDefault badge;
    public final TextView caption;
    public final setIconifiedByDefault icon;
    public final ImageView image;
    private final setTabSelected rootView;
    public final TextView title;


    /**
     * Private; instances come only from bind, which reaches this constructor only after every
     * child lookup returned non-null.
     */
    private getHeader(setTabSelected rootView, ImageView image, TextView title, setIconifiedByDefault icon, setIconifiedByDefault badge, TextView caption) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.caption = caption;
    }

    public final setTabSelected getRootView() {
        return this.rootView;
    }

    @Override
    public final View IPackageStatsObserver$Stub() {
        return getRootView();
    }

    public static getHeader inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than viewGroup,
        // which is what bind must receive; attaching is done separately below.
        View inflate = layoutInflater.inflate(addAllowedCountryCode.onGetStatsCompleted.bccc00630063c, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView fails.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static getHeader bind(View view) {
        // i always holds the id of the view looked up last, so a missing one can be reported
        int i = addAllowedCountryCode.Stub.PackageStats;
        ImageView image = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (image != null) {
            i = addAllowedCountryCode.Stub.bcc00630063c0063;
            TextView title = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (title != null) {
                i = addAllowedCountryCode.Stub.createFromParcel;
                setIconifiedByDefault icon = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                if (icon != null) {
                    i = addAllowedCountryCode.Stub.newArray;
                    setIconifiedByDefault badge = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                    if (badge != null) {
                        i = addAllowedCountryCode.Stub.MediaBrowserCompat$ItemReceiver;
                        TextView caption = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                        if (caption != null) {
                            return new getHeader((setTabSelected) view, image, title, icon, badge, caption);
                        }
                    }
                }
            }
        }
        // The lookups run in the order image, title, icon, badge, caption and stop at the first
        // null, so only that one view is named; getResourceName turns its id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
