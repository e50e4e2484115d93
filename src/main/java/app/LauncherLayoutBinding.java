/*
 * Binds a launcher layout made of a title, a subtitle and a LauncherView inside a ContentLayout
 * root. inflate creates the hierarchy from R.layout.launcher_layout, optionally adds it to the
 * given parent, and passes it to bind. bind resolves each child by id and throws
 * NullPointerException naming the first one missing. The root view is stored twice, as rootView
 * and as firstItem, so both refer to the same ContentLayout.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LauncherLayoutBinding implements LayoutBinding {
    // Counters feeding the parity checks below
    private static int sCounter;
    private static int sIndex = 1;
    /**
     * Not looked up by id: bind passes the root itself here, so this is the same object that
     * getRoot returns.
     */
    public final ContentLayout firstItem;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LauncherView launcher;
    private final ContentLayout rootView;

    private LauncherLayoutBinding(ContentLayout contentLayout, ContentLayout contentLayout2, TextView textView, TextView textView2, LauncherView launcherView) {
        this.rootView = contentLayout;
        this.firstItem = contentLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.launcher = launcherView;
    }

    /**
     * Returns the ContentLayout root typed as View for LayoutBinding.
     */
    @Override // app.LayoutBinding
    public View getRootView() {
        int i = sCounter + 3;
        sIndex = i % 128;
        ContentLayout root = getRoot();
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return root;
    }

    public ContentLayout getRoot() {
        int i = sIndex + 103;
        sCounter = i % 128;
        ContentLayout root = this.rootView;
        if (i % 2 != 0) {
            int i2 = 76 / 0;
        }
        return root;
    }

    /**
     * When z is true, the inflated view is added to viewGroup, which must then be non-null; the
     * result of bind is returned unchanged.
     */
    public static LauncherLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = sIndex + 3;
        sCounter = i % 128;
        View inflate = i % 2 == 0 ? layoutInflater.inflate(R.layout.launcher_layout, viewGroup, false) : layoutInflater.inflate(R.layout.launcher_layout, viewGroup, true);
        if (z) {
            int i2 = sIndex + 81;
            sCounter = i2 % 128;
            if (i2 % 2 != 0) {
                viewGroup.addView(inflate);
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                viewGroup.addView(inflate);
            }
        }
        LauncherLayoutBinding bind = bind(inflate);
        int i3 = sCounter + 111;
        sIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return bind;
        }
        try {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
            return bind;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Unlike the other bindings, this one casts the root to ContentLayout before any lookup, so a
     * root of the wrong type fails with ClassCastException even when children are also missing.
     */
    public static LauncherLayoutBinding bind(View view) {
        int i;
        ContentLayout contentLayout;
        TextView textView;
        int i2 = sCounter + 55;
        sIndex = i2 % 128;
        if (i2 % 2 == 0) {
            contentLayout = (ContentLayout) view;
            i = R.id.launcher_title;
            textView = (TextView) ViewFinder.findChildViewById(view, i);
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            contentLayout = (ContentLayout) view;
            i = R.id.launcher_title;
            textView = (TextView) ViewFinder.findChildViewById(view, i);
        }
        // i is reassigned before each search, so if the title and subtitle are found but
        // launcher_view is not, the thrown message names R.id.launcher_view.
        if (textView != null) {
            i = R.id.launcher_subtitle;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.launcher_view;
                LauncherView launcherView = (LauncherView) ViewFinder.findChildViewById(view, i);
                if (launcherView != null) {
                    // contentLayout is passed twice, filling both rootView and firstItem.
                    LauncherLayoutBinding binding = new LauncherLayoutBinding(contentLayout, contentLayout, textView, textView2, launcherView);
                    int i3 = sCounter + 15;
                    sIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        return binding;
                    }
                    try {
                        Object[] objArr2 = null;
                        int length2 = objArr2.length;
                        return binding;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
