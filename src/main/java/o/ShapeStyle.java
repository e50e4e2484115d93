/*
 * Describes one drawable shape, read from JSON: its type, aspect ratio, scale, optional border and
 * optional fill color. createDrawable turns a style into a GradientDrawable wrapped in a
 * ScaledShapeDrawable, resolving colors against a Context and converting dp values to pixels.
 * createStateListDrawable stacks lists of styles, plus an optional icon on top, into four
 * LayerDrawables. Those cover the checked, unchecked, disabled-checked and disabled-unchecked
 * states and are registered in one StateListDrawable.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.annotation.Nullable;

import com.urbanairship.json.JsonException;

import java.util.List;

public class ShapeStyle {
    private static final int[] CHECKED_STATE = new int[] { android.R.attr.state_checked };
    /**
     * A negated attribute means the state must be absent, so this spec matches a view that is not
     * enabled and is checked.
     */
    private static final int[] DISABLED_CHECKED_STATE = new int[] { -android.R.attr.state_enabled,
            android.R.attr.state_checked };
    private static final int[] DISABLED_STATE = new int[] { -android.R.attr.state_enabled,
            -android.R.attr.state_checked };
    /**
     * StateSet.NOTHING is an empty spec that matches any state, so it works only as the final
     * fallback.
     */
    private static final int[] DEFAULT_STATE = StateSet.NOTHING;

    private final ShapeType shapeType;

    private final float aspectRatio;

    private final float scale;

    @Nullable
    private final Border border;

    @Nullable
    private final ColorSpec color;

    public ShapeStyle(ShapeType shapeType, float aspectRatio, float scale, @Nullable Border border, @Nullable ColorSpec color) {
        this.shapeType = shapeType;
        this.aspectRatio = aspectRatio;
        this.scale = scale;
        this.border = border;
        this.color = color;
    }

    public static ShapeStyle fromJson(JsonFields json) throws JsonException {
        ShapeType shapeType = ShapeType.from(json.get("type").read());
        // aspect_ratio and scale fall back to 1.0 when the JSON omits them.
        float aspectRatio = json.get("aspect_ratio").getFloat(1.0f);
        float scale = json.get("scale").getFloat(1.0f);
        Border border = Border.fromJson(json.get("border").asMap());
        ColorSpec color = ColorSpec.fromJsonField(json, "color");
        return new ShapeStyle(shapeType, aspectRatio, scale, border, color);
    }

    /**
     * Either decorator may be null; createLayerDrawable then simply adds no icon layer.
     */
    public static StateListDrawable createStateListDrawable(Context context, List<ShapeStyle> itemList, List<ShapeStyle> disabledItemList, Image.Icon decorator, Image.Icon disabledDecorator) {
        LayerDrawable checkedDrawable = createLayerDrawable(context, itemList, decorator, true);
        LayerDrawable defaultDrawable = createLayerDrawable(context, itemList, decorator, false);
        LayerDrawable disabledCheckedDrawable = createLayerDrawable(context, disabledItemList, disabledDecorator, true);
        LayerDrawable disabledDefaultDrawable = createLayerDrawable(context, disabledItemList, disabledDecorator, false);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first spec that matches, in insertion order, so the specs
        // go from most to least specific. For example, a disabled checked view matches
        // DISABLED_CHECKED_STATE first; if CHECKED_STATE were added before it, that view would
        // show the enabled checked drawable.
        stateListDrawable.addState(DISABLED_CHECKED_STATE, disabledCheckedDrawable);
        stateListDrawable.addState(DISABLED_STATE, disabledDefaultDrawable);
        stateListDrawable.addState(CHECKED_STATE, checkedDrawable);
        stateListDrawable.addState(DEFAULT_STATE, defaultDrawable);
        return stateListDrawable;
    }

    private static LayerDrawable createLayerDrawable(Context context, List<ShapeStyle> shapeStyleList, @Nullable Image.Icon decorator, boolean checked) {
        int layerDecorator = 0;
        if (decorator != null) {
            layerDecorator = 1;
        }
        // Reserves one extra slot for the icon; for example, three styles plus a decorator give
        // four layers, with the icon at index 3.
        Drawable[] layers = new Drawable[shapeStyleList.size()
                + layerDecorator];
        for (int i = 0; i < shapeStyleList.size(); i++) {
            ShapeStyle itemStyle = shapeStyleList.get(i);
            // checked is passed as createDrawable's selected flag, which controls whether colors
            // are converted to disabled colors.
            layers[i] = itemStyle.createDrawable(context, checked);
        }
        if (decorator != null) {
            // LayerDrawable draws in array order, so the icon in the last slot paints over every
            // shape.
            layers[layers.length - 1] = decorator.getDrawable(context, checked);
        }
        return new LayerDrawable(layers);
    }

    public Drawable createDrawable(final Context context, boolean selected) {
        // Without a color the fill stays transparent; likewise, missing border parts leave zero
        // stroke width, a transparent stroke and square corners.
        int fillColor = Color.TRANSPARENT;
        if (color != null) {
            fillColor = color.resolve(context);
        }
        int strokeWidth = 0;
        if (border != null && border.getStrokeWidth() != null) {
            // The int cast drops any fractional pixel of the converted stroke width.
            strokeWidth = (int) DimensionUtils.dpToPx(context, border.getStrokeWidth());
        }
        int strokeColor = Color.TRANSPARENT;
        if (border != null && border.getStrokeColor() != null) {
            strokeColor = border.getStrokeColor().resolve(context);
        }
        float cornerRadius = 0;
        if (border != null && border.getRadius() != null) {
            cornerRadius = DimensionUtils.dpToPx(context, border.getRadius());
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shapeType.getDrawableShapeType());
        // Unselected drawables pass both fill and stroke through ColorHelper.toDisabledColor. This
        // applies to the unchecked layers of the enabled list as well as the disabled list.
        if (!selected) {
            fillColor = ColorHelper.toDisabledColor(fillColor);
        }
        gradientDrawable.setColor(fillColor);
        if (!selected) {
            strokeColor = ColorHelper.toDisabledColor(strokeColor);
        }
        gradientDrawable.setStroke(strokeWidth,
                strokeColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        // The wrapper applies aspectRatio and scale, both 1.0 by default when parsed from JSON.
        return new ScaledShapeDrawable(gradientDrawable,
                aspectRatio, scale);
    }
}
