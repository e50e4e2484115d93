/*
 * A ReferenceHelper subclass that reads two boolean flags from XML and pushes a progress value to
 * views in its parent. setProgress(float) stores the value, then either resolves the referenced
 * views through collectChildViews when groupSize is positive or walks every child of the parent,
 * skipping other ProgressHelper instances. Each target goes through the per-view setProgress
 * overload, which is empty here, as are the gravity and drawing hooks.
 */
package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.HashMap;

public class ProgressHelper extends ReferenceHelper implements AnimatedLayoutListener{
    /**
     * Refilled on every setProgress call when referenced views exist; only the first groupSize
     * entries are read.
     */
    protected View[] childViews;
    private boolean interactive = false;
    private boolean highlighted = false;
    private float progressValue;

    public ProgressHelper(Context context) {
        super(context);
    }

    public ProgressHelper(Context context, AttributeSet attributes) {
        super(context, attributes);
        // The single-argument constructor skips this call, so helpers built in code keep both
        // flags false.
        initAttributes(attributes);
    }

    public ProgressHelper(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        initAttributes(attributes);
    }

    @Override
    protected void initAttributes(AttributeSet attributes) {
        super.initAttributes(attributes);
        // With null attributes nothing is read and both flags keep their defaults.
        if (attributes != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attributes,
                    R.styleable.ProgressHelper);
            int indexCount = arr.getIndexCount();

            // Only attributes set in XML are visited, and each field's current value serves as the
            // fallback.
            for (int i = 0; i < indexCount; i++) {
                int attr = arr.getIndex(i);

                if (attr == R.styleable.ProgressHelper_interactive) {
                    interactive = arr.getBoolean(attr, interactive);
                } else
                if (attr == R.styleable.ProgressHelper_highlighted) {
                    highlighted = arr.getBoolean(attr, highlighted);
                }
            }
            // The TypedArray is released once all indices have been read.
            arr.recycle();
        }
    }

    public boolean isGravityEnabled() {
        return false;
    }

    public void applyGravityMap(
            final AnimatedLayout gravity,
            final HashMap<View, ViewAnimationState> map
    ) {}

    /**
     * Per-view hook called once for each target view; it does nothing unless overridden.
     */
    public void setProgress(View view, float progress) {}

    public void setProgress(float progress) {
        progressValue = progress;
        ViewParent parent = getParent();

        // Example: with groupSize 2, childViews[0] and childViews[1] each receive the progress
        // value; a parent that is not a ContainerLayout makes the cast throw.
        if (groupSize > 0) {
            childViews = collectChildViews((ContainerLayout) parent);

            for(int i = 0; i < groupSize; i++) {
                setProgress(childViews[i], progress);
            }
        } else {
            // Without referenced views, every sibling except other progress helpers is updated.
            ViewGroup group = (ViewGroup) parent;
            int numChildren = group.getChildCount();

            for(int i = 0; i < numChildren; i++) {
                View view = group.getChildAt(i);

                if(!(view instanceof ProgressHelper))
                    setProgress(view, progress);
            }
        }

    }

    public void handleGravity(AnimatedLayout gravity) {}

    @Override
    public void onGravityAnimated(AnimatedLayout gravity, int state, boolean linked, float progress) {}

    @Override
    public void onGravityChanged(AnimatedLayout gravity, int state) {}

    @Override
    public void onGravityChangedAt(AnimatedLayout gravity, int position, int size) {}

    @Override
    public void onGravityChangedWithProgress(
            AnimatedLayout gravity, int state, int position, float progress
    ) {}

    public void drawForeground(Canvas canvas) {}
    public void drawContent(Canvas canvas) {}

    public boolean getInteractive() {
        return interactive;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

}
