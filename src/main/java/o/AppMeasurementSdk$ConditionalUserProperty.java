/*
 * Binds a laid-out view tree into typed widget references: bind looks up seven children by
 * resource id, casts each to its expected type and, when all are found, wraps them with the root
 * view in an immutable holder. The root itself is cast to setTabSelected and is what both
 * getTabSelected and the endAnimations method IPackageStatsObserver$Stub return. Lookups run in a
 * fixed order and stop at the first absent child, which is then named by resource in a
 * NullPointerException. The static counters are shared by all instances and by bind, so a call on
 * one instance changes the values every other call sees.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class AppMeasurementSdk$ConditionalUserProperty implements endAnimations {
    /**
     * The root view passed to bind; kept private and reachable only through getTabSelected and
     * IPackageStatsObserver$Stub.
     */
    private final setTabSelected selected;
    public final TextView text1;
    public final Button button1;
    public final Button button;
    public final TextView text2;
    public final setSharedElementReturnTransition transition1;
    public final setSharedElementReturnTransition transition;
    public final TextView text3;

    // Call counters; some branches fault on purpose depending on their parity.
    private static int sSeedOffset = 1;
    private static int sIndex = 0;


    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private AppMeasurementSdk$ConditionalUserProperty(setTabSelected selected, Button button1, Button button, setSharedElementReturnTransition transition, TextView text1, setSharedElementReturnTransition transition1, TextView text2, TextView text3) {

        this.selected = selected;
        this.button1 = button1;
        this.button = button;
        this.transition = transition;
        this.text1 = text1;
        this.transition1 = transition1;
        this.text2 = text2;
        this.text3 = text3;
    }

    public setTabSelected getTabSelected() {
        sIndex = (sSeedOffset + 89) % 128;
        setTabSelected selected = this.selected;
        sIndex = (sSeedOffset + 43) % 128;
        if (sIndex % 2 != 0) {
            ((Object) null).hashCode();
        }

        return selected;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        sIndex = (sSeedOffset + 9) % 128;
        setTabSelected selected;
        if (sIndex % 2 != 0) {
            selected = this.getTabSelected();
            ((Object) null).hashCode();
        } else {
            selected = this.getTabSelected();
        }

        sIndex = (sSeedOffset + 83) % 128;
        if (sIndex % 2 != 0) {
            ((Object) null).hashCode();
        }

        return selected;
    }

    /**
     * Throws ClassCastException rather than the NullPointerException below if a found child, or
     * the root, is not of the type it is cast to.
     */
    public static AppMeasurementSdk$ConditionalUserProperty bind(View view) {
        sIndex = (sSeedOffset + 111) % 128;
        // id is reassigned before every lookup so that, on any break, it still holds the id whose
        // lookup just returned null.
        int id = ResourceIdTable.ResourceIdsTable.removeOnNewIntentListener;
        // Each null check leaves this block early, skipping construction and falling through to
        // the throw.
        missing:
        {
            Button button1 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button1 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.startActivityForResult;
            Button button = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.onStop;
            setSharedElementReturnTransition transition = (setSharedElementReturnTransition) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (transition == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.onSupportActionModeFinished;
            TextView text1 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text1 == null) {
                break missing;
            }
            sIndex = (sSeedOffset + 43) % 128;
            id = ResourceIdTable.ResourceIdsTable.onWindowStartingSupportActionMode;
            setSharedElementReturnTransition transition1 = (setSharedElementReturnTransition) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sIndex % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (transition1 == null) {
                break missing;
            }
            sSeedOffset = (sIndex + 13) % 128;
            id = ResourceIdTable.ResourceIdsTable.onTitleChanged;
            TextView text2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text2 == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.getExternalFilesDirs;
            TextView text3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (text3 == null) {
                break missing;
            }
            // Reached only when all seven lookups returned non-null; the root is cast here, after
            // the lookups.
            return new AppMeasurementSdk$ConditionalUserProperty((setTabSelected) view, button1, button, transition, text1, transition1, text2, text3);
        }

        // getResourceName turns the numeric id into its resource name for the message, e.g. a null
        // text3 reports the name of ResourceIdsTable.getExternalFilesDirs; it throws
        // Resources.NotFoundException instead if the id has no name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
