/*
 * Collects the on-screen regions of visible interactive views during a view walk. Each visit first
 * drops earlier regions fully covered by an opaque view, lets the masking rules skip the view,
 * then adds its region clipped to the screen; after a date or time picker, views under its
 * selector count too.
 */
package o;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewVisibilityTracker extends ViewWalkerCallback {

    public final Rect r;
    public final ViewWalkerState walkerState;
    public final MaskingConfig maskingConfig;
    public final AnchorState anchorState;
    public final MaskingRules rules;


    public boolean hasPicker = false;
    public String pickerSelector = "selectorNotSet";

    public Collection<ClickableRegion> entries = new ArrayList<>();

    public ViewVisibilityTracker(MaskingConfig maskingConfig, DisplayMetrics dm, AnchorState anchorState, MaskingRules rules) {
        this.r = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        this.maskingConfig = maskingConfig;
        this.anchorState = anchorState;
        this.rules = rules;
        this.walkerState = ((Walker.Mode) null).getWalker().getChildren().getFirst();
    }

    @Override
    public ViewWalkerState getState() {
        return walkerState;
    }

    @Override
    public AnchorState getAnchorState() {
        return anchorState;
    }

    public final void removeCovered(View view, Rect rect) {
        // Only fully opaque views hide what lies beneath; gathering into covered avoids changing
        // entries while iterating. Example: a region at (10,10,50,50) under an opaque view at
        // (0,0,100,100) is removed.
        if (view.getAlpha() != 1.f || entries.isEmpty()) {
            return;
        }

        List<ClickableRegion> covered = new ArrayList<>();
        for (ClickableRegion region : entries) {
            if (rect.contains(region.getBounds())) {
                covered.add(region);
            }
        }
        entries.removeAll(covered);
    }

    public WalkResult visitView(String selector, String type, View view) {
        boolean isVisible = view.getVisibility() == View.VISIBLE;
        // Invisible or gone views skip their whole subtree.
        if(!isVisible) {
            return WalkResult.IgnoreChildren;
        }
        
        Rect rect = MatchConfig.Match.getBounds(view);
        removeCovered(view, rect);

        Pair<?, MaskDecision> result = maskingConfig.resolve(view, rules, selector);
        // A skipped view adds no region, but its children are still visited and covered regions
        // are already removed.
        if (DefaultValues.isValid(result) && result.second.isSkipped()) {
            return WalkResult.Continue;
        }

        if ((hasPicker && selector.contains(pickerSelector)
                || MatchConfig.Match.isInteractive(view)) && rect.intersect(r)) {

            entries.add(new ClickableRegion(selector, type, rect));
        }

        // Set after the check above, so the picker itself is added only if interactive; a later
        // picker replaces the selector.
        if (isPickerView(view)) {
            hasPicker = true;
            pickerSelector = selector;
        }
        return WalkResult.Continue;
    }

    public final boolean isPickerView(View view) {
        return view instanceof DatePicker || view instanceof TimePicker;
    }

    public Collection<ClickableRegion> getEntries(){
        return entries;
    }

    @Override
    public WalkResult visit(String selector, String type, Object view) {
        return visitView(selector, type, (View)view);
    }
}
