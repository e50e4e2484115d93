/*
 * Progress indicator that reads two integer attributes, an indeterminate animation type and an
 * indicator mode, from its styled attributes. It checks them against the base class's corner
 * radius and color list and records whether the mode is linear. The two- and three-argument
 * constructors feed default style values into the four-argument constructor, which reads both
 * attributes before validating.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Progress indicator that can run a contiguous indeterminate animation.
 */
public final class ProgressIndicator extends BaseProgressIndicator {

    public int indicatorMode;

    /**
     * The indeterminate animation type; 0 selects the contiguous animation.
     */
    public int indeterminate;

    boolean isLinear;

    public ProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, Res.Attr.defStyleAttr);
    }

    public ProgressIndicator(
            Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DefaultStyles.defStyleRes);
    }

    public ProgressIndicator(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a =
                StyledAttributeHelper.obtainStyledAttributes(
                        context,
                        attrs,
                        Res.Styleable.indicatorAttrs,
                        defStyleAttr,
                        defStyleRes);
        // Defaults to 1 when the attribute is absent, so the contiguous checks run only when a
        // style sets 0 explicitly.
        indeterminate = a.getInt(Res.Styleable.indicatorIndeterminate, 1);
        indicatorMode = a.getInt(Res.Styleable.indicatorMode, 0);
        a.recycle();

        validateAttributes();

        // Only a mode of 1 counts as linear, and the default mode of 0 leaves isLinear false.
        isLinear = (indicatorMode == 1);
    }

    @Override
    void validateAttributes() {
        if (indeterminate == 0) {
            // Check contiguous animation specific requirements.
            if (trackCornerRadius > 0) {
                throw new IllegalArgumentException(
                        "Rounded corners are not supported in contiguous indeterminate animation.");
            }
            // For example, two colors with a zero corner radius still throw here, while three
            // colors pass.
            if (indicatorColors.length < 3) {
                throw new IllegalArgumentException(
                        "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }
}
