/*
 * Static helpers that turn style models into Android view state. They cover box backgrounds with
 * corner radius, stroke and fill; button tint, stroke, ripple and radius; text size, color,
 * typeface, gravity and paint flags; input-field settings; and switch track and thumb tints. Most
 * colors become state lists whose disabled entry is the color combined with white at a reduced
 * alpha through blendColor, and dp sizes go through DimensionConverter before use. Padding is
 * added on top of existing padding, and new backgrounds are layered over any existing one. Further
 * helpers hide the soft keyboard and defer an action until a view attaches.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.List;

public final class ViewHelper {

    /**
     * Delegates to the private overload with the element's border and background color.
     */
    public static void applyBoxStyle(View target, BoxElement<?, ?> staticBox) {
        applyBoxStyle(target, staticBox.getBorder(), staticBox.getBackgroundColor());
    }

    /**
     * With a border, builds a CornerShapeDrawable whose four corners share one radius and sets its
     * stroke and fill as state lists. Without a border, a plain ColorDrawable is used, but only if
     * a background color exists. When both are null, the view is left unchanged.
     */
    private static void applyBoxStyle(View target, BorderStyle cornerRadii, ColorValue backgroundColorInt) {
        Context context = target.getContext();
        if (cornerRadii != null) {
            // A null corner radius yields 0, which gives square corners; otherwise the dp value
            // goes through DimensionConverter.dpToPx.
            float radius = (cornerRadii.getCornerRadius() == null) ? 0 : DimensionConverter.dpToPx(context, cornerRadii.getCornerRadius());
            ShapeModel adaptive = ShapeModel.builder().setAllCorners(0, radius)
                    .build();
            CornerShapeDrawable shapeDrawable = new CornerShapeDrawable(adaptive);
            if (target instanceof FirebaseAnalyticsKtxRegistrar) {
                ((FirebaseAnalyticsKtxRegistrar) target).setClipPathBorderRadius(radius);
            }
            // The value -1 marks "no stroke". It stays -1 unless a stroke width is given, and it
            // gates the padding step at the end.
            int strokeWidth = -1;
            if (cornerRadii.getStrokeWidth() != null) {
                float strokeWidthPx = DimensionConverter.dpToPx(context, cornerRadii.getStrokeWidth());
                shapeDrawable.setStrokeWidth(strokeWidthPx);
                // The cast truncates toward zero, so 2.7 px becomes 2 px of padding.
                strokeWidth = (int) strokeWidthPx;
            }

            if (cornerRadii.getStrokeColor() != null) {
                int strokeColor = cornerRadii.getStrokeColor().resolve(context);
                // The minus sign negates state_enabled, so the first entry applies while the view
                // is disabled. It is added ahead of the stateless default, which would otherwise
                // match every state first.
                ColorStateList strokeColorStateList = new StateColorsBuilder()
                        .add(getDisabledColor(strokeColor), -android.R.attr.state_enabled)
                        .add(strokeColor)
                        .build();
                shapeDrawable.setStrokeColor(strokeColorStateList);
            }

            // A null background becomes 0, fully transparent, and still receives a disabled
            // variant.
            int backgroundColor = (backgroundColorInt != null) ? backgroundColorInt.resolve(context) : 0;
            ColorStateList backgroundColorStateList = new StateColorsBuilder()
                    .add(getDisabledColor(backgroundColor), -android.R.attr.state_enabled)
                    .add(backgroundColor)
                    .build();
            shapeDrawable.setFillColor(backgroundColorStateList);
            setBackgroundLayer(target, shapeDrawable);
            // Pads all four sides by the stroke width, on top of existing padding, keeping content
            // inside the stroke.
            if (strokeWidth > -1) {
                addPadding(target, strokeWidth);
            }
        } else if (backgroundColorInt != null) {
            // If there is no shape style, use the color int directly.
            setBackgroundLayer(target, new ColorDrawable(backgroundColorInt.resolve(context)));
        }
    }

    /**
     * If the view already has a background, stacks the new drawable above it in a LayerDrawable
     * instead of replacing it. Repeated calls therefore nest the layers deeper.
     */
    private static void setBackgroundLayer(View target, Drawable drawable) {
        Drawable backgroundDrawable = drawable;
        if (target.getBackground() != null) {
            Drawable[] layers = {target.getBackground(), drawable};
            backgroundDrawable = new LayerDrawable(layers);
        }
        target.setBackground(backgroundDrawable);
    }

    /**
     * Label text and style are applied first through setTextWithFormatting. Background tint,
     * ripple, stroke and corner radius are then set, using state lists where a disabled variant is
     * needed.
     */
    public static void applyButtonStyle(StyledButton button, ButtonElement staticButton) {
        setTextWithFormatting(button, staticButton.getLabel());

        Context context = button.getContext();

        // Use the colors from the text style for the ripple color.
        int textColor = staticButton.getLabel().getStyle()
                .getColor()
                .resolve(context);
        int backgroundColor = (staticButton.getBackgroundColor() == null) ? 0 : staticButton.getBackgroundColor().resolve(button.getContext());

        // The ripple is the text color at 20% of its own alpha: opaque text with alpha 255 gives
        // round(51.0) = 51.
        int rippleColor = ColorMath.withAlpha(textColor, Math.round(ColorValue.alpha(textColor) * 0.2f));

        int disabledBackgroundColor = getDisabledColor(backgroundColor);
        // Without a border width, the stroke defaults to 2; like a border width, this value is in
        // dp and is converted below.
        int defaultStrokeWidth = 2;
        if ((staticButton.getBorder() != null) && (staticButton.getBorder().getStrokeWidth() != null)) {
            defaultStrokeWidth = staticButton.getBorder().getStrokeWidth();
        }

        // With no stroke color, the stroke takes the background color, so the default stroke
        // blends into the fill.
        int strokeColor = backgroundColor;
        if ((staticButton.getBorder() != null) && (staticButton.getBorder().getStrokeColor() != null)) {
            strokeColor = staticButton.getBorder().getStrokeColor().resolve(context);
        }
        int disabledStrokeColor = getDisabledColor(strokeColor);

        int defaultButtonRadius = 0;
        if ((staticButton.getBorder() != null) && (staticButton.getBorder().getCornerRadius() != null)) {
            defaultButtonRadius = staticButton.getBorder().getCornerRadius();
        }

        button.setBackgroundTintList(new StateColorsBuilder()
                .add(disabledBackgroundColor, -android.R.attr.state_enabled)
                .add(backgroundColor)
                .build());
        button.setRippleColor(ColorStateList.valueOf(rippleColor));

        // The cast truncates the converted width; a width of 0 skips the padding step.
        int strokeWidthPx = (int) DimensionConverter.dpToPx(context, defaultStrokeWidth);
        button.setStrokeWidth(strokeWidthPx);
        if (strokeWidthPx > 0) {
            addPadding(button, strokeWidthPx);
        }
        button.setStrokeColor(new StateColorsBuilder()
                .add(disabledStrokeColor, -android.R.attr.state_enabled)
                .add(strokeColor)
                .build());

        int buttonRadiusPx = (int) DimensionConverter.dpToPx(context, defaultButtonRadius);
        button.setCornerRadius(buttonRadiusPx);

        // Lets long labels wrap onto several lines.
        button.setSingleLine(false);
    }

    /**
     * Applies the text style, then sets the text with a trailing space character chosen by font
     * availability and italics.
     */
    public static void setTextWithFormatting(TextView textView, TextElement textElement) {
        // Have to read the value first before modifying the style.
        TextStyleSpec textStyle = textElement.getStyle();
        String textValue = textElement.hint();
        applyTextStyle(textView, textStyle);

        Context context = textView.getContext();
        // check if device supports the font family
        FontCache fontLookupService = FontCache.getInstance(context);
        // Becomes true if any listed family is missing from FontCache; an empty family list leaves
        // it false.
        boolean fontNotFound = false;
        for (String family : textStyle.getFontFamilies()) {
            if (!fontLookupService.hasFont(family)) {
                fontNotFound = true;
                break;
            }
        }
        boolean isItalic = textStyle.getStyles().contains(FontStyle.ITALIC);
        // Append a trailing no-break space when a font family is missing and/or the text is italic.
        if (fontNotFound && isItalic) {
            // When both conditions hold, U+00A0 is appended. When exactly one holds, U+202F, a
            // narrow no-break space, is appended. When neither holds, the text is unchanged.
            textValue = textValue + "\u00a0";
        } else if (fontNotFound || isItalic) {
            textValue = textValue + "\u202f";
        }
        textView.setText(textValue);
    }

    /**
     * Box style is applied first and text style second. The fixed 8 dp padding set afterwards
     * replaces, rather than adds to, any stroke padding that applyBoxStyle added.
     */
    public static void applyInputStyle(StyledEditText editText, TextFieldElement staticTextField) {
        applyBoxStyle(editText, staticTextField);
        applyTextStyle(editText, staticTextField.getTextStyle());
        // set default padding
        int horizontalPadding = (int) DimensionConverter.dpToPx(editText.getContext(), 8);
        editText.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        // The input type comes from the config's mask, and single-line mode is off only for the
        // multiline kind.
        int inputType = staticTextField.getConfig().getTypeMask();
        editText.setInputType(inputType);
        boolean singleLine = staticTextField.getConfig() != InputKind.TEXT_MULTILINE;
        editText.setSingleLine(singleLine);
        int align = editText.getGravity();
        // Example: CENTER_VERTICAL (0x10) OR TOP (0x30) yields 0x30, so the vertical part becomes
        // top while the horizontal bits set by applyTextStyle stay.
        editText.setGravity(align | Gravity.TOP);
        // The hint color is applied only alongside a non-empty placeholder; an empty placeholder
        // leaves both the hint and its color untouched.
        if (!StringUtil.isEmpty(staticTextField.getPlaceholder())) {
            editText.setHint(staticTextField.getPlaceholder());
            ColorValue hintTextColor = staticTextField.getTextStyle().getHintColor();
            if (hintTextColor != null) {
                editText.setHintTextColor(hintTextColor.resolve(editText.getContext()));
            }
        }
        // The element's hint is used as the accessibility description, not as the visible hint.
        if (!StringUtil.isEmpty(staticTextField.getHint())) {
            editText.setContentDescription(staticTextField.getHint());
        }
    }

    /**
     * Sets size, a color state list, typeface with a bold/italic style, paint flags and gravity,
     * all from one style spec.
     */
    public static void applyTextStyle(TextView textView, TextStyleSpec textStyle) {
        Context context = textView.getContext();

        // The single-argument setTextSize treats the value as scaled pixels (sp).
        textView.setTextSize(textStyle.getFontSize());

        int textColor = textStyle.getColor().resolve(context);
        // Blends against 0, a fully transparent color whose alpha scales to 0, instead of the
        // white used by the one-argument overload.
        int disabledTextColor = getDisabledColor(0, textColor);

        ColorStateList color = new StateColorsBuilder()
                .add(disabledTextColor, -android.R.attr.state_enabled)
                .add(textColor)
                .build();

        textView.setTextColor(color);

        int styles = Typeface.NORMAL;
        // setPaintFlags below replaces every flag, so a strike-through or underline set earlier is
        // dropped unless UNDERLINE appears in the style.
        int paintFlags = Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG; // 129

        // Styles other than BOLD, ITALIC and UNDERLINE hit the default case and change nothing.
        // Example: BOLD and UNDERLINE give style 1 and flags 129 | 8 = 137.
        for (FontStyle flag : textStyle.getStyles()) {
            switch (flag) {
                case BOLD:
                    styles |= Typeface.BOLD;
                    break;

                case ITALIC:
                    styles |= Typeface.ITALIC; // 2
                    break;

                case UNDERLINE:
                    paintFlags |= Paint.UNDERLINE_TEXT_FLAG; // 8
                    break;

                default:
                    break;
            }
        }

        // Alignments other than CENTER, START and END leave the view's gravity as it was.
        switch (textStyle.getAlignment()) {
            case CENTER:
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;

            case START:
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;

            case END:
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;

            default:
                break;
        }

        // May be null when no family resolves; setTypeface then falls back to the default family
        // in the computed style.
        Typeface typeface = findTypeface(textView.getContext(), textStyle.getFontFamilies());

        textView.setTypeface(typeface, styles);
        textView.setPaintFlags(paintFlags);
    }

    /**
     * Returns the first non-empty family that FontCache resolves, in list order. Returns null if
     * none resolves or the list is empty.
     */
    private static Typeface findTypeface(Context context, List<String> fontFamilies) {
        for (String fontFamily : fontFamilies) {
            if (StringUtil.isEmpty(fontFamily)) {
                continue;
            }
            Typeface typeface = FontCache.getInstance(context).getTypeface(fontFamily);
            if (typeface != null) {
                return typeface;
            }
        }
        return null;
    }

    /**
     * The track uses the on and off colors directly, while the thumb uses each color mixed with
     * white at 0.32 through ModuleInstallClient.mix. Both go through the same four-entry state
     * list, and the view is then given a background resource and centered gravity.
     */
    public static void applySwitchStyle(StyledSwitch switchButton, SwitchColors staticSwitch) {
        Context context = switchButton.getContext();

        int checkedColor = staticSwitch.getOnColor().resolve(context);
        int thumbColor = staticSwitch.getOffColor().resolve(context);

        float disabledAlpha = 0.32f;
        int disabledCheckedColor = ModuleInstallClient.mix(Color.WHITE, checkedColor, disabledAlpha);
        int disabledThumbColor = ModuleInstallClient.mix(Color.WHITE, thumbColor, disabledAlpha);

        switchButton.setTrackTintList(createColorStateList(checkedColor, thumbColor));
        switchButton.setThumbTintList(createColorStateList(disabledCheckedColor, disabledThumbColor));
        int align = Gravity.CENTER;
        switchButton.setBackgroundResource(UiResources.drawable.switch_background);
        switchButton.setGravity(align);
    }

    /**
     * Entries run from most specific to least: disabled checked, disabled unchecked, enabled
     * checked, then a stateless default for every remaining state.
     */
    private static ColorStateList createColorStateList(int checkedColor, int notCheckedColor) {
        return new StateColorsBuilder()
                .add(getDisabledColor(checkedColor), android.R.attr.state_checked, -android.R.attr.state_enabled)
                .add(getDisabledColor(notCheckedColor), -android.R.attr.state_checked, -android.R.attr.state_enabled)
                .add(checkedColor, android.R.attr.state_checked)
                .add(notCheckedColor)
                .build();
    }

    public static void hideKeyboard(View view) {
        // getSystemService can return null, in which case the hide is skipped; flag 0 requests no
        // special hide behavior.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs the action once, at the next attach. The listener removes itself before running, so
     * later re-attaches do not repeat it. If the view is already attached, nothing happens until
     * it detaches and attaches again.
     */
    public static void runWhenAttached(View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                attached.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Adds the same amount to every side on top of existing padding, so calling it twice doubles
     * the increase.
     */
    public static void addPadding(View target, int padding) {
        addPadding(target, padding, padding, padding, padding);
    }

    public static void addPadding(View target, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        target.setPadding(target.getPaddingLeft() + paddingLeft,
                target.getPaddingTop() + paddingTop,
                target.getPaddingRight() + paddingRight,
                target.getPaddingBottom() + paddingBottom);
    }

    /**
     * Pressed colors blend with white at 20% of white's alpha: opaque white with alpha 255 becomes
     * alpha 51 before compositing.
     */
    public static int getPressedColor(int color) {
        return getPressedColor(color, Color.WHITE);
    }

    public static int getDisabledColor(int color) {
        return getDisabledColor(color, Color.WHITE);
    }

    public static int getPressedColor(int color, int backgroundColor) {
        return blendColor(color, backgroundColor, 0.2f);
    }

    /**
     * Disabled colors use 38%: opaque white's alpha 255 becomes round(96.9) = 97 before
     * compositing with the color.
     */
    public static int getDisabledColor(int color, int backgroundColor) {
        return blendColor(color, backgroundColor, 0.38f);
    }

    /**
     * Scales only the background's alpha, keeping its RGB, then composites it with the color
     * through ColorMath.composite. The ratio parameter carries both the pressed and the disabled
     * ratio.
     */
    private static int blendColor(int color, int backgroundColor, float disabledAlpha) {
        int disabledBackgroundColor = ColorMath.withAlpha(backgroundColor,
                Math.round(ColorValue.alpha(backgroundColor) * disabledAlpha));
        return ColorMath.composite(disabledBackgroundColor, color);
    }

}
