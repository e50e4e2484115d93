/*
 * Measures a view whose width or height is WRAP_CONTENT so that it fits its children while staying
 * inside the minimum and maximum limits of a SizeConstraints. measure reaches the view through a
 * weak reference and has the caller measure each child through ChildMeasurer. It takes the largest
 * child size plus margins, clamps that with computeSize, and hands the resulting specs to
 * MeasureCallback. When neither dimension wraps, the incoming specs are passed on untouched.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class InvalidRegistrarException {
    /**
     * Held weakly so this helper does not keep the view alive; once the view is collected, measure
     * does nothing and computeSize returns the content size unchanged.
     */
    private final WeakReference<View> viewRef;
    private final SizeConstraints layoutSpec;

    @FunctionalInterface
    interface ChildMeasurer {
        void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec);
    }

    @FunctionalInterface
    interface MeasureCallback {
        void onMeasured(int measureWidth, int measureHeight);
    }

    InvalidRegistrarException(View view, SizeConstraints sizeConstraints) {
        this.viewRef = new WeakReference<>(view);
        this.layoutSpec = sizeConstraints;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec, InvalidRegistrarException.ChildMeasurer superMeasureAction, InvalidRegistrarException.MeasureCallback observer) {
        View v = this.viewRef.get();
        if (v == null) {
            return;
        }

        final int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        boolean isMeasuredW = v.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean isMeasuredH = v.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;

        // A wrapping dimension starts at 0 and grows from its children; a fixed one keeps the spec
        // size, which computeSize may still clamp.
        int contentWidth = isMeasuredW ? 0 : measuredWidth;
        int contentHeight = isMeasuredH ? 0 : measuredHeight;

        if (isMeasuredW || isMeasuredH) {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    // Each child is measured against the parent's original specs, before any
                    // clamping is applied.
                    superMeasureAction.measureChild(child, widthMeasureSpec, heightMeasureSpec);

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

                    if (isMeasuredW) {
                        // Margins count toward a child's footprint, so a 100 px child with 8 px
                        // margins on each side needs 116 px.
                        contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                    }
                    if (isMeasuredH) {
                        contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
                    }
                }
            }

            // Both dimensions are clamped, even when only one of them wraps.
            int convertedWidth = computeSize(layoutSpec.getMinWidth(), layoutSpec.getMaxWidth(), measuredWidth, contentWidth);
            int convertedHeight = computeSize(layoutSpec.getMinHeight(), layoutSpec.getMaxHeight(), measuredHeight, contentHeight);

            // The clamped sizes go out as EXACTLY specs, so the callback receives fixed values
            // rather than limits.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(convertedWidth, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(convertedHeight, View.MeasureSpec.EXACTLY);
        }

        observer.onMeasured(widthMeasureSpec, heightMeasureSpec);
    }

    private int computeSize(SizeConstraints.Constraint minSize, SizeConstraints.Constraint maxSize, int measuredSize, int contentSize) {

        View v = viewRef.get();
        if (v == null) {
            return contentSize;
        }

        int resultSize = contentSize;

        if (minSize != null) {
            int constraintSize;
            // PERCENT takes a share of the spec size: 0.5 of 400 gives 200, which raises a 150
            // content size to 200. ABSOLUTE converts the value to pixels, and any other type
            // leaves the size as it is.
            switch (minSize.getType()) {
                case PERCENT:
                    constraintSize = (int) (minSize.getFraction() * measuredSize);
                    break;
                case ABSOLUTE:
                    constraintSize = (int) DimensionConverter.toPixels(v.getContext(), minSize.getValue());
                    break;
                default:
                    constraintSize = Integer.MIN_VALUE;
            }

            if (resultSize < constraintSize) {
                resultSize = constraintSize;
            }
        }

        // The maximum is applied after the minimum, so when the two conflict the maximum wins.
        if (maxSize != null) {
            int constraintSize;
            switch (maxSize.getType()) {
                case PERCENT:
                    constraintSize = (int) (maxSize.getFraction() * measuredSize);
                    break;
                case ABSOLUTE:
                    constraintSize = (int) DimensionConverter.toPixels(v.getContext(), maxSize.getValue());
                    break;
                default:
                    constraintSize = Integer.MAX_VALUE;
            }

            if (resultSize > constraintSize) {
                resultSize = constraintSize;
            }
        }

        return resultSize;
    }

}
