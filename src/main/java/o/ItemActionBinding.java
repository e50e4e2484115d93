/*
 * Inflates a list-item layout and binds its six child views, plus the root, into one holder
 * object. inflate() always inflates without attaching, adds the view to the parent itself when
 * asked, and then hands off to bind(). bind() looks the children up by id in a fixed order (title,
 * left action, right action, action text, icon, footer) and throws NullPointerException for the
 * first one it cannot find. Two static counters are shared by the static methods and getters, and
 * each call moves them along modulo 128.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemActionBinding implements LayoutBinding {
    /**
     * Static counter shared across every instance and method. Each update adds a constant to the
     * other counter and takes the result modulo 128, so the value stays in 0..127.
     */
    private static int sInflateSeed;
    private static int sInflateIndex = 1;
    private final RootLayout rootView;
    public final ActionButtonView leftAction;
    public final ActionButtonView rightAction;
    public final ImageView iconView;
    public final TextView actionView;
    public final TextView titleView;
    public final TextView footerView;

    @Override
    public View getRoot() {
        // Hands back the same root that getRootView() returns, typed as a plain View to meet the
        // LayoutBinding contract.
        int next = (sInflateSeed + 45);
        sInflateIndex = next % 128;
        int i = next % 2;
        RootLayout result = this.getRootView();
        sInflateSeed = (sInflateIndex + 41) % 128;
        return result;
    }

    /**
     * Private, so instances come only from bind(). bind() builds one only after every lookup has
     * returned non-null, which means no null checks are needed here.
     */
    private ItemActionBinding(final RootLayout rootView, final TextView titleView, final ActionButtonView leftAction, final ActionButtonView rightAction, final TextView actionView, final ImageView iconView, final TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.actionView = actionView;
        this.iconView = iconView;
        this.footerView = footerView;
    }

    /**
     * Returns the root layout that was stored when bind() created the instance.
     */
    public RootLayout getRootView() {
        int next = (sInflateSeed + 51);
        sInflateIndex = next % 128;
        RootLayout rootView;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            rootView = this.rootView;
        }
        else {
            rootView = this.rootView;
            try {
                final int n = 0 / 0;
            }
            catch (Throwable t) {
                throw t;
            }
        }
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false. When b is true, the view is then
     * added to viewGroup by hand, so in that case viewGroup must not be null.
     */
    public static ItemActionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final int next = sInflateIndex + 121;
        sInflateSeed = next % 128;
        int i;
        // The parity of the counter picks a branch, but both branches inflate the same layout.
        // Both also return bind() straight away when b is false. For example, sInflateIndex 1
        // gives next 122, which is even, so i is 29 and the else branch runs.
        if (next % 2 != 0) {
            i = 35;
        }
        else {
            i = 29;
        }
        View inflate;
        if (i != 29) {
            inflate = layoutInflater.inflate(AppResources.Layouts.layoutItem, viewGroup, false);
            if ((!b ? 0 : 1) == 0) {
                return bind(inflate);
            }
        }
        else {
            inflate = layoutInflater.inflate(AppResources.Layouts.layoutItem, viewGroup, false);
            if ((b ? 0 : 1) != 0) {
                return bind(inflate);
            }
        }
        // Reached only when b is true. The view is attached to the parent before binding, so the
        // returned holder wraps the same view object.
        viewGroup.addView(inflate);
        sInflateSeed = (sInflateIndex + 103) % 128;
        return bind(inflate);
    }

    // idTitleView always holds the id looked up last, so it names the missing view when binding fails.
    public static ItemActionBinding bind(final View view) {
        int idTitleView;
        final TextView textView;
        int n;
        try {
            idTitleView = AppResources.Ids.idTitleView;
            // The cast assumes the view at this id is a TextView. A view of any other type makes
            // it throw ClassCastException rather than reach the missing-view message.
            textView = (TextView)ViewLookup.findChildById(view, idTitleView);
            if (textView != null) {
                n = 81;
            }
            else {
                n = 4;
            }
        }
        catch (Exception ex) {
            throw ex;
        }
        // Every break out of this labeled block, and every failed check inside it, falls through
        // to the throw at the end of the method.
        missingView: {
            // 81 marks that the title was found. 4 skips every later lookup and goes straight to
            // the throw.
            if (n == 81) {
                final int next = sInflateIndex + 103;
                sInflateSeed = next % 128;
                idTitleView = AppResources.Ids.idLeftAction;
                final ActionButtonView leftAction = (ActionButtonView)ViewLookup.findChildById(view, idTitleView);
                int n3;
                if (leftAction != null) {
                    n3 = 64;
                }
                else {
                    n3 = 55;
                }
                // 64 means the left action was found, so the right action is looked up next. 55
                // ends binding with the left-action id in the message.
                if (n3 == 64) {
                    final int next2 = sInflateIndex + 79;
                    sInflateSeed = next2 % 128;
                    final ActionButtonView rightAction;
                    if (next2 % 2 != 0) {
                        idTitleView = AppResources.Ids.idRightAction;
                        rightAction = (ActionButtonView)ViewLookup.findChildById(view, idTitleView);
                        boolean b;
                        try {
                            final int length = ((Object[])null).length;
                            b = rightAction != null;
                        }
                        catch (Throwable t) {
                            throw t;
                        }
                        if (!b) {
                            break missingView;
                        }
                    }
                    else {
                        // On this branch, a null right action stops binding, and the message names
                        // the right-action id.
                        idTitleView = AppResources.Ids.idRightAction;
                        rightAction = (ActionButtonView)ViewLookup.findChildById(view, idTitleView);
                        if (rightAction == null) {
                            break missingView;
                        }
                    }
                    final int n2 = sInflateSeed + 117;
                    sInflateIndex = n2 % 128;
                    final TextView actionView;
                    if (n2 % 2 == 0) {
                        idTitleView = AppResources.Ids.idActionView;
                        actionView = (TextView)ViewLookup.findChildById(view, idTitleView);
                        boolean b2;
                        try {
                            final int n4 = 86 / 0;
                            b2 = actionView != null;
                        }
                        catch (Throwable t2) {
                            throw t2;
                        }
                        if (!b2) {
                            break missingView;
                        }
                    }
                    else {
                        // On this branch, a null action text stops binding, and the message names
                        // the action-view id.
                        idTitleView = AppResources.Ids.idActionView;
                        actionView = (TextView)ViewLookup.findChildById(view, idTitleView);
                        if ((actionView == null ? 0 : 1) == 0) {
                            break missingView;
                        }
                    }
                    idTitleView = AppResources.Ids.idIcon;
                    final ImageView imageView = (ImageView)ViewLookup.findChildById(view, idTitleView);
                    int n6;
                    if (imageView != null) {
                        n6 = 2;
                    }
                    else {
                        n6 = 42;
                    }
                    // 42 marks a missing icon. The footer is looked up only after the icon is
                    // found.
                    if (n6 != 42) {
                        TextView textView2;
                        try {
                            idTitleView = AppResources.Ids.idFooterView;
                            textView2 = (TextView)ViewLookup.findChildById(view, idTitleView);
                        }
                        catch (Exception ex2) {
                            throw ex2;
                        }
                        if (textView2 != null) {
                            // All six children are present at this point. The root itself is cast
                            // to RootLayout, so a layout whose root is another type fails here
                            // with ClassCastException.
                            final ItemActionBinding result = new ItemActionBinding((RootLayout)view, textView, leftAction, rightAction, actionView, imageView, textView2);
                            sInflateSeed = (sInflateIndex + 85) % 128;
                            return result;
                        }
                    }
                }
            }
        }
        // The message uses the id of whichever lookup ran last. For example, if the icon is
        // absent, the icon id is resolved to its resource name.
        throw new NullPointerException(("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(idTitleView)))));
    }
}
