/*
 * Holds the two SectionViews and two TextViews of a section item layout, plus its root
 * ContainerView, which also fills container. inflate builds the layout from
 * AppRes.LayoutIdsTable.sectionItem and hands the result to bind. bind resolves each child by ID
 * and throws if one is missing. Both static counters are stepped modulo 128 along the way.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SectionItemBinding implements RootViewProvider {
    // Sequence counters stepped on each call; their parity selects the branch taken.
    private static int sequenceIndex = 1;
    /**
     * sequenceBase starts at 0 and sequenceIndex at 1; every update is taken modulo 128, keeping
     * both within 0 to 127.
     */
    private static int sequenceBase;

    public final SectionView bodySection;
    public final SectionView headerSection;
    public final ContainerView container;
    public final TextView subtitleText;

    private final ContainerView rootView;
    public final TextView titleText;

    /**
     * Only bind calls this, and only after all four lookups succeed.
     */
    private SectionItemBinding(ContainerView containerView, SectionView sectionView, SectionView sectionView2, TextView textView, TextView textView2, ContainerView containerView2) {
        this.rootView = containerView;
        this.headerSection = sectionView;
        this.bodySection = sectionView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.container = containerView2;
    }

    @Override // o.RootViewProvider
    public View getRootView() {
        int r0 = sequenceBase + 55;
        sequenceIndex = r0 % 128;
        int i = r0 % 2;
        ContainerView containerView = getRoot();
        // getRoot has rewritten sequenceIndex by now: with sequenceBase 0 it leaves 97, so r1 is
        // 154 and sequenceBase becomes 26.
        int r1 = sequenceIndex + 57;
        sequenceBase = r1 % 128;
        int i2 = r1 % 2;
        return containerView;
    }

    public ContainerView getRoot() {
        int r0 = sequenceBase + 43;
        sequenceIndex = r0 % 128;
        int i = r0 % 2;
        ContainerView containerView = this.rootView;
        int r1 = sequenceBase + 97;
        sequenceIndex = r1 % 128;
        int i2 = r1 % 2;
        return containerView;
    }

    /**
     * When z is true the inflated view is added to viewGroup with addView, so viewGroup must then
     * be non-null.
     */
    public static SectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int r0 = sequenceBase + 53;
        sequenceIndex = r0 % 128;
        View inflate;
        if (r0 % 2 == 0) {
            inflate = layoutInflater.inflate(AppRes.LayoutIdsTable.sectionItem, viewGroup, true);
        } else {
            inflate = layoutInflater.inflate(AppRes.LayoutIdsTable.sectionItem, viewGroup, false);
        }
        if (z) {
            int r1 = sequenceBase + 51;
            sequenceIndex = r1 % 128;
            int i2 = r1 % 2;
            viewGroup.addView(inflate);
            if (i2 == 0) {
                int i3 = 98 / 0;
            }
        }
        // Whatever inflate returned goes to bind, which treats it as the ContainerView root.
        SectionItemBinding bind = bind(inflate);
        int r12 = sequenceBase + 117;
        sequenceIndex = r12 % 128;
        int i = r12 % 2;
        return bind;
    }

    /**
     * Looks up sectionId, bodySectionId, titleId and subtitleId in that order; i always holds the
     * ID being tried, so the exception names the first one missing.
     */
    public static SectionItemBinding bind(View view) {
        int i = AppRes.ResourceIdsTable.sectionId;
        SectionView sectionView = (SectionView) ViewFinder.findView(view, i);
        if (sectionView != null) {
            int i3 = sequenceBase + 87;
            sequenceIndex = i3 % 128;
            i = AppRes.ResourceIdsTable.bodySectionId;
            SectionView sectionView2 = (SectionView) ViewFinder.findView(view, i);
            if (i3 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (sectionView2 != null) {
                i = AppRes.ResourceIdsTable.titleId;
                TextView textView = (TextView) ViewFinder.findView(view, i);
                if (textView != null) {
                    int i4 = sequenceBase + 73;
                    sequenceIndex = i4 % 128;
                    int i5 = i4 % 2;
                    i = AppRes.ResourceIdsTable.subtitleId;
                    TextView textView2 = (TextView) ViewFinder.findView(view, i);
                    if (textView2 != null) {
                        // A root that is not a ContainerView fails here with ClassCastException;
                        // the same object becomes both rootView and container.
                        ContainerView containerView = (ContainerView) view;
                        return new SectionItemBinding(containerView, sectionView, sectionView2, textView, textView2, containerView);
                    }
                }
            }
        }
        // Thrown only after a null lookup, naming the resource for i through the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
