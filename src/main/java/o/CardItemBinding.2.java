/*
 * Wraps the child views of an inflated card layout in final fields so callers can reach them
 * without repeated lookups. `inflate` builds the layout without attaching it, adds it to the
 * parent on request, and hands the result to `bind`. `bind` looks up each required child by ID in
 * a fixed order through `endAnimation.IPackageStatsObserver$Stub`, stopping at the first one that
 * is missing. The two static counters are shared by every instance and are advanced on each call
 * to `getRootView`, `inflate`, `bind` and the `endAnimations` override.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Implementing `endAnimations` lets callers that only know that type reach the card's root through
 * `IPackageStatsObserver$Stub`.
 */
public final class CardItemBinding implements endAnimations {
    // Counters that drive the opaque branch guards below
    private static int guardCount;
    /**
     * `guardCount` starts at 0 and `guardSeed` at 1, and every later write takes `% 128`, so both
     * stay in 0..127; for example, a first `getRootView` call sets `guardSeed` to 13 and then
     * `guardCount` to (13 + 25) % 128 = 38.
     */
    private static int guardSeed = 1;
    public final TextView captionText;
    public final LinearLayout containerView;
    /**
     * `bind` passes the same cast root for this field and for `rootView`, so both refer to one
     * object.
     */
    public final ContainerView cardRoot;
    public final ImageView iconView;
    public final ImageView actionIcon;
    public final FooterView footer;
    public final TextView header;
    public final TextView titleText;
    public final ContentHeightView contentHeight;
    private final ContainerView rootView;

    /**
     * Only `bind` calls this; note that the parameter order differs from the field declaration
     * order, so arguments must be matched by name when adding views.
     */
    private CardItemBinding(ContainerView rootView, TextView titleText, ImageView iconView, LinearLayout containerView, ContainerView cardRoot, TextView header, ImageView actionIcon, ContentHeightView contentHeight, TextView captionText, FooterView footer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerView = containerView;
        this.cardRoot = cardRoot;
        this.header = header;
        this.actionIcon = actionIcon;
        this.contentHeight = contentHeight;
        this.captionText = captionText;
        this.footer = footer;
    }

    /**
     * Returns the root stored by `bind`, advancing both shared counters as a side effect.
     */
    public ContainerView getRootView() {
        try {
            int i = (guardCount + 13) % 128;
            guardSeed = i;
            int i2 = i % 2;
            ContainerView containerView = this.rootView;
            try {
                int i3 = (guardSeed + 25) % 128;
                guardCount = i3;
                int i4 = i3 % 2;
                return containerView;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Satisfies `endAnimations` by returning the same root as `getRootView`, widened to `View`.
     */
    @Override
    public View IPackageStatsObserver$Stub() {
        int i = guardSeed + 5;
        guardCount = i % 128;
        int i2 = i % 2;
        ContainerView rootView = getRootView();
        try {
            int i3 = (guardSeed + 67) % 128;
            guardCount = i3;
            if (i3 % 2 != 0) {
                // Deliberate null dereference
                int length = ((Object[]) null).length;
            }
            return rootView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * When `attachToParent` is true, `parent` must be non-null because `addView` is called on it;
     * when false, `parent` may be null and only affects inflation.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            // Inflating with `false` and calling `addView` separately keeps the returned view the
            // card's own root; inflating with `true` would return the parent instead, and `bind`
            // would search the wrong tree.
            View inflate = inflater.inflate(AppResources.Layout.cardItem, parent, false);
            if (attachToParent) {
                int i = (guardCount + 113) % 128;
                guardSeed = i;
                int i2 = i % 2;
                parent.addView(inflate);
                int i3 = (guardSeed + 87) % 128;
                guardCount = i3;
                int i4 = i3 % 2;
            }
            return bind(inflate);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Lookups run in the order sectionDivider, iconId, containerId, headerId, actionIconId,
     * contentHeightId, captionId, footerId. The first lookup that returns null records that ID's
     * resource name in `str` and skips the rest, so only one missing view is ever reported.
     */
    public static CardItemBinding bind(View rootView) {
        String str;
        View view = rootView;
        int i = AppResources.Ids.sectionDivider;
        TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (textView == null) {
            str = view.getResources().getResourceName(i);
        } else {
            int i2 = AppResources.Ids.iconId;
            ImageView imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, i2);
            if (imageView == null) {
                str = view.getResources().getResourceName(i2);
            } else {
                int i3 = AppResources.Ids.containerId;
                LinearLayout linearLayout = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, i3);
                if (linearLayout == null) {
                    str = view.getResources().getResourceName(i3);
                } else {
                    int i12 = (guardCount + 67) % 128;
                    guardSeed = i12;
                    int i13 = i12 % 2;
                    // The root is cast only after the first three lookups succeed; a layout whose
                    // root is not a `ContainerView` fails here with a `ClassCastException` rather
                    // than the missing-view error.
                    ContainerView containerView = (ContainerView) view;
                    int i4 = AppResources.Ids.headerId;
                    TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i4);
                    if (textView2 == null) {
                        str = view.getResources().getResourceName(i4);
                    } else {
                        int i5 = (guardCount + 61) % 128;
                        guardSeed = i5;
                        int i6 = AppResources.Ids.actionIconId;
                        ImageView imageView2 = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, i6);
                        if (i5 % 2 == 0) {
                            // Deliberate null dereference
                            ((Object) null).hashCode();
                        }
                        if (imageView2 == null) {
                            str = view.getResources().getResourceName(i6);
                        } else {
                            int i7 = AppResources.Ids.contentHeightId;
                            ContentHeightView contentHeightView = (ContentHeightView) endAnimation.IPackageStatsObserver$Stub(view, i7);
                            if (contentHeightView == null) {
                                str = view.getResources().getResourceName(i7);
                            } else {
                                int i8 = AppResources.Ids.captionId;
                                TextView textView3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, i8);
                                if (textView3 == null) {
                                    str = view.getResources().getResourceName(i8);
                                } else {
                                    int i9 = AppResources.Ids.footerId;
                                    FooterView footerView = (FooterView) endAnimation.IPackageStatsObserver$Stub(view, i9);
                                    if (footerView == null) {
                                        str = view.getResources().getResourceName(i9);
                                    } else {
                                        // The sectionDivider `TextView` is stored as `titleText`,
                                        // and the cast root fills both the `rootView` and
                                        // `cardRoot` slots.
                                        CardItemBinding cardItemBinding = new CardItemBinding(containerView, textView, imageView, linearLayout, containerView, textView2, imageView2, contentHeightView, textView3, footerView);
                                        int i10 = (guardCount + 79) % 128;
                                        guardSeed = i10;
                                        int i11 = i10 % 2;
                                        return cardItemBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, which always assigns `str` first; the message ends
        // with the full resource name from `getResourceName`.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
