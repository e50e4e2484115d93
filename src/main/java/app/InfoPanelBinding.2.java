/*
 * Binds the info panel layout. create inflates it without attaching, adds it to the parent when
 * asked, and hands it to bind. bind finds seven required child views by ID in a fixed order and
 * wraps them with the root. The first view not found ends binding with a NullPointerException that
 * carries that view's resource name, and any throwable raised inside bind passes out through
 * rethrow unchanged. Two static counters shared across instances, counter starting at 1 and index
 * at 0, are stepped modulo 128 along the way.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class InfoPanelBinding implements LayoutBinding {
    /**
     * Root handed to bind and cast to RootLayout; getRootView and getRoot return it.
     */
    private final RootLayout rootView;
    // Counters stepped on every call; their parity picks between equivalent branches.
    private static int counter = 1;
    private static int index;
    /**
     * Public view fields, each assigned once in the constructor from a view that bind found
     * non-null.
     */
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final IconView leftIcon;
    public final IconView rightIcon;
    public final ImageView thumbView;
    public final TextView footerView;

    @Override
    public View getRoot() {
        int next = counter + 13;
        index = next % 128;
        int parity = next % 2;
        RootLayout selected = getRootView();
        // Starting from counter 1, getRootView leaves counter at 63, so next2 is 170 and index
        // becomes 42.
        int next2 = counter + 107;
        index = next2 % 128;
        // The test is true for an even next2, which returns the root directly; the trace above
        // takes this path.
        if ((next2 % 2 != 0 ? 0 : 1) != 0) {
            return selected;
        }
        try {
            ((Object)null).hashCode();
            return selected;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Private; bind is the only caller and passes views it has checked.
     */
    private InfoPanelBinding(RootLayout rootView, TextView titleView, ImageView iconView,
                               TextView subtitleView, IconView leftIcon,
                               IconView rightIcon, ImageView thumbView, TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.thumbView = thumbView;
        this.footerView = footerView;
    }

    public RootLayout getRootView() {
        int next = counter + 53;
        index = next % 128;
        int parity = next % 2;
        RootLayout result = this.rootView;
        int current;
        try {
            current = index;
        } catch (Exception ex) {
            throw ex;
        }
        // index, just set to counter + 53 modulo 128, feeds the next counter value, so the two
        // counters advance in a chain: from counter 1, index becomes 54 and counter 63.
        int next2 = current + 9;
        int next3 = next2 % 128;
        int flag;
        try {
            counter = next3;
            flag = next2 % 2 == 0 ? 1 : 0;
        } catch (Exception ex) {
            throw ex;
        }
        // flag is 0 for an odd next2, as with 63 in the trace above, and the stored root is
        // returned here.
        if (flag != 1) {
            return result;
        }
        try {
            int probe = 55 / 0;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    public static InfoPanelBinding create(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToRoot) {
        // Here counter is derived from index; with index at 0, counter becomes 97.
        int next = index + 97;
        counter = next % 128;
        int parity = next % 2;
        View view;
        int flag;
        try {
            // Inflated with attachToRoot false so the parent only supplies layout parameters; any
            // attaching happens below.
            view = inflater.inflate(R.layout.info_panel, parent, false);
            flag = attachToRoot ? 52 : 80;
        } catch (Exception ex) {
            throw ex;
        }
        // flag is 52 only when attachToRoot was true, so the view is added to the parent just in
        // that case, and parent must then be non-null.
        if (flag != 80) {
            parent.addView(view);
            int next2 = counter + 1;
            index = next2 % 128;
            int parity2 = next2 % 2;
        }
        return bind(view);
    }

    public static InfoPanelBinding bind(View rootView) {
        // The outer try passes every throwable to rethrow, which throws it as it is.
        try {
            int next = index + 39;
            counter = next % 128;
            int parity = next % 2;
            int viewId;
            TextView titleView;
            int check;
            Exception ex;
            try {
                // viewId is updated before each lookup, so when a lookup fails the error below
                // names the view that was missing.
                viewId = R.id.details_title;
                titleView = (TextView)ViewFinder.findChildView(rootView, viewId);
                check = titleView != null ? 55 : 78;
            } catch (Exception ex1) {
                ex = ex1;
                throw ex;
            }
            // Lookups run in the order title, icon, subtitle, start icon, end icon, thumb, footer;
            // the first null leaves this block, or falls past the nested returns, to the error
            // code.
            lookup:{
                if (check != 78) {
                    int next2 = index + 39;
                    counter = next2 % 128;
                    int parity2 = next2 % 2;
                    ImageView iconView;
                    try {
                        viewId = R.id.details_icon;
                        iconView = (ImageView)ViewFinder.findChildView(rootView, viewId);
                    } catch (Exception ex1) {
                        ex = ex1;
                        throw ex;
                    }
                    if (iconView != null) {
                        viewId = R.id.details_subtitle;
                        TextView subtitleView = (TextView)ViewFinder.findChildView(rootView, viewId);
                        if (subtitleView != null) {
                            int next3 = index + 79;
                            counter = next3 % 128;
                            int parity3 = next3 % 2;
                            viewId = R.id.icon_start;
                            IconView leftIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                            if (leftIcon != null) {
                                int next4 = index + 95;
                                counter = next4 % 128;
                                // An odd index + 95 gives 46 and takes the else branch, a plain
                                // lookup of the end icon.
                                int choice = next4 % 2 == 0 ? 61 : 46;
                                int zero = 0;
                                IconView rightIcon;
                                if (choice != 46) {
                                    viewId = R.id.icon_end;
                                    rightIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                                    int check2;
                                    try {
                                        int probe = 18 / 0;
                                        check2 = rightIcon != null ? 54 : 35;
                                    } catch (Throwable ex1) {
                                        throw ex1;
                                    }
                                    if (check2 == 35) {
                                        break lookup;
                                    }
                                } else {
                                    viewId = R.id.icon_end;
                                    rightIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                                    // zero is 0, so this reduces to a null test on rightIcon.
                                    if ((rightIcon != null ? 1 : zero) == 0) {
                                        break lookup;
                                    }
                                }
                                viewId = R.id.details_thumb;
                                ImageView thumbView = (ImageView)ViewFinder.findChildView(rootView, viewId);
                                if (thumbView != null) {
                                    viewId = R.id.details_footer;
                                    TextView footerView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                    if (footerView != null) {
                                        // The cast requires the root to be a RootLayout.
                                        RootLayout rootView1 = (RootLayout)rootView;
                                        return new InfoPanelBinding(rootView1, titleView, iconView, subtitleView, leftIcon, rightIcon, thumbView, footerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If the thumbnail is missing, for example, viewId is still R.id.details_thumb, so the
            // message reports that resource's full name.
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Generic rethrow: the unchecked cast to T is erased, so the throwable is thrown unchanged,
     * checked or not, without being declared, and the RuntimeException return type lets callers
     * write throw rethrow(ex).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T)ex;
    }
}
