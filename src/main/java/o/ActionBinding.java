/*
 * Binds the child views of a screen whose root is a CoordinatorLayout into final public fields,
 * found by id under the given view. The static bind method looks each id up in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the resource of the first id that was not found. getRoot and getRootView both hand back
 * the root CoordinatorLayout stored at construction. The two static counters are shared by every
 * instance and rewritten on each of these calls, and the parity of their sums selects between
 * branches that read the same views.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds one reference per bound view; instances come only from bind, so every field is non-null
 * once an object exists.
 */
public final class ActionBinding implements BindingRoot {
    /**
     * Static and shared by all bindings; each call to getRoot, getRootView or bind stores a sum
     * modulo 128 here, so it stays within 0 to 127.
     */
    private static int sCounter = 1;
    /**
     * Static companion of sCounter; its value plus a constant chooses branches, and bind writes
     * sCounter plus a constant modulo 128 back into it.
     */
    private static int sIndex;
    /**
     * The root returned by getRootView; bind passes the same view object here and to the public
     * coordinator field.
     */
    private final CoordinatorLayout coordinatorRoot;
    public final Button actionButton;
    public final ImageView closeIcon;
    /**
     * The same object as coordinatorRoot, exposed publicly instead of through getRootView.
     */
    public final CoordinatorLayout coordinator;
    public final TextView detailText;
    public final TextView footerText;
    public final PanelLayout icon;
    public final ImageView iconView;
    public final InsetLayout menu;
    public final ProgressBar progress;
    public final TextView primaryText;
    /**
     * Bound to the content_container id.
     */
    public final ContainerLayout serializer;
    public final PanelLayout secondaryIcon;
    public final SectionLayout secondaryTabs;
    public final TextView subtitleView;
    public final TransitionLayout transition;
    public final ImageView thumbnail;
    public final Toolbar toolbar;
    public final SectionLayout tabs;
    public final TextView captionView;
    public final TextView titleText;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is to a type variable it is erased and not checked, so a checked
        // exception passes through a method that declares none; the declared return type lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }

    /**
     * Delegates to getRootView, so the result is always the stored root CoordinatorLayout.
     */
    @Override // o.BindingRoot
    public View getRoot() {
        int branch;
        try {
            int next = sIndex + 17;
            sCounter = next % 128;
            branch = next % 2 == 0 ? 42 : 98;
        } catch (Exception e) {
            throw e;
        }
        CoordinatorLayout layout;
        // Both branches obtain the layout from getRootView.
        if (branch != 98) {
            layout = getRootView();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            layout = getRootView();
        }
        return layout;
    }

