/*
 * Reads a calendar cell's look from a style resource and paints it onto a TextView. The look is
 * made of four insets, fill, text and stroke colors, a stroke width and a shape. fromStyle is the
 * only way to build an instance: it reads the attributes, recycles the TypedArray, then calls the
 * private constructor. apply builds a shaped background inside a ripple inside an inset and sets
 * it on the view, and the two getters expose the vertical insets.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarCellStyle {
    private final Rect insets;
    private final ColorStateList defaultFillColor;
    private final ColorStateList strokeColor;
    private final ColorStateList textColor;
    private final int strokeWidth;
    private final ShapeAppearance shapeAppearance;

    /**
     * Rejects negative insets through Checks before storing anything; the Rect is kept as passed,
     * not copied.
     */
    private CalendarCellStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearance shapeAppearance, Rect rect) {
        Checks.requireNonNegative(rect.left);
        Checks.requireNonNegative(rect.top);
        Checks.requireNonNegative(rect.right);
        Checks.requireNonNegative(rect.bottom);
        this.insets = rect;
        this.textColor = textColor;
        this.defaultFillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    static CalendarCellStyle fromStyle(Context context, int i) {
        // A style id of 0 names no style, so it is refused before any attribute is read.
        Checks.requireArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, WidgetResources.Styleable.CalendarItem);
        // Each inset left unset in the style defaults to 0, so a style giving only insetTop of 4px
        // yields Rect(0, 4, 0, 0).
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.CalendarItem_insetLeft, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.CalendarItem_insetTop, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.CalendarItem_insetRight, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(WidgetResources.Styleable.CalendarItem_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList fillColor = StyledResources.getColorStateList(context, obtainStyledAttributes, WidgetResources.Styleable.CalendarItem_fillColor);
        ColorStateList textColor = StyledResources.getColorStateList(context, obtainStyledAttributes, WidgetResources.Styleable.CalendarItem_textColor);
        ColorStateList strokeColor = StyledResources.getColorStateList(context, obtainStyledAttributes, WidgetResources.Styleable.CalendarItem_strokeColor);
        // getDimensionPixelSize rounds and keeps a nonzero width at least 1px, where the insets
        // above use getDimensionPixelOffset, which truncates.
        int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(WidgetResources.Styleable.CalendarItem_strokeWidth, 0);
        // Both the shape appearance id and its overlay id fall back to 0 when the style omits
        // them.
        ShapeAppearance shapeAppearance = ShapeAppearance.builderFromStyle(context, obtainStyledAttributes.getResourceId(WidgetResources.Styleable.CalendarItem_shapeAppearance, 0), obtainStyledAttributes.getResourceId(WidgetResources.Styleable.CalendarItem_shapeAppearanceOverlay, 0)).build();
        // Recycling returns the TypedArray to a pool, so it must come after the last attribute
        // read.
        obtainStyledAttributes.recycle();
        return new CalendarCellStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, rect);
    }

    /**
     * Uses the fill color from the style.
     */
    final void apply(TextView textView) {
        apply(textView, null);
    }

    final void apply(TextView textView, ColorStateList colorStateList) {
        // Both drawables get the same shape: background paints the cell, and mask limits the
        // ripple to that outline.
        ShapedDrawable background = new ShapedDrawable();
        ShapedDrawable mask = new ShapedDrawable();
        background.setShapeAppearanceModel(this.shapeAppearance);
        mask.setShapeAppearanceModel(this.shapeAppearance);
        // A null argument falls back to the style's fill, so callers only pass a color to override
        // it for one cell.
        if (colorStateList == null) {
            colorStateList = this.defaultFillColor;
        }
        background.setFillColor(colorStateList);
        background.setStroke(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple uses the text color with its alpha replaced by 30 of 255, about 12 percent
        // opacity. The inset wraps the whole ripple, so the background is drawn inside the view's
        // bounds by the style's insets.
        InsetDrawable insetDrawable = new InsetDrawable(new RippleDrawable(this.textColor.withAlpha(30), background, mask), this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
        ViewHelper.setBackground(textView, insetDrawable);
    }

    /**
     * Top and bottom insets are returned in pixels, as read from the style.
     */
    public final int getInsetTop() {
        return this.insets.top;
    }

    public final int getInsetBottom() {
        return this.insets.bottom;
    }
}
