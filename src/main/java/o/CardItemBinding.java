/*
 * Holds the child views of a card item layout, found by ID under a root ContainerView through
 * bind, which throws if any required child is absent. The root is stored both as the private
 * rootView and as the public container field. The accessors and bind also step two static counters
 * with arithmetic modulo 128.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

public final class CardItemBinding implements RootViewProvider {
    // Sequence counters stepped on each call; their parity selects the branch taken.
    private static int counter;
    /**
     * counter starts at 0 and sequenceIndex at 1, and every write takes a sum modulo 128, so both
     * stay within 0 to 127.
     */
    private static int sequenceIndex = 1;

    public final Button actionButton;
    public final BadgeView badgeView;
    public final ContainerView container;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView labelText;

    /**
     * Returned by getRoot; when built through bind it is the same object as container.
     */
    private final ContainerView rootView;

    public final Space spacer;
    public final TextView subtitleText;
    public final SwipeBehavior swipeBehavior;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has returned non-null.
     */
    private CardItemBinding(ContainerView containerView, TextView textView, TextView textView2, ContainerView containerView2, Button button, ImageView imageView, BadgeView badgeView, SwipeBehavior swipeBehavior, Space space, TextView textView3) {
        this.rootView = containerView;
        this.labelText = textView;
        this.subtitleText = textView2;
        this.container = containerView2;
        this.actionButton = button;
        this.iconView = imageView;
        this.badgeView = badgeView;
        this.swipeBehavior = swipeBehavior;
        this.spacer = space;
        this.footerText = textView3;
    }

    /**
     * Satisfies RootViewProvider by returning getRoot's ContainerView typed as a plain View.
     */
    @Override // o.RootViewProvider
    public View getRootView() {
        int r0 = counter + 29;
        sequenceIndex = r0 % 128;
        int i = r0 % 2 == 0 ? 26 : 1;
        ContainerView containerView = getRoot();
        if (i != 1) {
            Object obj = null;
            obj.hashCode();
        }
        return containerView;
    }

    public ContainerView getRoot() {
        // Worked example: with counter 0 this sets sequenceIndex to 59, then r1 is 59 + 125 = 184,
        // so counter becomes 56.
        int r0 = counter + 59;
        sequenceIndex = r0 % 128;
        int i = r0 % 2;
        ContainerView containerView = this.rootView;
        int r1 = sequenceIndex + 125;
        counter = r1 % 128;
        if (r1 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return containerView;
    }

    /**
     * Looks up the children in a fixed order: label, subtitle, action button, icon, badge,
     * behavior, spacer, footer. r2 is reassigned before each lookup, so when one returns null the
     * exception names exactly that ID.
     */
    public static CardItemBinding bind(View view) {
        int r2 = R.id.label;
        TextView textView = (TextView) ViewFinder.findView(view, r2);
        if (textView != null) {
            int r3 = sequenceIndex + 37;
            counter = r3 % 128;
            r2 = R.id.subtitle;
            TextView textView2 = (TextView) ViewFinder.findView(view, r2);
            if (r3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            if (textView2 != null) {
                // The passed view itself is the root; a root that is not a ContainerView fails
                // here with ClassCastException.
                ContainerView containerView = (ContainerView) view;
                r2 = R.id.action_button;
                Button button = (Button) ViewFinder.findView(view, r2);
                if (button != null) {
                    r2 = R.id.icon;
                    ImageView imageView = (ImageView) ViewFinder.findView(view, r2);
                    if (imageView != null) {
                        r2 = R.id.badge;
                        BadgeView badgeView = (BadgeView) ViewFinder.findView(view, r2);
                        if (badgeView != null) {
                            r2 = R.id.behavior;
                            SwipeBehavior swipeBehavior = (SwipeBehavior) ViewFinder.findView(view, r2);
                            if (swipeBehavior != null) {
                                int r5 = sequenceIndex + 59;
                                counter = r5 % 128;
                                int r52 = r5 % 2;
                                r2 = R.id.spacer;
                                Space space = (Space) ViewFinder.findView(view, r2);
                                if (space != null) {
                                    int r53 = sequenceIndex + 115;
                                    counter = r53 % 128;
                                    int i3 = r53 % 2;
                                    r2 = R.id.footer;
                                    TextView textView3 = (TextView) ViewFinder.findView(view, r2);
                                    if (textView3 != null) {
                                        // The same containerView fills both the rootView and
                                        // container parameters.
                                        CardItemBinding cardItemBinding = new CardItemBinding(containerView, textView, textView2, containerView, button, imageView, badgeView, swipeBehavior, space, textView3);
                                        int r22 = counter + 1;
                                        sequenceIndex = r22 % 128;
                                        if (r22 % 2 == 0) {
                                            int i4 = 93 / 0;
                                        }
                                        return cardItemBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name from the
        // view's Resources for the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(r2)));
    }
}
