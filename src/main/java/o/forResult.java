package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the for_result layout that holds typed references to its child views, with the root
 * cast to setTabSelected.
 */
public final class forResult implements endAnimations {
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout contentLayout;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final ProcessUtils processUtils;
    public final setStatusBarForeground statusBarForeground;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final TextView eighthText;
    private final setTabSelected rootView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Private, so instances come only from bind(), which checks that every reference is non-null
     * first.
     */
    private forResult(setTabSelected rootView, TextView firstText, TextView secondText, LinearLayout contentLayout, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, ProcessUtils processUtils, setStatusBarForeground statusBarForeground, ImageButton firstButton, ImageButton secondButton, TextView eighthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.processUtils = processUtils;
        this.statusBarForeground = statusBarForeground;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.eighthText = eighthText;
    }

    public setTabSelected getRootView() {
        return this.rootView;
    }

    public static forResult inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so viewGroup must be non-null
        // when attachToParent is true or addView throws.
        View view = layoutInflater.inflate(setOnCircleClickListener.layout.for_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    // Throws if any required child view is missing from the layout.
    public static forResult bind(View view) {
        // Holds the ID of the first view found missing, in lookup order; only that one is named in
        // the exception.
        int id;
        TextView firstText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.write);
        if (firstText != null) {
            TextView secondText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.secondText);
            if (secondText != null) {
                LinearLayout contentLayout = (LinearLayout) endAnimation.findChildViewById(view, setOnCircleClickListener.id.contentLayout);
                if (contentLayout != null) {
                    TextView thirdText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.thirdText);
                    if (thirdText != null) {
                        TextView fourthText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.fourthText);
                        if (fourthText != null) {
                            TextView fifthText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.fifthText);
                            if (fifthText != null) {
                                // The ID is kept in a local so the failure branch reports the same
                                // value that was looked up.
                                int sixthTextId = setOnCircleClickListener.id.sixthText;
                                TextView sixthText = (TextView) endAnimation.findChildViewById(view, sixthTextId);
                                if (sixthText != null) {
                                    TextView seventhText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.seventhText);
                                    if (seventhText != null) {
                                        ProcessUtils processUtils = (ProcessUtils) endAnimation.findChildViewById(view, setOnCircleClickListener.id.processUtils);
                                        if (processUtils != null) {
                                            setStatusBarForeground statusBarForeground = (setStatusBarForeground) endAnimation.findChildViewById(view, setOnCircleClickListener.id.statusBarForeground);
                                            if (statusBarForeground != null) {
                                                ImageButton firstButton = (ImageButton) endAnimation.findChildViewById(view, setOnCircleClickListener.id.firstButton);
                                                if (firstButton != null) {
                                                    ImageButton secondButton = (ImageButton) endAnimation.findChildViewById(view, setOnCircleClickListener.id.secondButton);
                                                    if (secondButton != null) {
                                                        TextView eighthText = (TextView) endAnimation.findChildViewById(view, setOnCircleClickListener.id.eighthText);
                                                        if (eighthText != null) {
                                                            // The root cast runs only after all children are
                                                            // found, so a root of another type throws
                                                            // ClassCastException rather than the missing-view
                                                            // error.
                                                            return new forResult((setTabSelected) view, firstText, secondText, contentLayout, thirdText, fourthText, fifthText, sixthText, seventhText, processUtils, statusBarForeground, firstButton, secondButton, eighthText);
                                                        }
                                                        id = setOnCircleClickListener.id.eighthText;
                                                    } else {
                                                        id = setOnCircleClickListener.id.secondButton;
                                                    }
                                                } else {
                                                    id = setOnCircleClickListener.id.firstButton;
                                                }
                                            } else {
                                                id = setOnCircleClickListener.id.statusBarForeground;
                                            }
                                        } else {
                                            id = setOnCircleClickListener.id.processUtils;
                                        }
                                    } else {
                                        id = setOnCircleClickListener.id.seventhText;
                                    }
                                } else {
                                    id = sixthTextId;
                                }
                            } else {
                                id = setOnCircleClickListener.id.fifthText;
                            }
                        } else {
                            id = setOnCircleClickListener.id.fourthText;
                        }
                    } else {
                        id = setOnCircleClickListener.id.thirdText;
                    }
                } else {
                    id = setOnCircleClickListener.id.contentLayout;
                }
            } else {
                id = setOnCircleClickListener.id.secondText;
            }
        } else {
            id = setOnCircleClickListener.id.write;
        }
        // getResourceName yields the full "package:type/entry" form, so the message names the
        // exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
