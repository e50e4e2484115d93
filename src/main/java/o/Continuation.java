/*
 * Holds a reference to each child view of one inflated screen layout, built in a single pass by
 * the static bind method and exposed as final fields. bind looks up 21 children by resource ID in
 * a fixed order and constructs the holder only when every lookup returns non-null; the root view
 * itself is cast to ContentLayout and stored. getRoot, the RootViewProvider method, returns that
 * root through getRootLayout. Two static counters are updated by all three methods and are shared
 * by every instance.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class Continuation implements RootViewProvider {
    /**
     * The view passed to bind; kept private and reachable only through getRootLayout and getRoot.
     */
    private final ContentLayout rootView;
    public final ImageView imageView;
    public final TextView bodyText;
    public final TextView captionText;
    public final IconView firstIcon;
    public final IconView tabFour;
    public final IconView tabFive;
    public final IconView secondIcon;
    public final IconView tabSix;
    public final IconView thirdIcon;
    public final ContentPanel content;
    public final TextView footerText;
    public final ImageView logo;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * A ContentLayout found by ID inside the root, separate from rootView even though it has the
     * same type.
     */
    public final ContentLayout state;
    public final TextView summaryText;
    public final TextView titleText;
    public final ScrollView scrollView;
    /**
     * bind fills the three ItemView fields in the order itemOne, itemTwo, insetsThree, which is
     * the reverse of their declaration order here.
     */
    public final ItemView insetsThree;

    public final ItemView itemTwo;

    public final ItemView itemOne;

    /**
     * Private, so instances come only from bind; each argument is stored unchanged in one field,
     * and there is no null check here because bind has already turned away any missing child.
     */
    private Continuation(ContentLayout view, ImageView imageView,
                         IconView firstIcon, IconView secondIcon,
                         IconView thirdIcon, IconView tabFour,
                         IconView tabFive, IconView tabSix,
                         ImageView logo,
                         TextView titleText, Button primaryButton,
                         TextView summaryText, Button secondaryButton, TextView captionText,
                         TextView bodyText, TextView footerText,
                         ContentPanel content,
                         ContentLayout state, ItemView itemOne, ItemView itemTwo,
                         ItemView insetsThree, ScrollView scrollView) {
        this.rootView = view;
        this.imageView = imageView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.logo = logo;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.summaryText = summaryText;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.content = content;
        this.state = state;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.insetsThree = insetsThree;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        // dispatchIndex becomes (counter + 117) mod 128; for example counter 0 gives 117, and bind
        // later reads this shared value.
        int i = counter + 117;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        // The value returned is the same ContentLayout that getRootLayout returns, typed here as a
        // plain View.
        ContentLayout rootLayout = getRootLayout();
        int i3 = counter + 1;
        dispatchIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return rootLayout;
        }
        int i4 = 24 / 0;
        return rootLayout;
    }

    public final ContentLayout getRootLayout() {
        // Both updates in this method reduce modulo 128 into dispatchIndex; with counter 0 it is
        // set to 35 and then to 111.
        int i = counter + 35;
        dispatchIndex = i % 128;
        int i2 = i % 2;
        ContentLayout rootLayout = this.rootView;
        int i3 = counter + 111;
        dispatchIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 'R' : 'b') == 'b') {
            return rootLayout;
        }
        Object obj = null;
        obj.hashCode();
        return rootLayout;
    }

    // Counters driving the obfuscated control flow.
    private static int counter;
    /**
     * Starts at 1 while counter starts at 0. bind reads this value first and sets counter to
     * (dispatchIndex + 5) mod 128, so with the start value counter becomes 6. Because getRoot and
     * getRootLayout also overwrite it, the order of calls across all instances changes what bind
     * computes.
     */
    private static int dispatchIndex = 1;

    // Looks up every child view and fails with the ID of the first one that is missing.
    public static Continuation bind(View view) {
        // The view must be the inflated root and a ContentLayout, because the final constructor
        // call casts it; any other type throws ClassCastException, but only after every child has
        // been found.
        int i = dispatchIndex;
        int i2 = i + 5;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // i4 holds the ID being looked up and is reassigned before each lookup. When a lookup
        // returns null, control falls out through every enclosing if with i4 still naming the
        // missing view. For example, if logo is absent, the checks stop at the logo test and i4 is
        // AppResources.ResourceIdsTable.logo.
        int i4 = AppResources.ResourceIdsTable.imageView;
        // Each result is cast to the widget class expected for that ID. A view that has the right
        // ID but the wrong class throws ClassCastException here instead of the missing-view
        // exception.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, i4);
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (imageView != null) {
            i4 = AppResources.ResourceIdsTable.firstIcon;
            IconView firstIcon = (IconView) ViewFinder.findChildViewById(view, i4);
            if (firstIcon != null) {
                int i5 = dispatchIndex + 119;
                counter = i5 % 128;
                i4 = AppResources.ResourceIdsTable.secondIcon;
                IconView secondIcon = (IconView) ViewFinder.findChildViewById(view, i4);
                if (i5 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (secondIcon != null) {
                    i4 = AppResources.ResourceIdsTable.thirdIcon;
                    IconView thirdIcon = (IconView) ViewFinder.findChildViewById(view, i4);
                    if (thirdIcon != null) {
                        i4 = AppResources.ResourceIdsTable.tabFour;
                        IconView tabFour = (IconView) ViewFinder.findChildViewById(view, i4);
                        if (tabFour != null) {
                            int i6 = counter + 75;
                            dispatchIndex = i6 % 128;
                            i4 = AppResources.ResourceIdsTable.tabFive;
                            IconView tabFive = (IconView) ViewFinder.findChildViewById(view, i4);
                            if (i6 % 2 == 0) {
                                Object[] objArr = null;
                                int length = objArr.length;
                            }
                            if (tabFive != null) {
                                i4 = AppResources.ResourceIdsTable.tabSix;
                                IconView tabSix = (IconView) ViewFinder.findChildViewById(view, i4);
                                if (tabSix != null) {
                                    i4 = AppResources.ResourceIdsTable.logo;
                                    ImageView logo = (ImageView) ViewFinder.findChildViewById(view, i4);
                                    if (logo != null) {
                                        i4 = AppResources.ResourceIdsTable.titleText;
                                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, i4);
                                        if (titleText != null) {
                                            i4 = AppResources.ResourceIdsTable.primaryButton;
                                            Button primaryButton = (Button) ViewFinder.findChildViewById(view, i4);
                                            if (primaryButton != null) {
                                                int i7 = counter + 39;
                                                dispatchIndex = i7 % 128;
                                                int i8 = i7 % 2;
                                                i4 = AppResources.ResourceIdsTable.summaryText;
                                                TextView summaryText = (TextView) ViewFinder.findChildViewById(view, i4);
                                                if (summaryText != null) {
                                                    i4 = AppResources.ResourceIdsTable.secondaryButton;
                                                    Button secondaryButton = (Button) ViewFinder.findChildViewById(view, i4);
                                                    if (secondaryButton != null) {
                                                        int i9 = counter + 117;
                                                        dispatchIndex = i9 % 128;
                                                        int i10 = i9 % 2;
                                                        i4 = AppResources.ResourceIdsTable.captionText;
                                                        TextView captionText = (TextView) ViewFinder.findChildViewById(view, i4);
                                                        if (captionText != null) {
                                                            i4 = AppResources.ResourceIdsTable.bodyText;
                                                            TextView bodyText = (TextView) ViewFinder.findChildViewById(view, i4);
                                                            if (bodyText != null) {
                                                                i4 = AppResources.ResourceIdsTable.footerText;
                                                                TextView footerText = (TextView) ViewFinder.findChildViewById(view, i4);
                                                                if (footerText != null) {
                                                                    i4 = AppResources.ResourceIdsTable.content;
                                                                    ContentPanel content = (ContentPanel) ViewFinder.findChildViewById(view, i4);
                                                                    if (content != null) {
                                                                        int i11 = counter + 29;
                                                                        dispatchIndex = i11 % 128;
                                                                        int i12 = i11 % 2;
                                                                        i4 = AppResources.ResourceIdsTable.state;
                                                                        ContentLayout state = (ContentLayout) ViewFinder.findChildViewById(view, i4);
                                                                        if (state != null) {
                                                                            i4 = AppResources.ResourceIdsTable.itemOne;
                                                                            ItemView itemOne = (ItemView) ViewFinder.findChildViewById(view, i4);
                                                                            if (itemOne != null) {
                                                                                i4 = AppResources.ResourceIdsTable.itemTwo;
                                                                                ItemView itemTwo = (ItemView) ViewFinder.findChildViewById(view, i4);
                                                                                if (itemTwo != null) {
                                                                                    i4 = AppResources.ResourceIdsTable.insetsThree;
                                                                                    ItemView insetsThree = (ItemView) ViewFinder.findChildViewById(view, i4);
                                                                                    if (insetsThree != null) {
                                                                                        i4 = AppResources.ResourceIdsTable.scrollView;
                                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, i4);
                                                                                        if (scrollView != null) {
                                                                                            // Reached only when all 21 lookups are non-null. The
                                                                                            // arguments follow the constructor's parameter
                                                                                            // order, which differs from the field declaration
                                                                                            // order, so adding a view means changing the lookup
                                                                                            // chain, the parameter list and this call in
                                                                                            // matching positions.
                                                                                            return new Continuation((ContentLayout) view, imageView, firstIcon, secondIcon, thirdIcon, tabFour, tabFive, tabSix, logo, titleText, primaryButton, summaryText, secondaryButton, captionText, bodyText, footerText, content, state, itemOne, itemTwo, insetsThree, scrollView);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the ID is unknown to the resources.
        String resourceName = view.getResources().getResourceName(i4);
        // A missing view is reported as a NullPointerException, so a caller that wants to recover
        // from an incomplete layout has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
