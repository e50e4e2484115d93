package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the web screen layout. Each listed view is required, and its runtime type must match the
 * cast used in bind.
 */
public final class WebScreenBinding implements endAnimations {
    // Counters that drive the opaque branch guards below
    private static int guardCount;
    private static int guardSeed = 1;
    /**
     * Same object as contentRoot; bind passes the cast root for both.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final ImageView backIcon;
    public final TransitionView transitionView;
    public final ImageView logoView;
    public final CardSectionView headerView;
    public final TextView summaryText;
    public final BadgeView badgeView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout contentRoot;
    public final TextView titleText;
    public final ContainerView tabs;
    public final CardSectionView footerView;
    public final PanelView panel;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final WebView webView;
    public final StatusView statusView;

    /**
     * The parameter order differs from the field order, and several types repeat: two
     * CoordinatorLayouts, two ImageViews, two TextViews and two CardSectionViews. A swapped
     * argument compiles silently, so bind's call must follow this signature exactly.
     */
    private WebScreenBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, AppBarLayout appBar, ContainerView tabs, ImageView logoView, TextView titleText, Button actionButton, ImageView backIcon, PanelView panel, BadgeView badgeView, androidx.coordinatorlayout.widget.CoordinatorLayout contentRoot, TransitionView transitionView, WebView webView, CardSectionView headerView, TextView summaryText, CardSectionView footerView, StatusView statusView, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.tabs = tabs;
        this.logoView = logoView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.backIcon = backIcon;
        this.panel = panel;
        this.badgeView = badgeView;
        this.contentRoot = contentRoot;
        this.transitionView = transitionView;
        this.webView = webView;
        this.headerView = headerView;
        this.summaryText = summaryText;
        this.footerView = footerView;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    /**
     * Interface accessor for the top view; it returns getRootLayout's result.
     */
    @Override
    public View IPackageStatsObserver$Stub() {
        try {
            int i = (guardSeed + 27) % 128;
            guardCount = i;
            int i2 = i % 2;
            androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout = getRootLayout();
            int i3 = (guardSeed + 53) % 128;
            guardCount = i3;
            if (i3 % 2 != 0) {
                // Deliberate null dereference
                int length = ((Object[]) null).length;
            }
            return rootLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Public accessor for the root CoordinatorLayout passed to the constructor.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRootLayout() {
        try {
            int i = (guardCount + 27) % 128;
            guardSeed = i;
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = this.rootLayout;
            if (i % 2 == 0) {
                // Deliberate division by zero
                int i2 = 22 / 0;
            }
            return coordinatorLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Resolves the seventeen views in a fixed order and stops at the first missing one. The thrown
     * message names only that ID, so later absences surface one at a time as the layout is
     * corrected.
     */
    public static WebScreenBinding bind(View rootView) {
        String str;
        // appBarId is checked first, so an empty or unrelated root fails on this ID before any
        // other.
        int i = AppResources.Ids.appBarId;
        AppBarLayout appBar = (AppBarLayout) endAnimation.IPackageStatsObserver$Stub(rootView, i);
        if (appBar == null) {
            str = rootView.getResources().getResourceName(i);
        } else {
            int i1 = (guardSeed + 125) % 128;
            guardCount = i1;
            int i2 = AppResources.Ids.tabsId;
            ContainerView containerView = (ContainerView) endAnimation.IPackageStatsObserver$Stub(rootView, i2);
            if (i1 % 2 != 0) {
                // Deliberate null dereference
                int length = ((Object[]) null).length;
            }
            if (containerView == null) {
                str = rootView.getResources().getResourceName(i2);
            } else {
                int i19 = (guardSeed + 57) % 128;
                guardCount = i19;
                int i20 = i19 % 2;
                int i3 = AppResources.Ids.sectionLabel;
                // The ImageView exposed as logoView is the one found under sectionLabel.
                ImageView imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(rootView, i3);
                if (imageView == null) {
                    str = rootView.getResources().getResourceName(i3);
                } else {
                    int i4 = AppResources.Ids.titleId;
                    TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(rootView, i4);
                    if (textView == null) {
                        str = rootView.getResources().getResourceName(i4);
                    } else {
                        int i5 = AppResources.Ids.footerRoot;
                        // The Button exposed as actionButton is the one found under footerRoot.
                        Button button = (Button) endAnimation.IPackageStatsObserver$Stub(rootView, i5);
                        if (button == null) {
                            str = rootView.getResources().getResourceName(i5);
                        } else {
                            int i8 = AppResources.Ids.backIconId;
                            ImageView imageView2 = (ImageView) endAnimation.IPackageStatsObserver$Stub(rootView, i8);
                            if (imageView2 == null) {
                                str = rootView.getResources().getResourceName(i8);
                            } else {
                                int i9 = AppResources.Ids.panelId;
                                PanelView panelView = (PanelView) endAnimation.IPackageStatsObserver$Stub(rootView, i9);
                                if (panelView == null) {
                                    str = rootView.getResources().getResourceName(i9);
                                } else {
                                    int i10 = AppResources.Ids.badgeViewId;
                                    BadgeView badgeView = (BadgeView) endAnimation.IPackageStatsObserver$Stub(rootView, i10);
                                    if (badgeView == null) {
                                        str = rootView.getResources().getResourceName(i10);
                                    } else {
                                        // The root must itself be a CoordinatorLayout or this cast
                                        // throws ClassCastException. The cast runs only after the
                                        // seven lookups above succeed, so a missing ID among them
                                        // is reported first.
                                        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;
                                        int i11 = AppResources.Ids.transitionId;
                                        TransitionView transitionView = (TransitionView) endAnimation.IPackageStatsObserver$Stub(rootView, i11);
                                        if (transitionView == null) {
                                            str = rootView.getResources().getResourceName(i11);
                                        } else {
                                            int i18 = (guardSeed + 87) % 128;
                                            guardCount = i18;
                                            int i12 = AppResources.Ids.badgeIcon;
                                            // The WebView is looked up under badgeIcon; a view of
                                            // another type with that ID fails the cast with
                                            // ClassCastException, not the missing-view exception.
                                            WebView webView = (WebView) endAnimation.IPackageStatsObserver$Stub(rootView, i12);
                                            if (i18 % 2 != 0) {
                                                // Deliberate null dereference
                                                ((Object) null).hashCode();
                                            }
                                            if (webView == null) {
                                                str = rootView.getResources().getResourceName(i12);
                                            } else {
                                                int i13 = AppResources.Ids.headerViewId;
                                                // headerView and footerView share the
                                                // CardSectionView type; only these two IDs
                                                // distinguish them.
                                                CardSectionView cardSectionView = (CardSectionView) endAnimation.IPackageStatsObserver$Stub(rootView, i13);
                                                if (cardSectionView == null) {
                                                    str = rootView.getResources().getResourceName(i13);
                                                } else {
                                                    int i14 = AppResources.Ids.summaryId;
                                                    TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(rootView, i14);
                                                    if (textView2 == null) {
                                                        str = rootView.getResources().getResourceName(i14);
                                                    } else {
                                                        int i15 = AppResources.Ids.footerViewId;
                                                        CardSectionView cardSectionView2 = (CardSectionView) endAnimation.IPackageStatsObserver$Stub(rootView, i15);
                                                        if (cardSectionView2 == null) {
                                                            str = rootView.getResources().getResourceName(i15);
                                                        } else {
                                                            int i16 = AppResources.Ids.statusId;
                                                            StatusView statusView = (StatusView) endAnimation.IPackageStatsObserver$Stub(rootView, i16);
                                                            if (statusView == null) {
                                                                str = rootView.getResources().getResourceName(i16);
                                                            } else {
                                                                int i17 = AppResources.Ids.toolbarId;
                                                                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) endAnimation.IPackageStatsObserver$Stub(rootView, i17);
                                                                if (toolbar != null) {
                                                                    // coordinatorLayout fills both the rootLayout and
                                                                    // contentRoot slots, so those two fields always
                                                                    // refer to the same view.
                                                                    return new WebScreenBinding(coordinatorLayout, appBar, containerView, imageView, textView, button, imageView2, panelView, badgeView, coordinatorLayout, transitionView, webView, cardSectionView, textView2, cardSectionView2, statusView, toolbar);
                                                                }
                                                                str = rootView.getResources().getResourceName(i17);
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
        // getResourceName yields "package:type/entry", so a missing toolbar reads like "Missing
        // required view with ID: pkg:id/toolbarId".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
