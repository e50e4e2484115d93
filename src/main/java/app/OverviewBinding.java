/*
 * Binds the overview layout to typed fields. inflate builds the tree from R.layout.overview,
 * attaches it to the parent only when z is true, and hands it to bind. bind fetches twelve
 * children by ID in a fixed chain, converting the included child into a nested IncludedBinding. It
 * constructs the binding only when every lookup succeeds; otherwise it throws NullPointerException
 * naming the first missing ID. getRoot delegates to getRootView, which returns the RootLayout
 * root, and both static counters are shared across instances and rewritten during these calls.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class OverviewBinding implements Binding {
    // Counters feeding the opaque branch predicates below.
    private static int branchState = 0;
    private static int branchSeed = 1;
    private final RootLayout rootView;
    public final SectionLayout firstSection;
    public final SectionLayout secondSection;
    /**
     * Taken from the child with the shared R.id.section ID rather than an overview-specific one.
     */
    public final SectionLayout thirdSection;
    public final FooterView footer;
    public final HeaderView header;
    public final ImageView firstImage;
    public final TextView firstText;
    /**
     * A nested binding built from the included child view by IncludedBinding.bind, not a view
     * itself.
     */
    public final IncludedBinding included;
    public final TextView secondText;
    public final ImageView secondImage;
    public final TextView fourthText;
    public final TextView thirdText;

    @Override // app.Binding
    public View getRoot() {
        // Starting from branchState 0, i is 41 and branchSeed becomes 41. getRootView then stores
        // 92 in branchState, so the second step here gives 169, which is odd and selects the first
        // return.
        int i = branchState + 41;
        branchSeed = i % 128;
        int i1 = i % 2;
        RootLayout rootLayout = getRootView();
        int i2 = branchState + 77;
        branchSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 59 : 64) != 59) {
            return rootLayout;
        }
        ((Object) null).hashCode();
        return rootLayout;
    }

    /**
     * Parameter order follows bind's lookup order, not the field declaration order; the third
     * SectionLayout argument is stored as thirdSection.
     */
    private OverviewBinding(RootLayout rootLayout, HeaderView headerView, ImageView imageView, IncludedBinding includedBinding, SectionLayout sectionLayout, SectionLayout sectionLayout2, SectionLayout sectionLayout3, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, FooterView footerView) {
        this.rootView = rootLayout;
        this.header = headerView;
        this.firstImage = imageView;
        this.included = includedBinding;
        this.firstSection = sectionLayout;
        this.secondSection = sectionLayout2;
        this.thirdSection = sectionLayout3;
        this.firstText = textView;
        this.secondImage = imageView2;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.footer = footerView;
    }

    public RootLayout getRootView() {
        int i = branchSeed + 51;
        branchState = i % 128;
        RootLayout rootLayout;
        if (i % 2 != 0) {
            rootLayout = this.rootView;
            ((Object) null).hashCode();
        } else {
            rootLayout = this.rootView;
        }
        int i2 = branchSeed + 51;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return rootLayout;
    }

    public static OverviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = branchSeed + 73;
        branchState = i % 128;
        int i2 = i % 2;
        int i3 = R.layout.overview;
        // attachToRoot is false, so the parent only supplies layout parameters; attaching happens
        // below.
        View inflate = layoutInflater.inflate(i3, viewGroup, false);
        // The char test is equivalent to z itself: true gives 'C', which differs from '>'. In that
        // case viewGroup must be non-null for addView.
        if ((z ? 'C' : '>') != '>') {
            viewGroup.addView(inflate);
            int i4 = branchState + 67;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets i just before it runs, so when a check fails i still holds that view's ID
     * for the message at the end. Lookups after the failed one are never performed.
     */
    public static OverviewBinding bind(View view) {
        int i = R.id.overview_header;
        HeaderView headerView = (HeaderView) ViewLookup.findChildViewById(view, i);
        if (headerView != null) {
            i = R.id.overview_first_image;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.overview_included;
                // Fetched as a plain View because only its nested binding is stored;
                // IncludedBinding.bind converts it before the remaining lookups run.
                View includedView = ViewLookup.findChildViewById(view, i);
                if (includedView != null) {
                    int i2 = branchSeed + 99;
                    branchState = i2 % 128;
                    int i3 = i2 % 2;
                    IncludedBinding includedBinding = IncludedBinding.bind(includedView);
                    i = R.id.overview_first_section;
                    SectionLayout sectionLayout = (SectionLayout) ViewLookup.findChildViewById(view, i);
                    if (i3 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (sectionLayout != null) {
                        i = R.id.overview_second_section;
                        SectionLayout sectionLayout2 = (SectionLayout) ViewLookup.findChildViewById(view, i);
                        if (sectionLayout2 != null) {
                            i = R.id.section;
                            SectionLayout sectionLayout3 = (SectionLayout) ViewLookup.findChildViewById(view, i);
                            if (sectionLayout3 != null) {
                                int i4 = branchState + 39;
                                branchSeed = i4 % 128;
                                i = R.id.overview_first_text;
                                TextView textView = (TextView) ViewLookup.findChildViewById(view, i);
                                if (i4 % 2 == 0) {
                                    ((Object) null).hashCode();
                                }
                                if (textView != null) {
                                    i = R.id.overview_second_image;
                                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, i);
                                    // True exactly when imageView2 is non-null; '$' and the
                                    // backslash serve only as two distinct markers.
                                    if ((imageView2 != null ? '$' : '\\') == '$') {
                                        int i6 = branchState + 121;
                                        branchSeed = i6 % 128;
                                        int i7 = i6 % 2;
                                        i = R.id.overview_second_text;
                                        TextView textView2 = (TextView) ViewLookup.findChildViewById(view, i);
                                        // Likewise true only for a non-null textView2: (char) 20
                                        // compares equal to the int 20, while '(' does not.
                                        if ((textView2 != null ? (char) 20 : '(') == 20) {
                                            i = R.id.overview_third_text;
                                            TextView textView3 = (TextView) ViewLookup.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                int i8 = branchSeed + 79;
                                                branchState = i8 % 128;
                                                int i9 = i8 % 2;
                                                i = R.id.overview_fourth_text;
                                                TextView textView4 = (TextView) ViewLookup.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    int i10 = branchState + 65;
                                                    branchSeed = i10 % 128;
                                                    int i11 = i10 % 2;
                                                    i = R.id.overview_footer;
                                                    FooterView footerView = (FooterView) ViewLookup.findChildViewById(view, i);
                                                    if (footerView != null) {
                                                        // Casts the root to RootLayout; a root of another
                                                        // type throws ClassCastException even though every
                                                        // child was found.
                                                        return new OverviewBinding((RootLayout) view, headerView, imageView, includedBinding, sectionLayout, sectionLayout2, sectionLayout3, textView, imageView2, textView2, textView3, textView4, footerView);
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
        // Example: if the header is present but the first image is missing, i is
        // R.id.overview_first_image and its full resource name is appended to the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
