/*
 * Wraps a root view and its two required frame-layout children, which bind looks up by resource id
 * and which fail with a NullPointerException naming the missing id. Two static counters, shared by
 * every instance, advance modulo 128 on each call. The parity of their sums decides whether
 * getTarget and bind go on or reach a null array access.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

public final class ContainerBinding implements RootViewProvider {
    // Rolling counters whose parity decides the branches below
    private static int counterA = 0;
    private static int counterB = 1;
    public final FrameLayout firstLayout;
    private final BindingTarget target;
    public final FrameLayout secondLayout;

    public BindingTarget getTarget() {
        int i = counterA + 97;
        counterB = i % 128;
        BindingTarget bindingTarget;
        // An even i picks 25 and the else branch; with counterA at 0, i is 97 and odd, so the
        // stored target is returned.
        if ((i % 2 == 0 ? 25 : 21) != 25) {
            bindingTarget = this.target;
        } else {
            bindingTarget = this.target;
            // Always throws NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
        return bindingTarget;
    }

    @Override
    public View getView() {
        int i = counterA;
        int i2 = (i + 63) % 2;
        counterB = (i + 63) % 128;
        // getTarget rewrites counterB, so the next read sees its value: from counterA 0, counterB
        // goes to 63, then 97, and counterA ends at 40.
        BindingTarget target = getTarget();
        int i3 = counterB;
        counterA = (i3 + 71) % 128;
        int i4 = (i3 + 71) % 2;
        return target;
    }

    private ContainerBinding(BindingTarget bindingTarget, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.target = bindingTarget;
        this.firstLayout = frameLayout;
        this.secondLayout = frameLayout2;
    }

    // Binds the two frame layouts of the given root view, which must be a BindingTarget
    public static ContainerBinding bind(View view) {
        FrameLayout frameLayout;
        int i = counterB;
        counterA = (i + 79) % 128;
        int i2 = (i + 79) % 2;
        int i3 = ResourceIdsTable.Ids.firstId;
        frameLayout = (FrameLayout) ViewLookup.findRequiredView(view, i3);
        // From the starting counterB of 1, i is 80 and even, so this step is skipped.
        if (i2 != 0) {
            // Always throws NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
        if (frameLayout != null) {
            counterA = (counterB + 93) % 128;
            int i4 = (counterB + 93) % 2;
            int i5 = ResourceIdsTable.Ids.secondId;
            FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findRequiredView(view, i5);
            if (frameLayout2 != null) {
                // The cast needs the root view itself to be a BindingTarget, which getView later
                // returns as the root.
                return new ContainerBinding((BindingTarget) view, frameLayout, frameLayout2);
            }
            String secondName = view.getResources().getResourceName(i5);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Missing required view with ID: ");
            stringBuilder.append(secondName);
            throw new NullPointerException(stringBuilder.toString());
        }
        // The id is turned into its resource name for the message.
        String firstName = view.getResources().getResourceName(i3);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("Missing required view with ID: ");
        stringBuilder2.append(firstName);
        throw new NullPointerException(stringBuilder2.toString());
    }
}
