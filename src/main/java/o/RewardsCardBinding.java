/*
 * Holds typed references into a rewards card whose root is a shouldDumpInternalState view. The
 * fifteen children are four TextViews, an ImageView, three LinearLayouts, four
 * setIconifiedByDefault items, two setTabSelected tabs and a setExpandedTitleTypeface header. The
 * static bind method fetches them by resource id in a fixed order and calls the private
 * constructor only when every one is non-null; the first null result ends the chain and produces a
 * NullPointerException naming that id. Apart from the shared static counters, the built instance
 * does not change, and its root comes back from getRootLayout or from the endAnimations method
 * IPackageStatsObserver$Stub, which delegates to it.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RewardsCardBinding implements endAnimations {
    // Counters driving the obfuscated control flow; some parities deliberately throw.
    private static int pathCounter = 0;
    /**
     * Both counters are updated with % 128 at each step, so their values stay in 0..127; they are
     * shared by every instance and every bind call.
     */
    private static int pathState = 1;

    /**
     * The root passed to bind, cast to shouldDumpInternalState; unlike the fifteen children, it
     * gets no null check.
     */
    private final shouldDumpInternalState rootView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView detailText;
    /**
     * The four items share one type but come from four different ids, filled in the order
     * firstItem, secondItem, thirdItem, fourthItem.
     */
    public final setIconifiedByDefault firstItem;
    public final setIconifiedByDefault secondItem;
    public final setIconifiedByDefault thirdItem;
    public final setIconifiedByDefault fourthItem;
    public final TextView footerText;
    /**
     * firstTab and secondTab are looked up separately, with headerView between them in the lookup
     * order.
     */
    public final setTabSelected firstTab;
    public final setExpandedTitleTypeface headerView;
    public final setTabSelected secondTab;

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = pathCounter + 63;
        pathState = i % 128;
        int i2 = i % 2;
        shouldDumpInternalState rootLayout = getRootLayout();
        int i3 = pathState + 37;
        pathCounter = i3 % 128;
        int i4 = i3 % 2;
        return rootLayout;
    }

    /**
     * Private, so bind is the only way in this code to get an instance; it stores all sixteen
     * references without checking them.
     */
    private RewardsCardBinding(shouldDumpInternalState rootView, TextView titleText, ImageView iconImage, TextView subtitleText, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView detailText, setIconifiedByDefault firstItem, setIconifiedByDefault secondItem, setIconifiedByDefault thirdItem, setIconifiedByDefault fourthItem, TextView footerText, setTabSelected firstTab, setExpandedTitleTypeface headerView, setTabSelected secondTab) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.detailText = detailText;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.footerText = footerText;
        this.firstTab = firstTab;
        this.headerView = headerView;
        this.secondTab = secondTab;
    }

    /**
     * Returns the root stored at construction. The counter steps here read and write both statics:
     * e.g. pathCounter 0 gives pathState 0 + 77 = 77, then pathCounter (77 + 37) % 128 = 114.
     */
    public shouldDumpInternalState getRootLayout() {
        int i = pathCounter + 77;
        pathState = i % 128;
        boolean z = i % 2 == 0;
        shouldDumpInternalState rootLayout = this.rootView;
        if (z) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = pathState + 37;
        pathCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return rootLayout;
    }

    /**
     * Builds the binding from an inflated card. The lookups go titleText, iconImage, subtitleText,
     * the three rows, detailText, the four items, footerText, firstTab, headerView and secondTab,
     * each nested inside the previous non-null check.
     */
    public static RewardsCardBinding bind(View view) {
        // i is assigned before each lookup and read again at the throw, so it names the id whose
        // lookup was attempted last.
        int i;
        i = containsValue.Stub.IPackageStatsObserver;
        TextView titleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (titleText != null) {
            i = containsValue.Stub.IPackageStatsObserver$Stub$dppppp;
            ImageView iconImage = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (iconImage != null) {
                int i3 = pathState + 17;
                pathCounter = i3 % 128;
                int i4 = i3 % 2;
                i = containsValue.Stub.describeContents;
                TextView subtitleText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                if (subtitleText != null) {
                    i = containsValue.Stub.toString;
                    LinearLayout firstRow = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, i);
                    if (firstRow != null) {
                        i = containsValue.Stub.writeToParcel;
                        LinearLayout secondRow = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, i);
                        if (secondRow != null) {
                            i = containsValue.Stub.createFromParcel;
                            LinearLayout thirdRow = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, i);
                            if (thirdRow != null) {
                                i = containsValue.Stub.newArray;
                                TextView detailText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                                if (detailText != null) {
                                    int i5 = pathState + 33;
                                    pathCounter = i5 % 128;
                                    int i6 = i5 % 2;
                                    i = containsValue.Stub.RemoteActionCompatParcelizer;
                                    setIconifiedByDefault firstItem = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                                    if (firstItem != null) {
                                        i = containsValue.Stub.read;
                                        setIconifiedByDefault secondItem = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                                        if (secondItem != null) {
                                            // Both branches of this parity test look up the same
                                            // id for thirdItem, as the later test does for
                                            // firstTab, so the value assigned does not depend on
                                            // the counter.
                                            int i7 = pathCounter + 81;
                                            pathState = i7 % 128;
                                            setIconifiedByDefault thirdItem;
                                            if (i7 % 2 == 0) {
                                                i = containsValue.Stub.MediaBrowserCompat$CustomActionResultReceiver;
                                                thirdItem = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                int i8 = 7 / 0;
                                            } else {
                                                i = containsValue.Stub.MediaBrowserCompat$CustomActionResultReceiver;
                                                thirdItem = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                                            }
                                            if (thirdItem != null) {
                                                i = containsValue.Stub.MediaBrowserCompat$MediaItem;
                                                setIconifiedByDefault fourthItem = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                if (fourthItem != null) {
                                                    i = containsValue.Stub.MediaBrowserCompat$ItemReceiver;
                                                    TextView footerText = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                    if (footerText != null) {
                                                        int i9 = pathState + 103;
                                                        pathCounter = i9 % 128;
                                                        setTabSelected firstTab;
                                                        if (i9 % 2 != 0) {
                                                            i = containsValue.Stub.MediaDescriptionCompat$1;
                                                            firstTab = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                            Object[] objArr = null;
                                                            int length = objArr.length;
                                                        } else {
                                                            i = containsValue.Stub.MediaDescriptionCompat$1;
                                                            firstTab = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                        }
                                                        // A null firstTab, headerView or secondTab ends the
                                                        // chain after twelve children have already been
                                                        // fetched, and nothing partly built is returned.
                                                        if (firstTab != null) {
                                                            i = containsValue.Stub.MediaBrowserCompat$MediaItem$1;
                                                            setExpandedTitleTypeface headerView = (setExpandedTitleTypeface) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                            if (headerView != null) {
                                                                i = containsValue.Stub.MediaSessionCompat$ResultReceiverWrapper$1;
                                                                setTabSelected secondTab = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, i);
                                                                if (secondTab != null) {
                                                                    // The view itself is cast to shouldDumpInternalState
                                                                    // for the root, so a root of another type fails here
                                                                    // with ClassCastException, only after all fifteen
                                                                    // lookups succeed.
                                                                    RewardsCardBinding rewardsCardBinding = new RewardsCardBinding((shouldDumpInternalState) view, titleText, iconImage, subtitleText, firstRow, secondRow, thirdRow, detailText, firstItem, secondItem, thirdItem, fourthItem, footerText, firstTab, headerView, secondTab);
                                                                    int i10 = pathCounter + 123;
                                                                    pathState = i10 % 128;
                                                                    int i11 = i10 % 2;
                                                                    return rewardsCardBinding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing footerText leaves i at
        // containsValue.Stub.MediaBrowserCompat$ItemReceiver, and that id's resource name goes
        // into the message.
        String valueOf = String.valueOf(view.getResources().getResourceName(i));
        // The exception is thrown rather than returning null, so every caller of bind gets either
        // a fully populated binding or an exception.
        throw new NullPointerException(valueOf.length() != 0 ? "Missing required view with ID: ".concat(valueOf) : new String("Missing required view with ID: "));
    }
}
