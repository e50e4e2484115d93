/*
 * Binds a layout's views into one holder object. inflate builds the view tree from the for_result
 * layout and hands its root to bind. bind finds each required child by ID and either returns a
 * holder with every child in a public final field or throws naming the first missing ID. The root
 * itself is kept as a setTabSelected and returned by both getRoot and getRootView.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    /**
     * Root of the bound tree; bind casts the inflated view to this type, so a layout whose root is
     * another view class fails with a ClassCastException rather than the missing-view error.
     */
    private final setTabSelected rootView;

    /**
     * Satisfies endAnimations by returning the same object as getRootView, widened to View.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Private so instances come only from bind, after every view passed here has been found
     * non-null.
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
        // Inflated with attachToParent false so layout params come from viewGroup without
        // attaching; the view is added by hand below only when asked, and bind runs on the
        // inflated root either way. When attachToParent is true, viewGroup must be non-null, since
        // addView is called on it.
        View view = layoutInflater.inflate(ResourceIdTable.layout.for_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    // Throws if any required child view is missing from the layout.
    public static forResult bind(View view) {
        // Holds the ID of the first child found missing; each else branch sets it for its own
        // lookup, so the error names one view even if several are absent. Lookups run in a fixed
        // order: write, secondText, contentLayout, thirdText, fourthText, fifthText, sixthText,
        // seventhText, processUtils, statusBarForeground, firstButton, secondButton, eighthText.
        // If both thirdText and eighthText are absent, the thirdText branch is taken and
        // eighthText is never looked up.
        int id;
        // The firstText field is looked up under the ID named write, so renaming either the ID or
        // the field must keep the two matched.
        TextView firstText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.write);
        if (firstText != null) {
            TextView secondText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.secondText);
            if (secondText != null) {
                LinearLayout contentLayout = (LinearLayout) endAnimation.findChildViewById(view, ResourceIdTable.id.contentLayout);
                if (contentLayout != null) {
                    TextView thirdText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.thirdText);
                    if (thirdText != null) {
                        TextView fourthText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.fourthText);
                        if (fourthText != null) {
                            TextView fifthText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.fifthText);
                            if (fifthText != null) {
                                // The ID is kept in a local so the sixthText failure branch reuses
                                // it instead of reading the table again.
                                int sixthTextId = ResourceIdTable.id.sixthText;
                                TextView sixthText = (TextView) endAnimation.findChildViewById(view, sixthTextId);
                                if (sixthText != null) {
                                    TextView seventhText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.seventhText);
                                    if (seventhText != null) {
                                        // Each lookup casts to the field's type, so a child with
                                        // the right ID but another view class throws
                                        // ClassCastException instead of reaching the missing-view
                                        // message.
                                        ProcessUtils processUtils = (ProcessUtils) endAnimation.findChildViewById(view, ResourceIdTable.id.processUtils);
                                        if (processUtils != null) {
                                            setStatusBarForeground statusBarForeground = (setStatusBarForeground) endAnimation.findChildViewById(view, ResourceIdTable.id.statusBarForeground);
                                            if (statusBarForeground != null) {
                                                ImageButton firstButton = (ImageButton) endAnimation.findChildViewById(view, ResourceIdTable.id.firstButton);
                                                if (firstButton != null) {
                                                    ImageButton secondButton = (ImageButton) endAnimation.findChildViewById(view, ResourceIdTable.id.secondButton);
                                                    if (secondButton != null) {
                                                        TextView eighthText = (TextView) endAnimation.findChildViewById(view, ResourceIdTable.id.eighthText);
                                                        if (eighthText != null) {
                                                            // Reached only when all thirteen children are
                                                            // non-null; the root cast happens here, after every
                                                            // child lookup.
                                                            return new forResult((setTabSelected) view, firstText, secondText, contentLayout, thirdText, fourthText, fifthText, sixthText, seventhText, processUtils, statusBarForeground, firstButton, secondButton, eighthText);
                                                        }
                                                        id = ResourceIdTable.id.eighthText;
                                                    } else {
                                                        id = ResourceIdTable.id.secondButton;
                                                    }
                                                } else {
                                                    id = ResourceIdTable.id.firstButton;
                                                }
                                            } else {
                                                id = ResourceIdTable.id.statusBarForeground;
                                            }
                                        } else {
                                            id = ResourceIdTable.id.processUtils;
                                        }
                                    } else {
                                        id = ResourceIdTable.id.seventhText;
                                    }
                                } else {
                                    id = sixthTextId;
                                }
                            } else {
                                id = ResourceIdTable.id.fifthText;
                            }
                        } else {
                            id = ResourceIdTable.id.fourthText;
                        }
                    } else {
                        id = ResourceIdTable.id.thirdText;
                    }
                } else {
                    id = ResourceIdTable.id.contentLayout;
                }
            } else {
                id = ResourceIdTable.id.secondText;
            }
        } else {
            id = ResourceIdTable.id.write;
        }
        // getResourceName turns the integer ID into its resource name for the message, and throws
        // Resources.NotFoundException if the ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
