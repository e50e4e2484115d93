/*
 * Holds typed references to the views of the section_item layout. inflate inflates the layout
 * without attaching it, adds it to the parent when the flag is set, and passes it to bind. bind
 * looks up each required child by id and fails with the resource name of the first missing one.
 * The root ContentLayout is stored twice, as rootView and as imageView, and getRoot returns it
 * through getRootView.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class SectionItemBinding implements LayoutBinding {
    public final Button actionButton;
    public final TextView badgeView;
    public final SectionToggle checkBox;
    private final ContentLayout rootView;
    public final ContentLayout imageView;
    public final TextView priceText;
    public final SectionDescription descriptionText;
    public final TextView navigator;
    public final TextView subtitleText;
    public final SectionContainer container;
    public final SectionTitle titleText;

    /**
     * Private, so instances come only from bind, which has checked that every argument is
     * non-null.
     */
    private SectionItemBinding(ContentLayout contentLayout, Button button, ContentLayout contentLayout1, TextView textView, SectionContainer sectionContainer, TextView textView2, SectionToggle sectionToggle, TextView textView3, TextView textView4, SectionTitle sectionTitle, SectionDescription sectionDescription) {
        this.rootView = contentLayout;
        this.actionButton = button;
        this.imageView = contentLayout1;
        this.navigator = textView;
        this.container = sectionContainer;
        this.subtitleText = textView2;
        this.checkBox = sectionToggle;
        this.priceText = textView3;
        this.badgeView = textView4;
        this.titleText = sectionTitle;
        this.descriptionText = sectionDescription;
    }

    /**
     * Returns the root passed to the constructor, which bind sets to the inflated view itself.
     */
    public final ContentLayout getRootView() {
        int i = secondaryCounter + 35;
        primaryCounter = i % 128;
        int i2 = i % 2;
        ContentLayout contentLayout = this.rootView;
        int i3 = primaryCounter + 65;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 58 / 0;
        }
        return contentLayout;
    }

    // counters stepped on every call
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    public static SectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so the parent only supplies layout params; attaching is done
        // below when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.section_item, viewGroup, false);
        if (!z) {
        } else {
            int i = secondaryCounter + 75;
            primaryCounter = i % 128;
            boolean z2 = i % 2 == 0;
            // The view is added to the parent before binding, so the parent keeps it even if bind
            // later throws.
            viewGroup.addView(inflate);
            if (z2) {
                Object obj = null;
                int hashCode = obj.hashCode();
            }
        }
        SectionItemBinding bind = bind(inflate);
        int i3 = secondaryCounter + 15;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    /**
     * Looks up children in a fixed order: action_button, navigator, container, subtitle_text,
     * check_box, price_text, badge_view, title_text, description_text. i is set before each
     * lookup, so it always names the view being checked.
     */
    public static SectionItemBinding bind(View view) {
        int i = R.id.action_button;
        Button button = (Button) ViewLookup.findChildViewById(view, i);
        if (button != null) {
            // The root is cast without a check, so a root of another type fails with
            // ClassCastException instead of the missing-view error.
            ContentLayout contentLayout = (ContentLayout) view;
            i = R.id.navigator;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, i);
            if (!(textView == null)) {
                int i3 = primaryCounter + 115;
                secondaryCounter = i3 % 128;
                int i4 = i3 % 2;
                i = R.id.container;
                SectionContainer sectionContainer = (SectionContainer) ViewLookup.findChildViewById(view, i);
                if (sectionContainer != null) {
                    i = R.id.subtitle_text;
                    TextView textView2 = (TextView) ViewLookup.findChildViewById(view, i);
                    if (textView2 != null) {
                        int i5 = secondaryCounter + 121;
                        primaryCounter = i5 % 128;
                        int i6 = i5 % 2;
                        i = R.id.check_box;
                        SectionToggle sectionToggle = (SectionToggle) ViewLookup.findChildViewById(view, i);
                        if (sectionToggle != null) {
                            int i7 = secondaryCounter + 61;
                            primaryCounter = i7 % 128;
                            int i8 = i7 % 2;
                            i = R.id.price_text;
                            TextView textView3 = (TextView) ViewLookup.findChildViewById(view, i);
                            // Example: if price_text is absent, the first five lookups succeed, i
                            // is R.id.price_text when textView3 is null, and the exception message
                            // ends with that id's resource name.
                            if (textView3 != null) {
                                i = R.id.badge_view;
                                TextView textView4 = (TextView) ViewLookup.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.title_text;
                                    SectionTitle sectionTitle = (SectionTitle) ViewLookup.findChildViewById(view, i);
                                    if (sectionTitle != null) {
                                        i = R.id.description_text;
                                        SectionDescription sectionDescription = (SectionDescription) ViewLookup.findChildViewById(view, i);
                                        if (sectionDescription != null) {
                                            // The root is passed twice, as rootView and as
                                            // imageView, because no separate image view is looked
                                            // up.
                                            return new SectionItemBinding(contentLayout, button, contentLayout, textView, sectionContainer, textView2, sectionToggle, textView3, textView4, sectionTitle, sectionDescription);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Implements LayoutBinding by returning the same root as getRootView.
     */
    @Override
    public final View getRoot() {
        int i = secondaryCounter + 3;
        primaryCounter = i % 128;
        int i1 = i % 2;
        ContentLayout root = getRootView();
        int i2 = primaryCounter + 95;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }
}
