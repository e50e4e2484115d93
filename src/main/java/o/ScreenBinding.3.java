/*
 * Turns an inflated layout into a holder of typed view references. bind walks a fixed list of
 * resource ids under the given root. It fetches each child through a lookup helper and casts it to
 * its declared type. The first null result stops the walk and raises a NullPointerException naming
 * that id's resource. When every lookup succeeds, the private constructor copies the references
 * into final fields, storing the root argument twice, as the private rootView and the public
 * rootLayout; getRoot and getRootLayout both return it, and all three methods also rewrite two
 * static counters shared by every instance.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class ScreenBinding implements endAnimations {
    // Counters behind the opaque branches; their parity decides which path runs.
    private static int branchKey = 1;
    /**
     * Holds the int default of 0 while branchKey starts at 1, so the first accessor call works
     * from those values.
     */
    private static int branchIndex;
    /**
     * Root of the bound hierarchy, readable only through getRootLayout and, via that, getRoot;
     * bind passes this same object to rootLayout as well.
     */
    private final shouldDumpInternalState rootView;
    /**
     * Each public view field is final and set once in the constructor, so it keeps whatever bind
     * found for its id for the life of the binding.
     */
    public final TextView textView1;
    public final Button button1;
    public final onKeyDown keyDownView1;
    public final onKeyDown keyDownView2;
    public final onKeyDown keyDownView3;
    public final onKeyDown keyDownView4;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final ImageButton imageButton;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final ProcessUtils processUtilsView1;
    public final setStatusBarForeground foregroundView1;
    public final ProcessUtils processUtilsView2;
    public final setStatusBarForeground foregroundView2;
    public final setStatusBarForegroundResource foregroundResourceView;
    public final ProcessUtils processUtilsView3;
    public final setStatusBarForeground foregroundView3;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final Button button2;
    public final TextView textView19;
    public final Button button3;
    public final setLogoScaleType logoScaleView1;
    public final TextView textView20;
    public final ImageView imageView1;
    public final setLogoScaleType logoScaleView2;
    public final setLogoScaleType logoScaleView3;
    public final TextView textView21;
    public final ImageView imageView2;
    public final setTabSelected tabView1;
    public final setTabSelected tabView2;
    public final setIconifiedByDefault iconifiedView1;
    public final setIconifiedByDefault iconifiedView2;
    public final setIconifiedByDefault iconifiedView3;
    public final setIconifiedByDefault iconifiedView4;
    public final setLogoScaleType logoScaleView4;
    public final setTabSelected tabView3;
    public final setTabSelected tabView4;
    /**
     * Same object as rootView whenever the instance comes from bind, which casts the incoming view
     * and passes it in both constructor positions.
     */
    public final shouldDumpInternalState rootLayout;
    public final setTabSelected tabView5;

    /**
     * Returns the bound root by delegating to getRootLayout rather than reading the field, so both
     * accessors share one path and its counter updates.
     */
    @Override
    public View getRoot() {
        // Each counter write adds a constant to the other counter and reduces the sum mod 128,
        // keeping both in 0 to 127; with branchIndex still at 0, this stores 57 in branchKey.
        int next = branchIndex + 57;
        branchKey = next % 128;
        shouldDumpInternalState root = getRootLayout();
        // Worked from the same start, 0 plus 3 gives 3, which replaces the 57 just stored; 3 is
        // odd, so the check below holds and root is returned at once.
        next = branchIndex + 3;
        branchKey = next % 128;
        if (next % 2 != 0) {
            return root;
        }
        ((Object) null).hashCode();
        return root;
    }

    /**
     * Private, so within this class only bind creates instances; it stores each argument unchanged
     * and does no null checks of its own, leaning on bind having rejected any missing view first.
     */
    private ScreenBinding(shouldDumpInternalState rootView, TextView textView1, Button button1,
            onKeyDown keyDownView1, onKeyDown keyDownView2, onKeyDown keyDownView3, onKeyDown keyDownView4,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            TextView textView7, ImageButton imageButton, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            TextView textView14, TextView textView15, ProcessUtils processUtilsView1,
            setStatusBarForeground foregroundView1, ProcessUtils processUtilsView2,
            setStatusBarForeground foregroundView2, setStatusBarForegroundResource foregroundResourceView,
            ProcessUtils processUtilsView3, setStatusBarForeground foregroundView3, TextView textView16,
            TextView textView17, TextView textView18, Button button2, TextView textView19, Button button3,
            setLogoScaleType logoScaleView1, TextView textView20, ImageView imageView1,
            setLogoScaleType logoScaleView2, setLogoScaleType logoScaleView3, TextView textView21,
            ImageView imageView2, setTabSelected tabView1, setTabSelected tabView2,
            setIconifiedByDefault iconifiedView1, setIconifiedByDefault iconifiedView2,
            setIconifiedByDefault iconifiedView3, setIconifiedByDefault iconifiedView4,
            setLogoScaleType logoScaleView4, setTabSelected tabView3, setTabSelected tabView4,
            shouldDumpInternalState rootLayout, setTabSelected tabView5) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.button1 = button1;
        this.keyDownView1 = keyDownView1;
        this.keyDownView2 = keyDownView2;
        this.keyDownView3 = keyDownView3;
        this.keyDownView4 = keyDownView4;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageButton = imageButton;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.processUtilsView1 = processUtilsView1;
        this.foregroundView1 = foregroundView1;
        this.processUtilsView2 = processUtilsView2;
        this.foregroundView2 = foregroundView2;
        this.foregroundResourceView = foregroundResourceView;
        this.processUtilsView3 = processUtilsView3;
        this.foregroundView3 = foregroundView3;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.button2 = button2;
        this.textView19 = textView19;
        this.button3 = button3;
        this.logoScaleView1 = logoScaleView1;
        this.textView20 = textView20;
        this.imageView1 = imageView1;
        this.logoScaleView2 = logoScaleView2;
        this.logoScaleView3 = logoScaleView3;
        this.textView21 = textView21;
        this.imageView2 = imageView2;
        this.tabView1 = tabView1;
        this.tabView2 = tabView2;
        this.iconifiedView1 = iconifiedView1;
        this.iconifiedView2 = iconifiedView2;
        this.iconifiedView3 = iconifiedView3;
        this.iconifiedView4 = iconifiedView4;
        this.logoScaleView4 = logoScaleView4;
        this.tabView3 = tabView3;
        this.tabView4 = tabView4;
        this.rootLayout = rootLayout;
        this.tabView5 = tabView5;
    }

    /**
     * The only reader of the private rootView field; getRoot reaches the root through here.
     */
    public shouldDumpInternalState getRootLayout() {
        // Roles are mirrored from getRoot: branchKey feeds the sum and branchIndex receives it.
        // From branchKey at 1 this stores 38, then the next write stores 102, which is even, so
        // the check below returns root directly.
        int next = branchKey + 37;
        branchIndex = next % 128;
        shouldDumpInternalState root = this.rootView;
        next = branchKey + 101;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            return root;
        }
        ((Object) null).hashCode();
        return root;
    }

    /**
     * Fails on the first missing view. Lookups run strictly in field order, each preceded by
     * storing its id, and a null result breaks out of the labeled block to the throw at the end. A
     * view that exists under an id but has another type is not reported here; its cast raises
     * ClassCastException instead of the missing-view message.
     */
    public static ScreenBinding bind(View view) {
        // Overwritten just before every lookup, so when the walk stops it always holds the id of
        // the view whose lookup came back null.
        int id;
        // Scratch value for the counter updates spread through the walk; it is not passed to any
        // lookup and plays no part in choosing ids.
        int next;
        // Every lookup records its id so a missing view can be reported by name.
        missing: {
            // Example: if this first lookup returns null, id still holds textView1's id, and the
            // thrown message becomes the fixed prefix followed by that id's resource name.
            id = ResourceTable.ResourceIdsTable.textView1;
            // The helper's result is cast straight to the field type, so the null test below sees
            // either a correctly typed view or null.
            TextView textView1 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            // Breaking out rather than throwing inline lets one throw site and one message format
            // serve every lookup in the block.
            if (textView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.button1;
            Button button1 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.keyDownView1;
            onKeyDown keyDownView1 = (onKeyDown) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (keyDownView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.keyDownView2;
            onKeyDown keyDownView2 = (onKeyDown) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (keyDownView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.keyDownView3;
            onKeyDown keyDownView3 = (onKeyDown) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (keyDownView3 == null) {
                break missing;
            }
            // Counter updates interleaved with lookups follow the same add-then-mod-128 rule as
            // the accessors; they touch only the static counters, not the ids or the order of
            // lookups.
            next = branchKey + 105;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.keyDownView4;
            onKeyDown keyDownView4 = (onKeyDown) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (keyDownView4 == null) {
                break missing;
            }
            next = branchKey + 99;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.textView2;
            TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView3;
            TextView textView3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView4;
            TextView textView4 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView4 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView5;
            TextView textView5 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView5 == null) {
                break missing;
            }
            next = branchKey + 55;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.textView6;
            TextView textView6 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (textView6 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView7;
            TextView textView7 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView7 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.imageButton;
            ImageButton imageButton = (ImageButton) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageButton == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView8;
            TextView textView8 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView8 == null) {
                break missing;
            }
            next = branchKey + 31;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.textView9;
            TextView textView9 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView9 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView10;
            TextView textView10 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView10 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView11;
            TextView textView11 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView11 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView12;
            TextView textView12 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView12 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView13;
            TextView textView13 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView13 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView14;
            TextView textView14 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView14 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView15;
            TextView textView15 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView15 == null) {
                break missing;
            }
            // The custom view types follow the same pattern as the platform widgets. Adding a view
            // needs a field, a constructor parameter, a lookup block here, and an argument in the
            // matching position of the constructor call below.
            id = ResourceTable.ResourceIdsTable.processUtilsView1;
            ProcessUtils processUtilsView1 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (processUtilsView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.foregroundView1;
            setStatusBarForeground foregroundView1 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foregroundView1 == null) {
                break missing;
            }
            // From here the direction flips: branchIndex feeds the sum and branchKey receives it,
            // as in getRoot, before later updates flip it back.
            next = branchIndex + 113;
            branchKey = next % 128;
            id = ResourceTable.ResourceIdsTable.processUtilsView2;
            ProcessUtils processUtilsView2 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (processUtilsView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.foregroundView2;
            setStatusBarForeground foregroundView2 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foregroundView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.foregroundResourceView;
            setStatusBarForegroundResource foregroundResourceView = (setStatusBarForegroundResource) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foregroundResourceView == null) {
                break missing;
            }
            next = branchKey + 69;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.processUtilsView3;
            ProcessUtils processUtilsView3 = (ProcessUtils) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (next % 2 != 0) {
                int quotient = 64 / 0;
            }
            if (processUtilsView3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.foregroundView3;
            setStatusBarForeground foregroundView3 = (setStatusBarForeground) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (foregroundView3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView16;
            TextView textView16 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView16 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView17;
            TextView textView17 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView17 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView18;
            TextView textView18 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView18 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.button2;
            Button button2 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView19;
            TextView textView19 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView19 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.button3;
            Button button3 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.logoScaleView1;
            setLogoScaleType logoScaleView1 = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (logoScaleView1 == null) {
                break missing;
            }
            next = branchIndex + 15;
            branchKey = next % 128;
            id = ResourceTable.ResourceIdsTable.textView20;
            TextView textView20 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (textView20 == null) {
                break missing;
            }
            next = branchKey + 7;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.imageView1;
            ImageView imageView1 = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (next % 2 != 0) {
                int quotient = 65 / 0;
            }
            if (imageView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.logoScaleView2;
            setLogoScaleType logoScaleView2 = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (logoScaleView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.logoScaleView3;
            setLogoScaleType logoScaleView3 = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (logoScaleView3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.textView21;
            TextView textView21 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView21 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.imageView2;
            ImageView imageView2 = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.tabView1;
            setTabSelected tabView1 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tabView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.tabView2;
            setTabSelected tabView2 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tabView2 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.iconifiedView1;
            setIconifiedByDefault iconifiedView1 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (iconifiedView1 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.iconifiedView2;
            setIconifiedByDefault iconifiedView2 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (iconifiedView2 == null) {
                break missing;
            }
            next = branchIndex + 25;
            branchKey = next % 128;
            id = ResourceTable.ResourceIdsTable.iconifiedView3;
            setIconifiedByDefault iconifiedView3 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (iconifiedView3 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.iconifiedView4;
            setIconifiedByDefault iconifiedView4 = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (iconifiedView4 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.logoScaleView4;
            setLogoScaleType logoScaleView4 = (setLogoScaleType) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (logoScaleView4 == null) {
                break missing;
            }
            id = ResourceTable.ResourceIdsTable.tabView3;
            setTabSelected tabView3 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tabView3 == null) {
                break missing;
            }
            next = branchKey + 5;
            branchIndex = next % 128;
            id = ResourceTable.ResourceIdsTable.tabView4;
            setTabSelected tabView4 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tabView4 == null) {
                break missing;
            }
            // The root itself is cast, not looked up, and only after tabView4 is found. A root of
            // the wrong type therefore surfaces as ClassCastException, and only once every earlier
            // lookup has succeeded.
            shouldDumpInternalState rootLayout = (shouldDumpInternalState) view;
            // tabView5 is the last lookup; its id must be assigned before the call so a miss here
            // reports tabView5 rather than tabView4.
            id = ResourceTable.ResourceIdsTable.tabView5;
            setTabSelected tabView5 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (tabView5 == null) {
                break missing;
            }
            // Argument order must match the constructor's parameter list exactly. rootLayout goes
            // first, as rootView, and again near the end, as rootLayout, so both fields get the
            // same object. Many parameters share a type, so swapping two would still compile while
            // binding the wrong views.
            return new ScreenBinding(rootLayout, textView1, button1, keyDownView1, keyDownView2, keyDownView3,
                    keyDownView4, textView2, textView3, textView4, textView5, textView6, textView7, imageButton,
                    textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15,
                    processUtilsView1, foregroundView1, processUtilsView2, foregroundView2, foregroundResourceView,
                    processUtilsView3, foregroundView3, textView16, textView17, textView18, button2, textView19,
                    button3, logoScaleView1, textView20, imageView1, logoScaleView2, logoScaleView3, textView21,
                    imageView2, tabView1, tabView2, iconifiedView1, iconifiedView2, iconifiedView3, iconifiedView4,
                    logoScaleView4, tabView3, tabView4, rootLayout, tabView5);
        }
        // Reached only through a break, with id holding the lookup that failed. The name is
        // resolved through the root view's Resources; an id they do not know would raise
        // Resources.NotFoundException here instead of the message below.
        String resourceName = view.getResources().getResourceName(id);
        // String.concat appends the resource name to the fixed prefix; a view absent from the
        // layout is reported only through this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
