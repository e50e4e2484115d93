/*
 * Binds the views of an inflated layout. inflate builds the layout from a layout resource,
 * attaches it to the parent if asked, and passes it to bind. bind looks up each required child by
 * ID and keeps them all as final fields. If any child is absent, bind throws a
 * NullPointerException that names the missing resource. The root is a LinearLayout, returned by
 * getRoot and getRootLayout and also stored as contentLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class setHoursType implements endAnimations {
    public final isBlePresent iconView;
    public final LinearLayout contentLayout;
    public final setTargetElevation elevationView;
    public final setTabSelected selected;
    public final TextView titleView;
    public final ProcessUtils utilsView;
    public final RetainForClient clientView;
    public final TextView subtitleView;
    public final onKeyDown actionView;
    /**
     * Holds the view given to bind, cast to LinearLayout; the same object is also stored in
     * contentLayout.
     */
    private final LinearLayout rootLayout;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    private setHoursType(
        LinearLayout rootLayout,
        isBlePresent iconView,
        LinearLayout layoutContent,
        setTargetElevation layoutIcon,
        setTabSelected layoutIconContainer,
        TextView layoutText,
        ProcessUtils layoutTextContainer,
        RetainForClient subtitle,
        TextView text,
        onKeyDown textContainer
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = layoutContent;
        this.elevationView = layoutIcon;
        this.selected = layoutIconContainer;
        this.titleView = layoutText;
        this.utilsView = layoutTextContainer;
        this.clientView = subtitle;
        this.subtitleView = text;
        this.actionView = textContainer;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static setHoursType inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new view itself rather than
        // the parent, so bind receives the layout root. Attaching is then done by hand, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIdGroups.Stub.hoursTypeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static setHoursType bind(View rootView) {
        // Kept outside the block so that after a break it still holds the ID of the lookup that
        // failed, for the error message.
        int id;
        // Every failed lookup breaks out of this labeled block, and the success path returns from
        // inside it, so the code after the block runs only when a view is missing.
        missingId:
        {
            id = ResourceIdGroups.onGetStatsCompleted.PackageStats;
            // Each result is cast to its expected type, so a view found under this ID with another
            // class throws ClassCastException instead of the missing-view error.
            isBlePresent iconView = (isBlePresent) endAnimation.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, before any
            // later lookups run.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ResourceIdGroups.onGetStatsCompleted.IconCompatParcelizer;
            setTargetElevation elevationView = (setTargetElevation) endAnimation.findChildViewById(rootView, id);
            if (elevationView == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onCreate;
            setTabSelected selected = (setTabSelected) endAnimation.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onCreatePanelMenu;
            TextView titleView = (TextView) endAnimation.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onNewIntent;
            ProcessUtils utilsView = (ProcessUtils) endAnimation.findChildViewById(rootView, id);
            if (utilsView == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onPictureInPictureModeChanged;
            RetainForClient clientView = (RetainForClient) endAnimation.findChildViewById(rootView, id);
            if (clientView == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onRetainCustomNonConfigurationInstance;
            TextView subtitleView = (TextView) endAnimation.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIdGroups.onGetStatsCompleted.onPreparePanel;
            onKeyDown actionView = (onKeyDown) endAnimation.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // rootLayout is passed twice, once as the root and once as contentLayout, so both
            // fields refer to one view.
            return new setHoursType(
                rootLayout,
                iconView,
                rootLayout,
                elevationView,
                selected,
                titleView,
                utilsView,
                clientView,
                subtitleView,
                actionView
            );
        }
        // Turns the numeric ID into its resource name for the message. For example, if the lookup
        // for onCreatePanelMenu fails, id still holds that value here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
