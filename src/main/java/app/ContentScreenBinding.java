/*
 * Binds the content_screen layout to typed fields. inflate builds the view tree from
 * R.layout.content_screen without attaching it, optionally adds it to the given parent, then hands
 * it to bind. bind looks up each required child by id, casts it and passes all of them, with the
 * root, to the private constructor. The static counters flowCounter and flowOffset are shared by
 * every instance and call, and the modulo 128 steps keep them in the range 0 to 127. Any lookup
 * that yields null stops binding and raises a NullPointerException naming the missing resource.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.StringToIntConverter;
import o.endAnimation;
import o.endAnimations;
import o.setIconifiedByDefault;
import o.setTabSelected;

public final class ContentScreenBinding implements endAnimations {
    // Counters that drive the inserted parity checks in this class
    private static int flowCounter = 1;
    private static int flowOffset;
    /**
     * Holds the bound view itself, cast in bind, and returned by getRootLayout and by the
     * interface accessor.
     */
    private final setTabSelected rootView;
    /**
     * Each public field holds the child found under the matching R.id in bind; none is null once
     * construction succeeds, because bind throws before constructing if any lookup fails.
     */
    public final Button firstButton;
    public final setIconifiedByDefault customView;
    public final ImageView firstImage;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout linearContainer;
    public final StringToIntConverter embeddedView;
    public final setTabSelected firstPanel;
    public final setTabSelected secondPanel;
    public final Button secondButton;
    public final TextView thirdText;
    public final ImageView secondImage;
    public final TextView fourthText;
    public final ImageView thirdImage;
    public final FrameLayout frameContainer;

    private ContentScreenBinding(setTabSelected rootView, Button firstButton, setIconifiedByDefault customView, ImageView firstImage, TextView firstText, TextView secondText, LinearLayout linearContainer, StringToIntConverter embeddedView, setTabSelected firstPanel, setTabSelected secondPanel, Button secondButton, TextView thirdText, ImageView secondImage, TextView fourthText, ImageView thirdImage, FrameLayout frameContainer) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.customView = customView;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.linearContainer = linearContainer;
        this.embeddedView = embeddedView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.secondButton = secondButton;
        this.thirdText = thirdText;
        this.secondImage = secondImage;
        this.fourthText = fourthText;
        this.thirdImage = thirdImage;
        this.frameContainer = frameContainer;
    }

    /**
     * Delegates to getRootLayout, so it yields the same root object, typed as a plain View.
     */
    @Override // o.endAnimations
    public View IPackageStatsObserver$Stub() {
        int i = flowOffset + 47;
        // Each counter update adds a fixed step to the other counter and reduces it modulo 128,
        // e.g. flowOffset 100 gives (100 + 47) % 128 = 19 stored in flowCounter.
        flowCounter = i % 128;
        setTabSelected root = getRootLayout();
        int i2 = flowCounter + 21;
        flowOffset = i2 % 128;
        return root;
    }

    public setTabSelected getRootLayout() {
        int i = flowOffset + 119;
        flowCounter = i % 128;
        setTabSelected root = this.rootView;
        if (i % 2 == 0) {
            // Deliberately fails on an even counter
            ((Object) null).hashCode();
        }
        return root;
    }

    /**
     * Inflates with attachToParent false so that binding runs on an unattached tree; when the flag
     * is true the view is added with addView instead, which needs viewGroup to be non-null in that
     * case.
     */
    public static ContentScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = flowOffset + 29;
        flowCounter = i % 128;
        View inflate = layoutInflater.inflate(R.layout.content_screen, viewGroup, false);
        if (attachToParent) {
            int i2 = flowCounter + 97;
            flowOffset = i2 % 128;
            viewGroup.addView(inflate);
            int i3 = flowOffset + 107;
            flowCounter = i3 % 128;
        }
        // Binding runs whether or not the view was attached, so a missing child still throws after
        // the view has already been added to the parent.
        return bind(inflate);
    }

    /**
     * Looks up fifteen children in a fixed order, storing each id in id before its lookup so that
     * the code after the labelled block knows which one was missing.
     */
    public static ContentScreenBinding bind(View view) {
        int i = flowCounter + 123;
        flowOffset = i % 128;
        int id;
        // Each null result breaks out of this labelled block, skipping the constructor and falling
        // through to the exception below; only a run that passes every check returns a binding.
        missingView:
        {
            id = R.id.first_button;
            Button button = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (button == null) {
                break missingView;
            }
            int i2 = flowCounter + 7;
            flowOffset = i2 % 128;
            id = R.id.custom_view;
            setIconifiedByDefault iconified = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (i2 % 2 != 0) {
                // Deliberately fails on an odd counter
                int length = ((Object[]) null).length;
            }
            if (iconified == null) {
                break missingView;
            }
            id = R.id.first_image;
            ImageView imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageView == null) {
                break missingView;
            }
            id = R.id.first_text;
            TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView == null) {
                break missingView;
            }
            id = R.id.second_text;
            TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView2 == null) {
                break missingView;
            }
            id = R.id.linear_container;
            LinearLayout linearLayout = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (linearLayout == null) {
                break missingView;
            }
            id = R.id.embedded_view;
            StringToIntConverter stringToIntConverter = (StringToIntConverter) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (stringToIntConverter == null) {
                break missingView;
            }
            id = R.id.first_panel;
            setTabSelected panel = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (panel == null) {
                break missingView;
            }
            int i3 = flowCounter + 43;
            flowOffset = i3 % 128;
            id = R.id.second_panel;
            setTabSelected panel2 = (setTabSelected) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (panel2 == null) {
                break missingView;
            }
            int i4 = flowCounter + 7;
            flowOffset = i4 % 128;
            id = R.id.second_button;
            Button button2 = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (i4 % 2 != 0) {
                // Deliberately fails on an odd counter
                int length = ((Object[]) null).length;
            }
            if (button2 == null) {
                break missingView;
            }
            id = R.id.third_text;
            TextView textView3 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView3 == null) {
                break missingView;
            }
            id = R.id.second_image;
            ImageView imageView2 = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageView2 == null) {
                break missingView;
            }
            id = R.id.fourth_text;
            TextView textView4 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (textView4 == null) {
                break missingView;
            }
            id = R.id.third_image;
            ImageView imageView3 = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageView3 == null) {
                break missingView;
            }
            id = R.id.frame_container;
            FrameLayout frameLayout = (FrameLayout) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (frameLayout == null) {
                break missingView;
            }
            // The root view itself is cast to setTabSelected, so bind expects the view passed in
            // to be of that type; any other root type throws ClassCastException here even after
            // all children were found.
            ContentScreenBinding binding = new ContentScreenBinding((setTabSelected) view, button, iconified, imageView, textView, textView2, linearLayout, stringToIntConverter, panel, panel2, button2, textView3, imageView2, textView4, imageView3, frameLayout);
            int i5 = flowCounter + 63;
            flowOffset = i5 % 128;
            return binding;
        }
        // id still holds the identifier of the lookup that failed, e.g. if first_image is absent
        // the message ends with the full resource name of R.id.first_image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
