/*
 * Holds typed references into a card layout whose root is an onContentChanged view: three
 * onContentChanged sections and three TextViews. inflate creates the layout from
 * containsValue.onGetStatsCompleted.b006300630063c0063c, optionally attaches it, and hands the
 * result to bind. bind fetches the six children by id in order and builds the instance only when
 * every one is non-null; otherwise it throws NullPointerException naming the missing id. The root
 * is returned by getContainerView and by the endAnimations method IPackageStatsObserver$Stub,
 * which delegates to it. The two static counters are shared across all instances and calls.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LevelCardBinding implements endAnimations {
    // Counters driving the obfuscated control flow; some parities deliberately throw.
    private static int pathCounter = 0;
    private static int pathState = 1;

    /**
     * The root view given to bind; it is not a child lookup, so no id check guards it.
     */
    private final onContentChanged rootView;
    public final onContentChanged firstSection;
    public final onContentChanged secondSection;
    public final onContentChanged thirdSection;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = pathCounter + 47;
        pathState = i % 128;
        int i2 = i % 2;
        onContentChanged containerView = getContainerView();
        int i3 = pathCounter + 27;
        pathState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 6 / 0;
        }
        return containerView;
    }

    private LevelCardBinding(onContentChanged rootView, onContentChanged firstSection, onContentChanged secondSection, onContentChanged thirdSection, TextView titleText, TextView subtitleText, TextView detailText) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Returns the root passed at construction; the first counter step reads pathCounter, e.g. 0 +
     * 103 = 103, and stores 103 in pathState.
     */
    public onContentChanged getContainerView() {
        int i = pathCounter + 103;
        pathState = i % 128;
        boolean z = i % 2 == 0;
        onContentChanged containerView = this.rootView;
        if (z) {
            int length = ((Object[]) null).length;
            return containerView;
        }
        int i2 = pathState + 5;
        pathCounter = i2 % 128;
        int i3 = i2 % 2;
        return containerView;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup, if given, only supplies layout parameters.
     * The separate addView when z is true then attaches the view, and that step needs a non-null
     * viewGroup.
     */
    public static LevelCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = pathCounter + 53;
        pathState = i % 128;
        int i2 = i % 2;
        View inflate = layoutInflater.inflate(containsValue.onGetStatsCompleted.b006300630063c0063c, viewGroup, false);
        if (z) {
            int i3 = pathCounter + 19;
            pathState = i3 % 128;
            int i4 = i3 % 2;
            viewGroup.addView(inflate);
        }
        // bind runs on the new view whether or not it was attached, so a missing child id throws
        // after addView has already taken effect.
        LevelCardBinding bind = bind(inflate);
        int i5 = pathState + 125;
        pathCounter = i5 % 128;
        int i6 = i5 % 2;
        return bind;
    }

    /**
     * The root must be an onContentChanged, since it is cast for the constructor. The lookups run
     * firstSection, secondSection, thirdSection, titleText, subtitleText, detailText, and i tracks
     * the id being tried.
     */
    public static LevelCardBinding bind(View view) {
        int i;
        i = containsValue.Stub.IPackageStatsObserver$Stub;
        onContentChanged firstSection = (onContentChanged) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (firstSection != null) {
            i = containsValue.Stub.asInterface;
            onContentChanged secondSection = (onContentChanged) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (secondSection != null) {
                int i2 = pathCounter + 5;
                pathState = i2 % 128;
                int i3 = i2 % 2;
                i = containsValue.Stub.onGetStatsCompleted;
                onContentChanged thirdSection = (onContentChanged) endAnimation.IPackageStatsObserver$Stub(view, i);
                if (thirdSection != null) {
                    i = containsValue.Stub.bccc00630063c;
                    TextView titleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                    if (titleText != null) {
                        i = containsValue.Stub.asBinder;
                        TextView subtitleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                        if (subtitleText != null) {
                            int i4 = pathState + 93;
                            pathCounter = i4 % 128;
                            TextView detailText;
                            if (i4 % 2 != 0) {
                                i = containsValue.Stub.bc00630063c0063c;
                                detailText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                                Object[] objArr = null;
                                int length = objArr.length;
                            } else {
                                i = containsValue.Stub.bc00630063c0063c;
                                detailText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                            }
                            // Only a full chain of non-null results reaches the constructor; a
                            // null at any level falls through to the throw below.
                            if (detailText != null) {
                                return new LevelCardBinding((onContentChanged) view, firstSection, secondSection, thirdSection, titleText, subtitleText, detailText);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, so the message names that child's
        // resource name.
        String valueOf = String.valueOf(view.getResources().getResourceName(i));
        throw new NullPointerException(valueOf.length() != 0 ? "Missing required view with ID: ".concat(valueOf) : new String("Missing required view with ID: "));
    }
}
