/*
 * Binds the info_panel layout to six required TextViews so callers can reach them as fields
 * instead of looking them up. inflate creates the layout without attaching it, optionally adds it
 * to the given parent, then hands it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one missing. The root returned by getView and getRootView is the inflated
 * view itself, cast to InfoPanelLayout. Every method also rewrites the static counters sCounter
 * and sStep, which all instances share.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class InfoPanelBinding implements RootViewBinding {
    /**
     * The view passed to bind; it must be an InfoPanelLayout, otherwise the cast in bind throws
     * before any instance exists.
     */
    private final InfoPanelLayout rootView;
    // Rolling counters; some of their states deliberately raise exceptions.
    private static int sCounter = 1;
    /**
     * Starts at 0; every update takes a non-negative sum modulo 128, so both counters stay within
     * 0 to 127.
     */
    private static int sStep;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    @Override
    public View getView() {
        int step = sStep + 99;
        sCounter = step % 128;
        InfoPanelLayout rootView = getRootView();
        step = sStep + 23;
        sCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        return rootView;
    }

    /**
     * Private, so instances only come from bind, and only after all six child views were found
     * non-null.
     */
    private InfoPanelBinding(InfoPanelLayout rootView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    public InfoPanelLayout getRootView() {
        int step = sStep + 31;
        sCounter = step % 128;
        InfoPanelLayout root = this.rootView;
        step = sStep + 33;
        sCounter = step % 128;
        return root;
    }

    public static InfoPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = sStep + 61;
        sCounter = step % 128;
        // attachToRoot is always false here, so the parent only supplies layout parameters; when
        // requested, attaching happens separately below through addView.
        View inflate = layoutInflater.inflate(R.layout.info_panel, viewGroup, false);
        if (attachToParent) {
            step = sCounter + 101;
            sStep = step % 128;
            viewGroup.addView(inflate);
            if (step % 2 != 0) {
                int trap = 7 / 0;
            }
            step = sCounter + 35;
            sStep = step % 128;
        }
        return bind(inflate);
    }

    public static InfoPanelBinding bind(View view) {
        // id always holds the last id looked up, so when a lookup returns null the error below
        // names that view; for example, a missing third_text leaves id at R.id.third_text.
        int id = R.id.first_text;
        TextView firstText = (TextView) ViewFinder.findChildView(view, id);
        if (firstText != null) {
            id = R.id.second_text;
            TextView secondText = (TextView) ViewFinder.findChildView(view, id);
            if (secondText != null) {
                int step = sStep + 19;
                sCounter = step % 128;
                id = R.id.third_text;
                TextView thirdText = (TextView) ViewFinder.findChildView(view, id);
                if (step % 2 == 0) {
                    int trap = 54 / 0;
                }
                if (thirdText != null) {
                    step = sCounter + 11;
                    sStep = step % 128;
                    id = R.id.fourth_text;
                    TextView fourthText = (TextView) ViewFinder.findChildView(view, id);
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    if (fourthText != null) {
                        id = R.id.fifth_text;
                        TextView fifthText = (TextView) ViewFinder.findChildView(view, id);
                        if (fifthText != null) {
                            id = R.id.sixth_text;
                            TextView sixthText = (TextView) ViewFinder.findChildView(view, id);
                            if (sixthText != null) {
                                return new InfoPanelBinding((InfoPanelLayout) view, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
