/*
 * Wraps one inflated layout and holds typed references to its twelve views. inflate builds the
 * hierarchy from R.layout.resolvableResultLayout without attaching it, adds it to the parent only
 * on request, then hands it to bind. bind looks up each required child by id and then builds the
 * instance through the private constructor. The root view is stored twice, once as the private
 * rootView and once as the public contentLayout. Two static counters are updated on almost every
 * call and are shared by all instances.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Callers hold the public final view fields directly; they cannot be reassigned after bind has set
 * them.
 */
public final class AutoResolvableVoidResult implements LayoutBinding {
    /**
     * Each update sets one counter from the other plus a constant, modulo 128, so both stay in the
     * range 0 to 127.
     */
    private static int counter = 0;
    private static int counterValue = 1;
    public final Button actionButton;
    public final ImageView badgeView;
    /**
     * This is the same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    public final RootLayout contentLayout;
    public final TextView detailText;
    public final ContainerLayout firstContainer;
    public final TextView footerText;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    /**
     * Private, so callers reach it only through getRootView or getView.
     */
    private final RootLayout rootView;
    public final ContainerLayout secondContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    @Override
    public View getView() {
        counterValue = (counter + 113) % 128;
        RootLayout view = getRootView();
        counter = (counterValue + 107) % 128;
        return view;
    }

    /**
     * Private, so instances are created only by bind, after every child has been found to be
     * non-null.
     */
    private AutoResolvableVoidResult(RootLayout rootView, ContainerLayout firstContainer, ContainerLayout secondContainer, Button actionButton, ImageView iconView, TextView titleText, ProgressBar progressBar, TextView subtitleText, TextView detailText, ImageView badgeView, TextView footerText, RootLayout contentLayout) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.badgeView = badgeView;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
    }

    /**
     * For example, with counterValue at 113 the sum is 180, and counter becomes 180 % 128 = 52.
     */
    public RootLayout getRootView() {
        int sum = counterValue + 67;
        counter = sum % 128;
        RootLayout view = this.rootView;
        if (sum % 2 != 0) {
            int check = 80 / 0;
        }
        return view;
    }

    /**
     * The layout is inflated with attachToRoot false so that the parent can supply layout params
     * while attachment stays under the caller's control.
     */
    public static AutoResolvableVoidResult inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        counter = (counterValue + 123) % 128;
        View view = layoutInflater.inflate(R.layout.resolvableResultLayout, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(view);
        }
        AutoResolvableVoidResult binding = bind(view);
        counterValue = (counter + 39) % 128;
        return binding;
    }

    /**
     * Throws NullPointerException naming the missing id if any required child is absent.
     */
    public static AutoResolvableVoidResult bind(View view) {
        counter = (counterValue + 7) % 128;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.firstContainer;
        ContainerLayout firstContainer = (ContainerLayout) ViewFinder.findChildViewById(view, id);
        if (firstContainer != null) {
            id = R.id.secondContainer;
            ContainerLayout secondContainer = (ContainerLayout) ViewFinder.findChildViewById(view, id);
            if (secondContainer != null) {
                int sum = counterValue + 17;
                counter = sum % 128;
                id = R.id.actionButton;
                Button actionButton = (Button) ViewFinder.findChildViewById(view, id);
                if (sum % 2 != 0) {
                    int check = 7 / 0;
                }
                if (actionButton != null) {
                    id = R.id.iconView;
                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (iconView != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, id);
                        if (titleText != null) {
                            int progressSum = counterValue + 125;
                            counter = progressSum % 128;
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
                            if (progressSum % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            if (progressBar != null) {
                                id = R.id.subtitleText;
                                TextView subtitleText = (TextView) ViewFinder.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    id = R.id.detailText;
                                    TextView detailText = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (detailText != null) {
                                        id = R.id.badgeView;
                                        ImageView badgeView = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (badgeView != null) {
                                            id = R.id.footerText;
                                            TextView footerText = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (footerText != null) {
                                                // This cast requires the layout's root element to be
                                                // a RootLayout; any other root type throws
                                                // ClassCastException here.
                                                RootLayout rootView = (RootLayout) view;
                                                // rootView fills both the rootView and contentLayout
                                                // slots.
                                                AutoResolvableVoidResult autoResolvableVoidResult = new AutoResolvableVoidResult(rootView, firstContainer, secondContainer, actionButton, iconView, titleText, progressBar, subtitleText, detailText, badgeView, footerText, rootView);
                                                int resultSum = counter + 67;
                                                counterValue = resultSum % 128;
                                                if (resultSum % 2 == 0) {
                                                    int check = 54 / 0;
                                                }
                                                return autoResolvableVoidResult;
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
        // id was reassigned just before each lookup, so here it holds the first id that was not
        // found; for example, if titleText is absent, it is R.id.titleText.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
