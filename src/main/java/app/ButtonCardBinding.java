/*
 * Binds the button card layout to typed view fields. inflate builds the view tree from
 * R.layout.button_card and attaches it to the given parent only when z is true. It then passes the
 * tree to bind, which looks up each required child by ID through ViewLookup and builds the
 * instance only when all of them are found. The root is cast to RootLayout and exposed both as a
 * View through getRoot and as a RootLayout through getRootView. The two static counters are shared
 * by every instance, are updated during getRoot, getRootView, inflate and bind, and are always
 * stored mod 128.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonCardBinding implements Binding {
    // Counters feeding the opaque branch predicates below.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * The inflated layout root, which is the same object bind received, cast to RootLayout;
     * getRoot and getRootView both return it unchanged.
     */
    private final RootLayout rootView;
    /**
     * Filled from the child with R.id.section; OverviewBinding looks up that same ID for its third
     * section.
     */
    public final SectionLayout section;
    public final TextView thirdText;
    public final TextView firstText;
    public final PanelView panel;
    public final TextView secondText;
    public final Button button;
    public final ImageView secondImage;
    public final ImageView firstImage;

    @Override // app.Binding
    public View getRoot() {
        // With branchSeed at its starting value 1, i is 78 and branchState becomes 78; 78 is even,
        // so the ternary yields 79 and the else branch reads the root through getRootView.
        int i = branchSeed + 77;
        branchState = i % 128;
        RootLayout rootLayout;
        if ((i % 2 != 0 ? 52 : 79) != 79) {
            rootLayout = getRootView();
            int i1 = 45 / 0;
        } else {
            rootLayout = getRootView();
        }
        int i2 = branchSeed + 77;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind; the parameter order differs from the field
     * declaration order and matches the order in which bind looks the views up.
     */
    private ButtonCardBinding(RootLayout rootLayout, SectionLayout sectionLayout, TextView textView, TextView textView2, ImageView imageView, PanelView panelView, Button button, TextView textView3, ImageView imageView2) {
        this.rootView = rootLayout;
        this.section = sectionLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstImage = imageView;
        this.panel = panelView;
        this.button = button;
        this.thirdText = textView3;
        this.secondImage = imageView2;
    }

    public RootLayout getRootView() {
        int i = branchSeed + 123;
        branchState = i % 128;
        RootLayout rootLayout;
        if ((i % 2 != 0 ? 60 : 11) != 11) {
            rootLayout = this.rootView;
            int i1 = 16 / 0;
        } else {
            rootLayout = this.rootView;
        }
        int i2 = branchState + 49;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 40 : 92) != 92) {
            ((Object) null).hashCode();
            return rootLayout;
        }
        return rootLayout;
    }

    public static ButtonCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            int i = branchSeed + 35;
            branchState = i % 128;
            int i2 = i % 2;
            // attachToRoot is false, so the parent only supplies layout parameters; attaching is
            // done explicitly below when z is true.
            View inflate = layoutInflater.inflate(R.layout.button_card, viewGroup, false);
            if (z) {
                int i3 = branchSeed + 7;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                // When z is true, viewGroup must be non-null, or this call throws
                // NullPointerException.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        } catch (Exception e) {
            // Rethrows the caught exception unchanged, so failures from inflation, addView or bind
            // reach the caller as thrown.
            throw e;
        }
    }

    /**
     * Looks up each required child in a fixed order, and i is set to each ID just before its
     * lookup. When a check fails, control falls out of the nested ifs with i naming the missing
     * view, and the remaining lookups are skipped.
     */
    public static ButtonCardBinding bind(View view) {
        int i = R.id.section;
        SectionLayout sectionLayout = (SectionLayout) ViewLookup.findChildViewById(view, i);
        if (sectionLayout != null) {
            int i2 = branchSeed + 75;
            branchState = i2 % 128;
            i = R.id.card_first_text;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, i);
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (textView != null) {
                int i3 = branchSeed + 59;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                i = R.id.card_second_text;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(view, i);
                if (textView2 != null) {
                    int i5 = branchSeed + 67;
                    branchState = i5 % 128;
                    int i6 = i5 % 2;
                    i = R.id.card_first_image;
                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.card_panel;
                        PanelView panelView = (PanelView) ViewLookup.findChildViewById(view, i);
                        // The char comparison is true exactly when panelView is non-null: a found
                        // view gives 'G', which differs from '4', while null gives '4'.
                        if ((panelView != null ? 'G' : '4') != '4') {
                            i = R.id.card_button;
                            Button button = (Button) ViewLookup.findChildViewById(view, i);
                            if (button != null) {
                                i = R.id.card_third_text;
                                TextView textView3 = (TextView) ViewLookup.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.card_second_image;
                                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        // Casts the root to RootLayout; a root of another type
                                        // throws ClassCastException here, after every child has
                                        // been found.
                                        ButtonCardBinding binding = new ButtonCardBinding((RootLayout) view, sectionLayout, textView, textView2, imageView, panelView, button, textView3, imageView2);
                                        int i7 = branchSeed + 119;
                                        branchState = i7 % 128;
                                        int i8 = i7 % 2;
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only the button is absent, i is R.id.card_button and the message ends with
        // that resource's full name as returned by getResourceName.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