    /**
     * Private and with no null checks; bind checks every lookup first and passes the root view for
     * both coordinatorRoot and coordinator.
     */
    private ActionBinding(CoordinatorLayout coordinatorRoot, ProgressBar progress, PanelLayout icon, SectionLayout tabs, TextView primaryText, TextView subtitleView, Button actionButton, ContainerLayout serializer, CoordinatorLayout coordinator, TransitionLayout transition, SectionLayout secondaryTabs, Toolbar toolbar, TextView titleText, ImageView iconView, ImageView closeIcon, TextView detailText, TextView footerText, ImageView thumbnail, InsetLayout menu, TextView captionView, PanelLayout secondaryIcon) {
        this.coordinatorRoot = coordinatorRoot;
        this.progress = progress;
        this.icon = icon;
        this.tabs = tabs;
        this.primaryText = primaryText;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.serializer = serializer;
        this.coordinator = coordinator;
        this.transition = transition;
        this.secondaryTabs = secondaryTabs;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.detailText = detailText;
        this.footerText = footerText;
        this.thumbnail = thumbnail;
        this.menu = menu;
        this.captionView = captionView;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * Returns the root given at construction; along the way it writes sCounter twice from sIndex
     * plus a constant modulo 128.
     */
    public CoordinatorLayout getRootView() {
        int next = sIndex + 71;
        sCounter = next % 128;
        CoordinatorLayout coordinatorRoot;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            coordinatorRoot = this.coordinatorRoot;
            try {
                int unused = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            coordinatorRoot = this.coordinatorRoot;
        }
        int branch;
        try {
            int next2 = sIndex + 113;
            sCounter = next2 % 128;
            branch = next2 % 2 == 0 ? 9 : 66;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 9) {
            return coordinatorRoot;
        }
        try {
            int unused = 75 / 0;
            return coordinatorRoot;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Looks up every child view by id and throws naming the first one that is missing
    public static ActionBinding bind(View view) {
        // The outer try sends any Throwable, including the missing-view NullPointerException,
        // through rethrow, so the method needs no throws clause.
        try {
            int next = sIndex + 89;
            sCounter = next % 128;
            int parity = next % 2;
            int id;
            ProgressBar progressBar;
            Exception error;
            try {
                id = ScreenR.id.progress_bar;
                progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
            } catch (Exception e) {
                error = e;
                throw error;
            }
            // Every failed null check either falls out of the nested ifs or leaves through break
            // missing; both paths reach the throw after this block with id still set to the view
            // that was missing.
            missing: {
                if (progressBar != null) {
                    id = ScreenR.id.icon;
                    PanelLayout icon = (PanelLayout) ViewFinder.findChildViewById(view, id);
                    if (icon != null) {
                        id = ScreenR.id.tabs;
                        SectionLayout tabs = (SectionLayout) ViewFinder.findChildViewById(view, id);
                        if (tabs != null) {
                            id = ScreenR.id.primary_text;
                            TextView primaryText = (TextView) ViewFinder.findChildViewById(view, id);
                            int one = 1;
                            if ((primaryText != null ? 1 : 0) != 0) {
                                id = ScreenR.id.subtitle;
                                TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, id);
                                // Non-null maps to 84 and null to 45, so only a found subtitle
                                // continues.
                                if ((subtitleView != null ? 84 : 45) == 84) {
                                    int next2 = sIndex + 21;
                                    sCounter = next2 % 128;
                                    int parity2 = next2 % 2;
                                    id = ScreenR.id.action_button;
                                    Button actionButton = (Button) ViewFinder.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        id = ScreenR.id.content_container;
                                        ContainerLayout serializer = (ContainerLayout) ViewFinder.findChildViewById(view, id);
                                        if (serializer != null) {
                                            // The root is not looked up; the given view itself is
                                            // cast, so a view that is not a CoordinatorLayout
                                            // raises ClassCastException, and that exception is
                                            // rethrown unchanged.
                                            CoordinatorLayout coordinator = (CoordinatorLayout) view;
                                            id = ScreenR.id.transition;
                                            TransitionLayout transition = (TransitionLayout) ViewFinder.findChildViewById(view, id);
                                            if (transition != null) {
                                                int next3 = sIndex + 63;
                                                sCounter = next3 % 128;
                                                SectionLayout secondaryTabs;
                                                // The parity of sIndex + 63 picks between two
                                                // branches that both look up secondary_tabs and stop
                                                // on null.
                                                if (next3 % 2 == 0) {
                                                    id = ScreenR.id.secondary_tabs;
                                                    secondaryTabs = (SectionLayout) ViewFinder.findChildViewById(view, id);
                                                    try {
                                                        int unused = 99 / 0;
                                                    } catch (Throwable e) {
                                                        throw e;
                                                    }
                                                    if (secondaryTabs == null) {
                                                        break missing;
                                                    }
                                                } else {
                                                    id = ScreenR.id.secondary_tabs;
                                                    secondaryTabs = (SectionLayout) ViewFinder.findChildViewById(view, id);
                                                    if (secondaryTabs == null) {
                                                        break missing;
                                                    }
                                                }
                                                id = ScreenR.id.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    id = ScreenR.id.title_text;
                                                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if ((titleText != null ? 1 : 0) != 0) {
                                                        // Unlike the other steps, this writes sIndex from
                                                        // sCounter plus 125, so later sums in this call
                                                        // start from the new value.
                                                        int next4 = sCounter + 125;
                                                        sIndex = next4 % 128;
                                                        int parity4 = next4 % 2;
                                                        id = ScreenR.id.icon_view;
                                                        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, id);
                                                        // A null iconView yields 0 and falls through to the
                                                        // error; a found one yields the value of one.
                                                        if ((iconView == null ? 0 : one) != 0) {
                                                            id = ScreenR.id.close_icon;
                                                            ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                                            if (closeIcon != null) {
                                                                try {
                                                                    id = ScreenR.id.detail_text;
                                                                } catch (Exception e) {
                                                                    error = e;
                                                                    throw error;
                                                                }
                                                                TextView detailText;
                                                                try {
                                                                    detailText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                } catch (Exception e) {
                                                                    throw e;
                                                                }
                                                                if (detailText != null) {
                                                                    // Because the lookups are nested, the views after
                                                                    // footer_text are looked up only when all earlier
                                                                    // lookups succeeded.
                                                                    id = ScreenR.id.footer_text;
                                                                    TextView footerText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (footerText != null) {
                                                                        id = ScreenR.id.thumbnail;
                                                                        ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, id);
                                                                        if (thumbnail != null) {
                                                                            int next5 = sIndex + 31;
                                                                            sCounter = next5 % 128;
                                                                            InsetLayout menu;
                                                                            // The parity of sIndex + 31 picks between two
                                                                            // branches that both look up menu.
                                                                            if (next5 % 2 == 0) {
                                                                                id = ScreenR.id.menu;
                                                                                menu = (InsetLayout) ViewFinder.findChildViewById(view, id);
                                                                                try {
                                                                                    int unused = 5 / 0;
                                                                                } catch (Throwable e) {
                                                                                    throw e;
                                                                                }
                                                                                if (menu == null) {
                                                                                    break missing;
                                                                                }
                                                                            } else {
                                                                                id = ScreenR.id.menu;
                                                                                menu = (InsetLayout) ViewFinder.findChildViewById(view, id);
                                                                                if (menu == null) {
                                                                                    break missing;
                                                                                }
                                                                            }
                                                                            id = ScreenR.id.caption;
                                                                            TextView captionView = (TextView) ViewFinder.findChildViewById(view, id);
                                                                            if (captionView != null) {
                                                                                int next6 = sCounter + 85;
                                                                                sIndex = next6 % 128;
                                                                                PanelLayout secondaryIcon;
                                                                                // An odd sIndex sum gives 10, which selects the
                                                                                // first branch; an even sum gives 78 and the else
                                                                                // branch.
                                                                                if ((next6 % 2 != 0 ? 10 : 78) != 78) {
                                                                                    id = ScreenR.id.secondary_icon;
                                                                                    secondaryIcon = (PanelLayout) ViewFinder.findChildViewById(view, id);
                                                                                    try {
                                                                                        int length = ((Object[]) null).length;
                                                                                    } catch (Throwable e) {
                                                                                        throw e;
                                                                                    }
                                                                                    if (secondaryIcon == null) {
                                                                                        break missing;
                                                                                    }
                                                                                } else {
                                                                                    id = ScreenR.id.secondary_icon;
                                                                                    secondaryIcon = (PanelLayout) ViewFinder.findChildViewById(view, id);
                                                                                    if (secondaryIcon == null) {
                                                                                        break missing;
                                                                                    }
                                                                                }
                                                                                // Reached only after all twenty lookups succeed; the
                                                                                // root view is passed twice, as coordinatorRoot and
                                                                                // as coordinator.
                                                                                return new ActionBinding(coordinator, progressBar, icon, tabs, primaryText, subtitleView, actionButton, serializer, coordinator, transition, secondaryTabs, toolbar, titleText, iconView, closeIcon, detailText, footerText, thumbnail, menu, captionView, secondaryIcon);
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
            // If, for example, the toolbar lookup returned null, id still equals
            // ScreenR.id.toolbar and the message ends with that id's full resource name; an id the
            // resources cannot resolve makes getResourceName throw Resources.NotFoundException
            // instead.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable undeclared) {
            // The rethrow call always throws, so nothing is returned from here; putting throw
            // before it satisfies the compiler.
            throw rethrow(undeclared);
        }
    }
}
