/*
 * Binds a coordinator-rooted view hierarchy to typed fields. bind looks up each required child by
 * id under the given root, casts it to its widget type, and builds an instance whose public final
 * fields give direct access to those views. getRoot returns the root coordinator through
 * getCoordinatorRoot. Every method except the constructor rewrites two static counters shared by
 * all instances, so their values depend on the order of calls.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class SignInClientImpl implements RootViewProvider {
    /**
     * Each update sets one counter from the other plus a fixed offset, taken mod 128, which keeps
     * it in 0..127; for example, stateSlot 0 plus 119 gives stateFlag 119.
     */
    private static int stateSlot = 0;
    private static int stateFlag = 1;
    public final AppBarLayout appBar;
    public final FrameLayout bottomFrame;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout coordinator;
    /**
     * Kept apart from the public coordinator field, but bind passes the same root object for both.
     */
    private final CoordinatorLayout coordinatorRoot;
    public final AnimationRunner animations;
    public final Toolbar toolbar;
    public final SafeParcelableSerializer serializer;
    public final TextView title;
    public final NumberUtils utils;

    @Override
    public View getRoot() {
        int counter = stateSlot + 119;
        stateFlag = counter % 128;
        CoordinatorLayout root = getCoordinatorRoot();
        int next = stateSlot + 121;
        stateFlag = next % 128;
        // The state counters pick a guard branch that throws when taken.
        if (next % 2 == 0) {
            int trap = 34 / 0;
            return root;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private SignInClientImpl(CoordinatorLayout coordinatorRoot, AppBarLayout appBar, FrameLayout contentFrame, CoordinatorLayout coordinator, AnimationRunner animations, NumberUtils utils, Toolbar toolbar, SafeParcelableSerializer serializer, FrameLayout bottomFrame, TextView title) {
        this.coordinatorRoot = coordinatorRoot;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.animations = animations;
        this.utils = utils;
        this.toolbar = toolbar;
        this.serializer = serializer;
        this.bottomFrame = bottomFrame;
        this.title = title;
    }

    /**
     * Returns the root saved at binding time, which is the same view that was passed to bind.
     */
    public CoordinatorLayout getCoordinatorRoot() {
        int counter = stateFlag + 29;
        stateSlot = counter % 128;
        CoordinatorLayout root = coordinatorRoot;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return root;
    }

    /**
     * Looks up eight children in a fixed order and stops at the first one that is absent. The root
     * itself is used as the coordinator.
     */
    public static SignInClientImpl bind(View root) {
        int counter = stateFlag + 101;
        stateSlot = counter % 128;
        int id;
        // Each break leaves this block with id still holding the resource id of the failed lookup,
        // so the throw below can name the missing view.
        missing: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(root, id);
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (appBar == null) {
                break missing;
            }
            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildView(root, id);
            if (contentFrame == null) {
                break missing;
            }
            // The root is cast rather than looked up. This throws ClassCastException if the root
            // is not a CoordinatorLayout, and it is checked only after the app bar and content
            // frame were found.
            CoordinatorLayout coordinator = (CoordinatorLayout) root;
            id = R.id.animations;
            AnimationRunner animations = (AnimationRunner) ViewFinder.findChildView(root, id);
            if (animations == null) {
                break missing;
            }
            id = R.id.utils;
            NumberUtils utils = (NumberUtils) ViewFinder.findChildView(root, id);
            if (utils == null) {
                break missing;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(root, id);
            if (toolbar == null) {
                break missing;
            }
            id = R.id.serializer;
            SafeParcelableSerializer serializer = (SafeParcelableSerializer) ViewFinder.findChildView(root, id);
            if (serializer == null) {
                break missing;
            }
            int next = stateFlag + 15;
            stateSlot = next % 128;
            id = R.id.bottom_frame;
            FrameLayout bottomFrame = (FrameLayout) ViewFinder.findChildView(root, id);
            if (next % 2 != 0) {
                int trap = 88 / 0;
            }
            if (bottomFrame == null) {
                break missing;
            }
            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildView(root, id);
            if (title == null) {
                break missing;
            }
            // The root is passed twice and fills both coordinatorRoot and coordinator with one
            // object.
            SignInClientImpl binding = new SignInClientImpl(coordinator, appBar, contentFrame, coordinator, animations, utils, toolbar, serializer, bottomFrame, title);
            int last = stateFlag + 81;
            stateSlot = last % 128;
            return binding;
        }
        // For example, if the toolbar lookup returns null, id is R.id.toolbar and the message ends
        // with that id's full resource name from getResourceName.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
