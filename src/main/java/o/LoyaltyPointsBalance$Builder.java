/*
 * Binds the views of the layoutBalance layout into final fields so callers can reach them without
 * repeated lookups. inflate creates the layout and passes it to bind, which looks up each child by
 * ID, fails on the first missing one, and builds the holder. getView and getRoot both return the
 * root container.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class LoyaltyPointsBalance$Builder implements ViewProvider {
    public final Button actionButton;
    public final ContentLayer contentView;
    public final TextView firstText;
    public final ToggleControl firstToggle;
    public final TextView footerText;
    public final ImageView imageView;
    private final RootContainer rootView;
    public final TextView secondText;
    public final ToggleControl secondToggle;
    public final TextView thirdText;

    @Override // o.ViewProvider
    public View getView() {
        return getRoot();
    }

    private LoyaltyPointsBalance$Builder(RootContainer rootContainer, TextView textView, TextView textView2, ImageView imageView2, ContentLayer contentLayer, TextView textView3, ToggleControl toggleControl, ToggleControl toggleControl2, TextView textView4, Button button) {
        this.rootView = rootContainer;
        this.firstText = textView;
        this.secondText = textView2;
        this.imageView = imageView2;
        this.contentView = contentLayer;
        this.thirdText = textView3;
        this.firstToggle = toggleControl;
        this.secondToggle = toggleControl2;
        this.footerText = textView4;
        this.actionButton = button;
    }

    public RootContainer getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so the parent still supplies layout params, then adds the view
     * to the parent only when z is true, so it is attached once.
     */
    public static LoyaltyPointsBalance$Builder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layoutBalance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoyaltyPointsBalance$Builder bind(View view) {
        TextView textView;
        ImageView imageView2;
        ContentLayer contentLayer;
        TextView textView3;
        ToggleControl toggleControl;
        ToggleControl toggleControl2;
        TextView textView4;
        Button button;
        // i holds the ID currently being looked up, so the exception can name the one that failed.
        int i = R.id.idSwitch;
        TextView textView5 = (TextView) ViewFinder.findView(view, i);
        // Lookups run left to right and || stops at the first null. For example, if idIcon is
        // missing, i equals R.id.idIcon when the exception is built, and the later lookups are
        // skipped.
        if (textView5 == null || (textView = (TextView) ViewFinder.findView(view, (i = R.id.idHeader))) == null || (imageView2 = (ImageView) ViewFinder.findView(view, (i = R.id.idIcon))) == null || (contentLayer = (ContentLayer) ViewFinder.findView(view, (i = R.id.idContent))) == null || (textView3 = (TextView) ViewFinder.findView(view, (i = R.id.idBadge))) == null || (toggleControl = (ToggleControl) ViewFinder.findView(view, (i = R.id.idFirstToggle))) == null || (toggleControl2 = (ToggleControl) ViewFinder.findView(view, (i = R.id.idSecondToggle))) == null || (textView4 = (TextView) ViewFinder.findView(view, (i = R.id.idFooter))) == null || (button = (Button) ViewFinder.findView(view, (i = R.id.idButton))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The root view itself must be a RootContainer, or this cast throws ClassCastException.
        RootContainer rootContainer = (RootContainer) view;
        // The idSwitch view becomes firstText and the idHeader view becomes secondText.
        return new LoyaltyPointsBalance$Builder(rootContainer, textView5, textView, imageView2, contentLayer, textView3, toggleControl, toggleControl2, textView4, button);
    }
}
