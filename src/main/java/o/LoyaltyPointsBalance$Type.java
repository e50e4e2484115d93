/*
 * Holds the two child views of the layoutFooter layout, a TransitionHolder and a label TextView,
 * together with the root container. inflate builds the layout and hands it to bind, which resolves
 * both IDs and constructs the holder.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LoyaltyPointsBalance$Type implements ViewProvider {
    public final TextView labelText;
    private final RootContainer rootView;
    public final TransitionHolder transition;

    @Override // o.ViewProvider
    public View getView() {
        return getRoot();
    }

    private LoyaltyPointsBalance$Type(RootContainer rootContainer, TransitionHolder transitionHolder, TextView textView) {
        this.rootView = rootContainer;
        this.transition = transitionHolder;
        this.labelText = textView;
    }

    public RootContainer getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false, and the view is added by hand only when z is
     * true.
     */
    public static LoyaltyPointsBalance$Type inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layoutFooter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoyaltyPointsBalance$Type bind(View view) {
        TextView textView;
        int i = R.id.idTransition;
        TransitionHolder transitionHolder2 = (TransitionHolder) ViewFinder.findView(view, i);
        // If idTransition is missing, i still holds that ID and idLabel is never looked up;
        // otherwise i becomes idLabel before its lookup.
        if (transitionHolder2 == null || (textView = (TextView) ViewFinder.findView(view, (i = R.id.idLabel))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new LoyaltyPointsBalance$Type((RootContainer) view, transitionHolder2, textView);
    }
}
