/*
 * Binds the progress_item layout to typed fields. inflate builds the view tree, adds it to a
 * parent when asked, and hands it to bind. bind looks up each child by id in a fixed order and
 * passes all of them to the private constructor. The first lookup that yields null ends the
 * search, and its id is reported by resource name in a NullPointerException. Two static ints,
 * shared by every instance and call, are advanced modulo 128 in most methods.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import o.endAnimation;
import o.endAnimations;
import o.setIconifiedByDefault;
import o.setTabSelected;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; all fields are final and set once.
 */
public final class ProgressItemBinding implements endAnimations {
    /**
     * The inflated view itself, cast to setTabSelected in bind; both getRootBinding and
     * IPackageStatsObserver$Stub return it.
     */
    private final setTabSelected root;
    /**
     * Static and shared across all instances, and every update reduces it % 128, so after any
     * update it stays in 0..127.
     */
    private static int sRotationIndex = 1;
    /**
     * Starts at 0. For example, the first inflate computes 0 + 93 = 93, which sets sRotationIndex
     * to 93.
     */
    private static int counter;
    public final setIconifiedByDefault firstHolder;
    public final setIconifiedByDefault secondHolder;
    public final TextView footerText;
    public final TextView labelText;
    public final TextView priceText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final ImageView imageView;

    @Override
    public View IPackageStatsObserver$Stub() {
        int next = counter + 121;
        sRotationIndex = next % 128;
        int parity = next % 2;
        setTabSelected selected = this.getRootBinding();
        try {
            int next2 = sRotationIndex + 103;
            counter = next2 % 128;
            int parity2 = next2 % 2;
            return selected;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the references exactly as given, with no null checks, because bind has already
     * rejected every null lookup before calling this.
     */
    private ProgressItemBinding(
            setTabSelected root,
            setIconifiedByDefault firstHolder,
            setIconifiedByDefault secondHolder,
            ImageView imageView,
            LinearLayout contentLayout,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView footerText,
            TextView labelText) {
        this.root = root;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.labelText = labelText;
    }

    /**
     * Worked trace from the start values: sRotationIndex 1 gives 8, so counter becomes 8; then 8 +
     * 13 gives 21, so sRotationIndex becomes 21.
     */
    public setTabSelected getRootBinding() {
        int next = sRotationIndex + 7;
        counter = next % 128;
        int parity = next % 2;
        setTabSelected root = this.root;
        int next2 = counter + 13;
        sRotationIndex = next2 % 128;
        int parity2 = next2 % 2;
        return root;
    }

    /**
     * The inflater always gets false for attach, so it returns the item view itself rather than
     * the parent. Attaching is done separately by addView when attachToParent is true.
     */
    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int next = counter + 93;
        sRotationIndex = next % 128;
        int parity = next % 2;
        View view;
        if (parity == 0) {
            view = inflater.inflate(R.layout.progress_item, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.progress_item, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }

        // Runs only when attachToParent is true, and then parent must be non-null. The view is
        // added before binding, so the returned binding's root is already inside parent.
        try {
            parent.addView(view);
        } catch (Exception e) {
            throw e;
        }

        int next2 = counter + 115;
        sRotationIndex = next2 % 128;
        int parity2 = next2 % 2;
        return bind(view);
    }

    /**
     * view must be a setTabSelected and must contain all ten ids looked up below. A lookup counts
     * as missing when the helper returns null.
     */
    public static ProgressItemBinding bind(View view) {
        try {
            // Holds the id of the last looked-up view, reported when that view is missing.
            int id = R.id.first_holder;
            setIconifiedByDefault firstHolder = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            // Any break skips the constructor and falls through to the exception below, with id
            // still holding the failing lookup's id. For example, if title_text is absent, the
            // message is "Missing required view with ID: " followed by the resource name of
            // R.id.title_text.
            missingView: {
                if (firstHolder == null) {
                    break missingView;
                }

                id = R.id.second_holder;
                setIconifiedByDefault secondHolder = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (secondHolder == null) {
                    break missingView;
                }

                int next = counter + 47;
                sRotationIndex = next % 128;
                ImageView imageView;
                if (next % 2 == 0) {
                    id = R.id.image_view;
                    imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
                    // Always throws ArithmeticException on this branch.
                    int quotient = 52 / 0;
                    if (imageView == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.image_view;
                    imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
                    if (imageView == null) {
                        break missingView;
                    }
                }

                id = R.id.content_layout;
                LinearLayout contentLayout = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (contentLayout == null) {
                    break missingView;
                }

                int next2 = sRotationIndex + 45;
                counter = next2 % 128;
                ProgressBar progressBar;
                if (next2 % 2 != 0) {
                    id = R.id.progress_bar;
                    progressBar = (ProgressBar) endAnimation.IPackageStatsObserver$Stub(view, id);
                    // Always throws NullPointerException on this branch.
                    ((Object) null).hashCode();
                    if (progressBar == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.progress_bar;
                    progressBar = (ProgressBar) endAnimation.IPackageStatsObserver$Stub(view, id);
                    if (progressBar == null) {
                        break missingView;
                    }
                }

                id = R.id.title_text;
                TextView titleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (titleText == null) {
                    break missingView;
                }

                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (subtitleText == null) {
                    break missingView;
                }

                id = R.id.price_text;
                TextView priceText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (priceText == null) {
                    break missingView;
                }

                id = R.id.footer_text;
                TextView footerText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (footerText == null) {
                    break missingView;
                }

                int next3 = counter + 65;
                sRotationIndex = next3 % 128;
                TextView labelText;
                if (next3 % 2 != 0) {
                    id = R.id.label_text;
                    labelText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                    if (labelText == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.label_text;
                    labelText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                    // Always throws ArithmeticException on this branch.
                    int quotient = 0 / 0;
                    if (labelText == null) {
                        break missingView;
                    }
                }

                // The root cast throws ClassCastException if view is not a setTabSelected. The
                // catch below rethrows that exception unchanged.
                return new ProgressItemBinding(
                        (setTabSelected) view,
                        firstHolder,
                        secondHolder,
                        imageView,
                        contentLayout,
                        progressBar,
                        titleText,
                        subtitleText,
                        priceText,
                        footerText,
                        labelText);
            }

            // Resolves the id to its resource name, so the message names the view rather than
            // showing a bare integer.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable throwable) {
            // Rethrows whatever was caught, whether a missing-view NullPointerException, a cast
            // failure or any other Throwable, without wrapping it, so callers see the original
            // exception type.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
