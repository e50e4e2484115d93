/*
 * Holds direct references to the child views of an email preferences screen rooted in a
 * CoordinatorLayout, so callers reach each widget through a field instead of a lookup. The static
 * bind method searches under a given root for each required view by resource ID, in a fixed order.
 * It calls the private constructor only when all 33 lookups return a view, and otherwise throws a
 * NullPointerException naming the ID that came back empty. getRoot, required by HasRootView,
 * returns the same layout as getRootLayout. The two static int fields are shared by every instance
 * and are rewritten during calls to all three methods.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

public final class EmailPreferencesBinding implements HasRootView {
    /**
     * Shared by every instance and by the static bind. Each update adds a constant to one of these
     * two fields and stores the sum modulo 128 in the other, so once written both stay within 0 to
     * 127. Having no initialiser, this one starts at 0.
     */
    private static int counter;
    /**
     * Starts at 1, so the first sum that reads index rather than counter begins one higher.
     */
    private static int index = 1;
    /**
     * The layout that bind was given, cast to CoordinatorLayout. It is also stored as container,
     * and both getRoot and getRootLayout hand it back.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    /**
     * Each public field below is assigned once by the constructor from a view that bind found
     * under root by the resource ID of the same name. Because bind throws before constructing when
     * any lookup fails, no field of a built instance is null.
     */
    public final TextView titleText;
    public final AppBarLayout appBar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView headerText;
    public final Button saveButton;
    public final Button cancelButton;
    /**
     * bind casts the found views to ToggleView, PreferenceItemView and DataView. The layout must
     * therefore declare those IDs with those classes or their subclasses, or the cast throws
     * ClassCastException.
     */
    public final ToggleView toggleSwitch;
    public final Button confirmButton;
    public final Button resetButton;
    public final TextView descriptionText;
    public final Button optInButton;
    public final Button optOutButton;
    public final TextView footerText;
    public final Button continueButton;
    public final ToggleView reminderSwitch;
    public final Button nextButton;
    public final Button backButton;
    public final Button skipButton;
    public final Button retryButton;
    /**
     * Typed as plain View, so bind stores whatever view carries the divider ID without any cast or
     * type requirement.
     */
    public final View divider;
    public final TextView subtitleText;
    public final Button helpButton;
    public final ToggleView masterSwitch;
    public final Button editButton;
    public final Button doneButton;
    public final TextView errorText;
    public final PreferenceItemView searchView;
    public final PreferenceItemView clearView;
    /**
     * Always the same object as root, because bind passes its single cast root reference for both
     * constructor arguments.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    public final TextView hintText;
    /**
     * This is the AppCompat Toolbar class, not the framework android.widget.Toolbar, so the layout
     * must use the AppCompat widget for this ID.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final DataView dataView;
    public final TextView statusText;

    /**
     * Satisfies HasRootView by fetching the layout through getRootLayout and returning it typed as
     * a plain View, so callers that know only the interface can still get the screen's root.
     */
    @Override
    public final View getRoot() {
            // With counter still at its initial 0, i is 83, index becomes 83, and since 83 is odd
            // the first branch below is taken.
            int i = counter + 83;
            index = i % 128;
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
            // The character comparison is a parity test: it yields 26, which differs from 'O',
            // exactly when i is odd.
            if ((i % 2 == 0 ? 'O' : 26) != 'O') {
                coordinatorLayout = getRootLayout();
            } else {
                coordinatorLayout = getRootLayout();
                try {
                    int i2 = 9 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return coordinatorLayout;
    }

    /**
     * Only bind calls this constructor, and it passes the arguments in the same order as the
     * fields are declared. No argument is checked, because bind has already rejected every null
     * lookup before reaching here. Adding a view means updating the field list, this parameter
     * list and the call in bind together, in matching order.
     */
    private EmailPreferencesBinding(androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, TextView textView, AppBarLayout appBarLayout, Button button, Button button2, TextView textView2, Button button3, Button button4, ToggleView toggleView, Button button5, Button button6, TextView textView3, Button button7, Button button8, TextView textView4, Button button9, ToggleView toggleView2, Button button10, Button button11, Button button12, Button button13, View view, TextView textView5, Button button14, ToggleView toggleView3, Button button15, Button button16, TextView textView6, PreferenceItemView itemView, PreferenceItemView itemView2, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout2, TextView textView7, androidx.appcompat.widget.Toolbar toolbar, DataView dataView, TextView textView8) {
        this.root = coordinatorLayout;
        this.titleText = textView;
        this.appBar = appBarLayout;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.headerText = textView2;
        this.saveButton = button3;
        this.cancelButton = button4;
        this.toggleSwitch = toggleView;
        this.confirmButton = button5;
        this.resetButton = button6;
        this.descriptionText = textView3;
        this.optInButton = button7;
        this.optOutButton = button8;
        this.footerText = textView4;
        this.continueButton = button9;
        this.reminderSwitch = toggleView2;
        this.nextButton = button10;
        this.backButton = button11;
        this.skipButton = button12;
        this.retryButton = button13;
        this.divider = view;
        this.subtitleText = textView5;
        this.helpButton = button14;
        this.masterSwitch = toggleView3;
        this.editButton = button15;
        this.doneButton = button16;
        this.errorText = textView6;
        this.searchView = itemView;
        this.clearView = itemView2;
        this.container = coordinatorLayout2;
        this.hintText = textView7;
        this.toolbar = toolbar;
        this.dataView = dataView;
        this.statusText = textView8;
    }

    /**
     * Returns the root field typed as CoordinatorLayout. getRoot builds on this method, so both
     * accessors return the same object.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout getRootLayout() {
            // With counter at 0, i is 27, so index becomes 27. Because 27 is odd, the first branch
            // assigns root.
            int i = counter + 27;
            index = i % 128;
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
            // The negated test holds for odd i, which is the branch that simply reads the field.
            if (!(i % 2 == 0)) {
                coordinatorLayout = this.root;
            } else {
                coordinatorLayout = this.root;
                try {
                    int i2 = 25 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return coordinatorLayout;
    }

    // Looks up every child view; a missing one ends in the exception below.
    public static EmailPreferencesBinding bind(View view) {
            // Starting from counter 0 and index 1, i is 91, so index becomes 91 before the first
            // lookup.
            int i = counter + 91;
            index = i % 128;
            // id is declared outside the lookups and reassigned before each one. Whichever lookup
            // returns null, the throw at the end of the method can therefore name the last ID that
            // was tried.
            int id = R.id.titleText;
            // A null result from ViewFinder.findView skips every later lookup. The cast to
            // TextView is applied before the null check, and casting null is allowed in Java.
            TextView textView = (TextView) ViewFinder.findView(view, id);
        if (i % 2 == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // Each successful check nests the next lookup, so the lookups stop at the first null.
        // Control then falls out of the whole nest to the throw at the bottom, and no partially
        // filled binding is ever built.
        if (textView != null) {
            id = R.id.appBar;
            // The casts assume the layout declares each ID with the stated view type. A mismatch
            // throws ClassCastException here instead of the missing-view exception at the end.
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(view, id);
            if (appBarLayout != null) {
                id = R.id.primaryButton;
                Button button = (Button) ViewFinder.findView(view, id);
                if (button != null) {
                    id = R.id.secondaryButton;
                    Button button2 = (Button) ViewFinder.findView(view, id);
                    if (button2 != null) {
                            // Continuing the trace from counter 0, i2 is 7, so index becomes 7
                            // before headerText is searched for.
                            int i2 = counter + 7;
                            index = i2 % 128;
                            id = R.id.headerText;
                            TextView textView2 = (TextView) ViewFinder.findView(view, id);
                        if (i2 % 2 == 0) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        if (textView2 != null) {
                            id = R.id.saveButton;
                            Button button3 = (Button) ViewFinder.findView(view, id);
                            if (button3 != null) {
                                id = R.id.cancelButton;
                                Button button4 = (Button) ViewFinder.findView(view, id);
                                if (button4 != null) {
                                        // Still reading counter, which is 0 in the trace, so i3 is
                                        // 99 and index becomes 99.
                                        int i3 = counter + 99;
                                        index = i3 % 128;
                                        id = R.id.toggleSwitch;
                                        ToggleView toggleView = (ToggleView) ViewFinder.findView(view, id);
                                    if (i3 % 2 == 0) {
                                        try {
                                            int i4 = 61 / 0;
                                        } catch (Throwable th2) {
                                            throw th2;
                                        }
                                    }
                                    if (toggleView != null) {
                                        id = R.id.confirmButton;
                                        Button button5 = (Button) ViewFinder.findView(view, id);
                                        if (button5 != null) {
                                                // Here the roles swap: index is read and counter is
                                                // written, so later sums that read counter in this
                                                // method see the new value. With index at 99, i5 is
                                                // 128 and counter becomes 128 mod 128, which is 0.
                                                int i5 = index + 29;
                                                counter = i5 % 128;
                                                id = R.id.resetButton;
                                                Button button6 = (Button) ViewFinder.findView(view, id);
                                            if (i5 % 2 != 0) {
                                                try {
                                                    int i6 = 79 / 0;
                                                } catch (Throwable th3) {
                                                    throw th3;
                                                }
                                            }
                                            if (button6 != null) {
                                                id = R.id.descriptionText;
                                                TextView textView3 = (TextView) ViewFinder.findView(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.optInButton;
                                                    Button button7 = (Button) ViewFinder.findView(view, id);
                                                    if (button7 != null) {
                                                        id = R.id.optOutButton;
                                                        Button button8 = (Button) ViewFinder.findView(view, id);
                                                        if (button8 != null) {
                                                            id = R.id.footerText;
                                                            TextView textView4 = (TextView) ViewFinder.findView(view, id);
                                                            // The character comparison is only a null test. It
                                                            // yields '\'' when textView4 was found and ','
                                                            // otherwise, so the branch continues only for a
                                                            // non-null footer.
                                                            if ((textView4 != null ? '\'' : ',') != ',') {
                                                                id = R.id.continueButton;
                                                                Button button9 = (Button) ViewFinder.findView(view, id);
                                                                if (button9 != null) {
                                                                    id = R.id.reminderSwitch;
                                                                    ToggleView toggleView2 = (ToggleView) ViewFinder.findView(view, id);
                                                                    if (toggleView2 != null) {
                                                                        id = R.id.nextButton;
                                                                        Button button10 = (Button) ViewFinder.findView(view, id);
                                                                        if (button10 != null) {
                                                                                // index is still 99 in the trace, so i7 is 208 and
                                                                                // counter becomes 208 mod 128, which is 80.
                                                                                int i7 = index + 109;
                                                                                counter = i7 % 128;
                                                                                id = R.id.backButton;
                                                                                Button button11 = (Button) ViewFinder.findView(view, id);
                                                                            if (i7 % 2 != 0) {
                                                                                try {
                                                                                    int length2 = ((Object[]) null).length;
                                                                                } catch (Throwable th4) {
                                                                                    throw th4;
                                                                                }
                                                                            }
                                                                            if (button11 != null) {
                                                                                id = R.id.skipButton;
                                                                                Button button12 = (Button) ViewFinder.findView(view, id);
                                                                                if (button12 != null) {
                                                                                    id = R.id.retryButton;
                                                                                    Button button13 = (Button) ViewFinder.findView(view, id);
                                                                                    if (button13 != null) {
                                                                                        id = R.id.divider;
                                                                                        // There is no cast because the divider field is a
                                                                                        // plain View, so any view type with this ID is
                                                                                        // accepted.
                                                                                        View findView = ViewFinder.findView(view, id);
                                                                                        if (findView != null) {
                                                                                            id = R.id.subtitleText;
                                                                                            TextView textView5 = (TextView) ViewFinder.findView(view, id);
                                                                                            if (textView5 != null) {
                                                                                                id = R.id.helpButton;
                                                                                                Button button14 = (Button) ViewFinder.findView(view, id);
                                                                                                if (button14 != null) {
                                                                                                    id = R.id.masterSwitch;
                                                                                                    ToggleView toggleView3 = (ToggleView) ViewFinder.findView(view, id);
                                                                                                    if (toggleView3 != null) {
                                                                                                        id = R.id.editButton;
                                                                                                        Button button15 = (Button) ViewFinder.findView(view, id);
                                                                                                        if (button15 != null) {
                                                                                                                // With index still 99, i8 is 210 and counter becomes
                                                                                                                // 82.
                                                                                                                int i8 = index + 111;
                                                                                                                counter = i8 % 128;
                                                                                                                id = R.id.doneButton;
                                                                                                                Button button16 = (Button) ViewFinder.findView(view, id);
                                                                                                            if (i8 % 2 != 0) {
                                                                                                                try {
                                                                                                                    int i9 = 66 / 0;
                                                                                                                } catch (Throwable th5) {
                                                                                                                    throw th5;
                                                                                                                }
                                                                                                            }
                                                                                                            if (button16 != null) {
                                                                                                                id = R.id.errorText;
                                                                                                                TextView textView6 = (TextView) ViewFinder.findView(view, id);
                                                                                                                if (textView6 != null) {
                                                                                                                        // Back to reading counter: 82 + 111 is 193, so index
                                                                                                                        // becomes 65 before searchView is searched for.
                                                                                                                        int i10 = counter + 111;
                                                                                                                        index = i10 % 128;
                                                                                                                        id = R.id.searchView;
                                                                                                                        PreferenceItemView itemView = (PreferenceItemView) ViewFinder.findView(view, id);
                                                                                                                    if (i10 % 2 == 0) {
                                                                                                                        try {
                                                                                                                            ((Object) null).hashCode();
                                                                                                                        } catch (Throwable th6) {
                                                                                                                            throw th6;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    if (itemView != null) {
                                                                                                                        id = R.id.clearView;
                                                                                                                        PreferenceItemView itemView2 = (PreferenceItemView) ViewFinder.findView(view, id);
                                                                                                                        if (itemView2 != null) {
                                                                                                                            // The root itself is cast rather than looked up, so
                                                                                                                            // bind requires the passed view to be a
                                                                                                                            // CoordinatorLayout. This runs only after clearView
                                                                                                                            // was found, so a root of another type fails with
                                                                                                                            // ClassCastException at this point. The one
                                                                                                                            // reference becomes both root and container.
                                                                                                                            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) view;
                                                                                                                            id = R.id.hintText;
                                                                                                                            TextView textView7 = (TextView) ViewFinder.findView(view, id);
                                                                                                                            if (textView7 != null) {
                                                                                                                                id = R.id.toolbar;
                                                                                                                                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewFinder.findView(view, id);
                                                                                                                                // Another null test written as a character
                                                                                                                                // comparison: 'B' is nonzero exactly when the
                                                                                                                                // toolbar was found.
                                                                                                                                if ((toolbar != null ? 'B' : 0) != 0) {
                                                                                                                                    id = R.id.dataView;
                                                                                                                                    DataView dataView = (DataView) ViewFinder.findView(view, id);
                                                                                                                                    if (dataView != null) {
                                                                                                                                            // counter is 82 in the trace, so i11 is 177 and
                                                                                                                                            // index becomes 49. Like the earlier updates, this
                                                                                                                                            // runs each time control reaches it, before the
                                                                                                                                            // lookup that follows.
                                                                                                                                            int i11 = counter + 95;
                                                                                                                                            index = i11 % 128;
                                                                                                                                            int i12 = i11 % 2;
                                                                                                                                            id = R.id.statusText;
                                                                                                                                            TextView textView8 = (TextView) ViewFinder.findView(view, id);
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            // All 33 lookups succeeded. The arguments must line
                                                                                                                                            // up with the constructor's parameter order, and
                                                                                                                                            // coordinatorLayout appears twice, first as root and
                                                                                                                                            // later as container.
                                                                                                                                            return new EmailPreferencesBinding(coordinatorLayout, textView, appBarLayout, button, button2, textView2, button3, button4, toggleView, button5, button6, textView3, button7, button8, textView4, button9, toggleView2, button10, button11, button12, button13, findView, textView5, button14, toggleView3, button15, button16, textView6, itemView, itemView2, coordinatorLayout, textView7, toolbar, dataView, textView8);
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
                }
            }
        }
        // Reached when any lookup returned null. id still holds that view's ID, and
        // Resources.getResourceName turns it into its resource name for the message. That call can
        // itself throw Resources.NotFoundException if the ID has no resource entry.
        try {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } catch (Exception e) {
            throw e;
        }
    }
}
