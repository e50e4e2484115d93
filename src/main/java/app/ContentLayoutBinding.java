/*
 * Wraps a layout's required child views in typed, final fields so callers reach each child without
 * looking it up again. The static bind method takes the layout's root view, looks up each child by
 * resource id in a fixed order and passes all of them to the private constructor. The first lookup
 * that returns null ends the chain, and bind throws a NullPointerException naming the id it was
 * looking for. After construction, getView and getRootView both return the root layout kept from
 * bind.
 */
package app;

import android.view.View;
import android.widget.TextView;

/**
 * Each public field is a required child of the bound layout, set once in the constructor and never
 * reassigned, so a binding always refers to the views it was built from.
 */
public final class ContentLayoutBinding implements LayoutBinding {
    // Counters that only drive the branch padding in the methods below.
    private static int flowCounterMirror = 1;
    /**
     * Both counters are static, so every binding instance and every thread shares and overwrites
     * the same two values.
     */
    private static int flowCounter = 0;
    public final TextView badge;
    /**
     * Holds the same RootLayout object as rootLayout, because bind passes its rootLayout variable
     * for both constructor arguments.
     */
    public final RootLayout content;
    public final TextView counter;
    public final TextView description;
    public final TextView detail;
    public final TextView hint;
    public final ToggleIconView iconBackground;
    public final TextView subtitle;
    public final HeaderView header;
    public final TextView title;
    public final TextView summary;
    public final SectionView firstSection;
    public final SectionView secondSection;
    public final SectionView thirdSection;
    /**
     * Kept private and exposed through getRootView, and through getView typed as a plain View.
     */
    private final RootLayout rootLayout;
    public final TextView label;
    public final ToggleIconView toggle;

    /**
     * Private, so bind is the only way to build an instance. The parameter order differs from the
     * field order, so any call must follow this signature and not the field list.
     */
    private ContentLayoutBinding(RootLayout rootLayout, HeaderView header, RootLayout content, TextView title, TextView subtitle, TextView label, TextView badge, SectionView firstSection, TextView summary, TextView detail, SectionView secondSection, ToggleIconView iconBackground, ToggleIconView toggle, TextView hint, TextView counter, TextView description, SectionView thirdSection) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.badge = badge;
        this.firstSection = firstSection;
        this.summary = summary;
        this.detail = detail;
        this.secondSection = secondSection;
        this.iconBackground = iconBackground;
        this.toggle = toggle;
        this.hint = hint;
        this.counter = counter;
        this.description = description;
        this.thirdSection = thirdSection;
    }

    @Override // app.LayoutBinding
    public final View getView() {
        int i = flowCounter + 115;
        flowCounterMirror = i % 128;
        RootLayout root = getRootView();
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = flowCounterMirror + 11;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    /**
     * Returns the root layout stored by the constructor, with its concrete RootLayout type for
     * callers that need it.
     */
    public final RootLayout getRootView() {
        int i = flowCounter + 39;
        flowCounterMirror = i % 128;
        RootLayout root = this.rootLayout;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    /**
     * Checks each required child in nested order: header, title, subtitle, label, badge,
     * firstSection, summary, detail, secondSection, iconBackground, toggle, hint, counter,
     * description and thirdSection. Only when all fifteen lookups succeed does it return a new
     * binding.
     */
    public static ContentLayoutBinding bind(View view) {
        int id = R.ResourceIdsTable.header;
        HeaderView headerView = (HeaderView) ViewFinder.findChildViewById(view, id);
        if (headerView != null) {
            // The root is cast only after header is found. A view that is not a RootLayout fails
            // here with a ClassCastException, not with the missing-view error below.
            RootLayout rootLayout = (RootLayout) view;
            id = R.ResourceIdsTable.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
            if (textView != null) {
                id = R.ResourceIdsTable.subtitle;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.ResourceIdsTable.label;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.ResourceIdsTable.badge;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.ResourceIdsTable.firstSection;
                            SectionView sectionView = (SectionView) ViewFinder.findChildViewById(view, id);
                            if (sectionView != null) {
                                int i7 = flowCounter + 5;
                                flowCounterMirror = i7 % 128;
                                int i8 = i7 % 2;
                                id = R.ResourceIdsTable.summary;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(view, id);
                                if (textView5 != null) {
                                    id = R.ResourceIdsTable.detail;
                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (textView6 != null) {
                                        id = R.ResourceIdsTable.secondSection;
                                        SectionView sectionView2 = (SectionView) ViewFinder.findChildViewById(view, id);
                                        if (sectionView2 != null) {
                                            id = R.ResourceIdsTable.iconBackground;
                                            ToggleIconView toggleIconView = (ToggleIconView) ViewFinder.findChildViewById(view, id);
                                            if (toggleIconView != null) {
                                                int i13 = flowCounter + 95;
                                                flowCounterMirror = i13 % 128;
                                                int i14 = i13 % 2;
                                                id = R.ResourceIdsTable.toggle;
                                                ToggleIconView toggleIconView2 = (ToggleIconView) ViewFinder.findChildViewById(view, id);
                                                if (toggleIconView2 != null) {
                                                    id = R.ResourceIdsTable.hint;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (textView7 != null) {
                                                        id = R.ResourceIdsTable.counter;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (textView8 != null) {
                                                            id = R.ResourceIdsTable.description;
                                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (textView9 != null) {
                                                                id = R.ResourceIdsTable.thirdSection;
                                                                SectionView sectionView3 = (SectionView) ViewFinder.findChildViewById(view, id);
                                                                if (sectionView3 != null) {
                                                                    // Passes rootLayout twice, once as the private root
                                                                    // and once as content, then the fourteen remaining
                                                                    // children in constructor parameter order.
                                                                    return new ContentLayoutBinding(rootLayout, headerView, rootLayout, textView, textView2, textView3, textView4, sectionView, textView5, textView6, sectionView2, toggleIconView, toggleIconView2, textView7, textView8, textView9, sectionView3);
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
        // This is reached only when a lookup returned null. For example, if header and title are
        // found but subtitle is not, id still equals R.ResourceIdsTable.subtitle, so the message
        // names the subtitle resource.
        String resourceName = view.getResources().getResourceName(id);
        // The caller gets an unchecked NullPointerException carrying the resource name rather than
        // a partly filled binding. Any caller that can handle a partial layout must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
