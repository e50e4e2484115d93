/*
 * Builds and maintains a MaterialButton's background from styled attributes: a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable (a transparent stroke layer
 * under a tinted fill layer), plus a mask. loadFromAttributes must run first; it fills the fields
 * and either builds that background or hands the tint to the view. Later setters store the value
 * and then patch the existing layers in place through getFirstLayer, getSecondLayer and
 * getThirdLayer, which return null until a background exists. Only inset changes rebuild the whole
 * background, and only while backgroundOverwritten is false.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

class MaterialButtonHelper {
    private ColorStateList backgroundTint;
    /**
     * Corner size last requested through the dividerPadding attribute or setCornerRadius; it
     * counts only while sizeSet is true.
     */
    private int dividerPadding;
    private boolean sizeSet;
    private final MaterialButton view;
    private static final boolean USE_RIPPLE = true;
    private static final boolean USE_COMPAT_BACKGROUND = false;
    private boolean hasStroke = false;
    /**
     * Set by applyBackgroundTint; once true, updateInsets stops rebuilding the background
     * drawable.
     */
    private boolean backgroundOverwritten = false;
    private boolean isEnabled = true;
    private ShapeAppearanceModel shapeAppearanceModel;
    private PorterDuff.Mode tintMode;
    /**
     * Read from the cornerRadius attribute and applied only to the fill layer in updateBackground;
     * setCornerRadius does not change it.
     */
    private int cornerRadius;
    private ColorStateList strokeColor;
    private ColorStateList rippleColor;
    private boolean allowStacking;
    private int strokeWidth;
    /**
     * Holds the RippleDrawable built by createBackgroundDrawable; the layer getters navigate down
     * from here.
     */
    private LayerDrawable layerDrawable;
    private Drawable rippleMask;
    /**
     * The insets serve both as the InsetDrawable margins and as extra view padding, so the content
     * stays inside the visible shape.
     */
    private int insetLeft;
    private int insetRight;
    private int insetTop;
    private int insetBottom;

    MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.view = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Reads every attribute into fields, then installs the background. Padding is captured before
     * the background is replaced and rewritten afterwards as original plus inset, so a view with
     * 8px top padding and a 6px insetTop ends with 14px.
     */
    void loadFromAttributes(TypedArray typedArray) {
        this.insetLeft = typedArray.getDimensionPixelOffset(R.Styleable.MaterialButton_insetLeft, 0);
        this.insetRight = typedArray.getDimensionPixelOffset(R.Styleable.MaterialButton_insetRight, 0);
        this.insetTop = typedArray.getDimensionPixelOffset(R.Styleable.MaterialButton_insetTop, 0);
        this.insetBottom = typedArray.getDimensionPixelOffset(R.Styleable.MaterialButton_insetBottom, 0);
        // The hasValue guard keeps the default of -1 from reaching withCornerSize when the
        // attribute is absent.
        if (typedArray.hasValue(R.Styleable.MaterialButton_dividerPadding)) {
            int dimensionPixelSize = typedArray.getDimensionPixelSize(R.Styleable.MaterialButton_dividerPadding, -1);
            this.dividerPadding = dimensionPixelSize;
            setShapeAppearanceModel(this.shapeAppearanceModel.withCornerSize(dimensionPixelSize));
            this.sizeSet = true;
        }
        this.strokeWidth = typedArray.getDimensionPixelSize(R.Styleable.MaterialButton_strokeWidth, 0);
        // An absent tintMode reads as -1 and goes to the parser with SRC_IN as the fallback.
        this.tintMode = TintModeParser.parseTintMode(typedArray.getInt(R.Styleable.MaterialButton_tintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTint = ColorStateListParser.parse(this.view.getContext(), typedArray, R.Styleable.MaterialButton_backgroundTint);
        this.strokeColor = ColorStateListParser.parse(this.view.getContext(), typedArray, R.Styleable.MaterialButton_strokeColor);
        this.rippleColor = ColorStateListParser.parse(this.view.getContext(), typedArray, R.Styleable.MaterialButton_rippleColor);
        this.allowStacking = typedArray.getBoolean(R.Styleable.MaterialButton_allowStacking, false);
        this.cornerRadius = typedArray.getDimensionPixelSize(R.Styleable.MaterialButton_cornerRadius, 0);
        this.isEnabled = typedArray.getBoolean(R.Styleable.MaterialButton_enabled, true);
        int paddingStart = ViewPaddingUtils.getPaddingStart(this.view);
        int paddingTop = this.view.getPaddingTop();
        int paddingEnd = ViewPaddingUtils.getPaddingEnd(this.view);
        int paddingBottom = this.view.getPaddingBottom();
        // With an explicit background attribute the view keeps that background and only receives
        // the tint; otherwise the helper builds its own.
        if (typedArray.hasValue(R.Styleable.MaterialButton_background)) {
            applyBackgroundTint();
        } else {
            updateBackground();
        }
        ViewPaddingUtils.setPaddingRelative(this.view, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    /**
     * Replaces the view's background with a fresh drawable, then applies cornerRadius and the
     * view's current drawable state to the new fill layer so it matches pressed or enabled state
     * at once.
     */
    private void updateBackground() {
        this.view.setInternalBackground(createBackgroundDrawable());
        MaterialShapeDrawable firstLayer = getFirstLayer();
        if (firstLayer != null) {
            firstLayer.setCornerRadius(this.cornerRadius);
            firstLayer.setState(this.view.getDrawableState());
        }
    }

    /**
     * Leaves the drawable alone and gives the tint and mode to the view itself; the flag set here
     * makes later inset changes skip rebuilding.
     */
    void applyBackgroundTint() {
        this.backgroundOverwritten = true;
        this.view.setSupportBackgroundTintList(this.backgroundTint);
        this.view.setSupportBackgroundTintMode(this.tintMode);
    }

    boolean isBackgroundSet() {
        return this.backgroundOverwritten;
    }

    /**
     * createBackgroundDrawable calls this on each rebuild, so the insets are read at build time.
     */
    private InsetDrawable insetDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    /**
     * Compares by reference, so a new list with equal content still updates. Before any background
     * exists the value is only stored and used on the next build.
     */
    void setBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint != colorStateList) {
            this.backgroundTint = colorStateList;
            if (getFirstLayer() != null) {
                DrawableCompat.setTintList(getFirstLayer(), this.backgroundTint);
            }
        }
    }

    ColorStateList getBackgroundTintList() {
        return this.backgroundTint;
    }

    void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.tintMode != mode) {
            this.tintMode = mode;
            // A null mode is stored but not pushed to the drawable, which keeps whatever mode it
            // already had.
            if (getFirstLayer() == null || this.tintMode == null) {
                return;
            }
            DrawableCompat.setTintMode(getFirstLayer(), this.tintMode);
        }
    }

    PorterDuff.Mode getTintMode() {
        return this.tintMode;
    }

    /**
     * Reapplies the strokes every time, even when the flag did not change.
     */
    void setHasStroke(boolean z) {
        this.hasStroke = z;
        updateStroke();
    }

    /**
     * The fill layer carries backgroundTint, tintMode and strokeWidth with strokeColor; the second
     * layer is tinted 0, fully transparent, so it shows only its stroke, which is colored only
     * when hasStroke is set.
     */
    private Drawable createBackgroundDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.initializeElevationOverlay(this.view.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable2.setTint(0);
        materialShapeDrawable2.setStroke(this.strokeWidth, this.hasStroke ? ColorResolver.resolve(this.view, R.LayoutId.layoutIdI) : 0);
        if (!USE_RIPPLE) {
            ShapeOutlineDrawable shapeOutlineDrawable = new ShapeOutlineDrawable(this.shapeAppearanceModel);
            this.rippleMask = shapeOutlineDrawable;
            DrawableCompat.setTintList(shapeOutlineDrawable, RippleUtils.sanitizeRippleColor(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.rippleMask});
            this.layerDrawable = layerDrawable;
            return insetDrawable(layerDrawable);
        }
        // The mask is tinted -1, opaque white, so the ripple is clipped to the shape's outline;
        // the ripple color is rippleColor after sanitizeRippleColor.
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        this.rippleMask = materialShapeDrawable3;
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        // The stroke layer is listed first, so it is drawn beneath the fill layer; getLayer relies
        // on this order (index 0 stroke, index 1 fill).
        RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleColor(this.rippleColor), insetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable})), this.rippleMask);
        this.layerDrawable = rippleDrawable;
        return rippleDrawable;
    }

    /**
     * Does nothing before a background exists.
     */
    void setTintColor(int i) {
        if (getFirstLayer() != null) {
            getFirstLayer().setTint(i);
        }
    }

    /**
     * Compares by reference; with a RippleDrawable background the new color is set on it directly,
     * without rebuilding.
     */
    void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            boolean z = USE_RIPPLE;
            if (z && (this.view.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.view.getBackground()).setColor(RippleUtils.sanitizeRippleColor(colorStateList));
            } else if (z || !(this.view.getBackground() instanceof ShapeOutlineDrawable)) {
            } else {
                ((ShapeOutlineDrawable) this.view.getBackground()).setTintList(RippleUtils.sanitizeRippleColor(colorStateList));
            }
        }
    }

    void setStrokeColor(ColorStateList colorStateList) {
        if (this.strokeColor != colorStateList) {
            this.strokeColor = colorStateList;
            updateStroke();
        }
    }

    void setStrokeWidth(int i) {
        if (this.strokeWidth != i) {
            this.strokeWidth = i;
            updateStroke();
        }
    }

    int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * The stroke layer is updated only when the fill layer exists; it gets strokeWidth with the
     * resolved color when hasStroke is set, otherwise color 0.
     */
    private void updateStroke() {
        MaterialShapeDrawable firstLayer = getFirstLayer();
        MaterialShapeDrawable secondLayer = getSecondLayer();
        if (firstLayer != null) {
            firstLayer.setStroke(this.strokeWidth, this.strokeColor);
            if (secondLayer != null) {
                secondLayer.setStroke(this.strokeWidth, this.hasStroke ? ColorResolver.resolve(this.view, R.LayoutId.layoutIdI) : 0);
            }
        }
    }

    /**
     * Skips work only when a size was already set and equals i, so the first call always applies,
     * even for 0. The new corner size flows through setShapeAppearanceModel to every existing
     * layer.
     */
    void setCornerRadius(int i) {
        if (this.sizeSet && this.dividerPadding == i) {
            return;
        }
        this.dividerPadding = i;
        this.sizeSet = true;
        setShapeAppearanceModel(this.shapeAppearanceModel.withCornerSize(i));
    }

    /**
     * Unwraps the ripple's layer 0 to the InsetDrawable and then its inner LayerDrawable; z true
     * picks index 0 (stroke layer), false picks index 1 (fill layer). Returns null before any
     * background is built.
     */
    private MaterialShapeDrawable getLayer(boolean z) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        if (USE_RIPPLE) {
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
        }
        return (MaterialShapeDrawable) this.layerDrawable.getDrawable(!z ? 1 : 0);
    }

    /**
     * The fill layer, carrying backgroundTint, tintMode and strokeColor.
     */
    MaterialShapeDrawable getFirstLayer() {
        return getLayer(false);
    }

    void setAllowStacking(boolean z) {
        this.allowStacking = z;
    }

    boolean isAllowStacking() {
        return this.allowStacking;
    }

    boolean isEnabled() {
        return this.isEnabled;
    }

    void setEnabled(boolean z) {
        this.isEnabled = z;
    }

    /**
     * The transparent, stroke-only layer beneath the fill.
     */
    private MaterialShapeDrawable getSecondLayer() {
        return getLayer(true);
    }

    private void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        if (USE_COMPAT_BACKGROUND && !this.backgroundOverwritten) {
            int paddingStart = ViewPaddingUtils.getPaddingStart(this.view);
            int paddingTop = this.view.getPaddingTop();
            int paddingEnd = ViewPaddingUtils.getPaddingEnd(this.view);
            int paddingBottom = this.view.getPaddingBottom();
            updateBackground();
            ViewPaddingUtils.setPaddingRelative(this.view, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Pushes the model into each existing layer in place instead of rebuilding the background.
        if (getFirstLayer() != null) {
            getFirstLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getSecondLayer() != null) {
            getSecondLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getThirdLayer() == null) {
            return;
        }
        getThirdLayer().setShapeAppearanceModel(shapeAppearanceModel);
    }

    /**
     * Picks index 2 when there are more than two layers, index 1 when there are exactly two, and
     * null otherwise; the ripple built here has two layers, content and mask, so this returns the
     * mask.
     */
    public ShapeLayer getThirdLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layerDrawable.getNumberOfLayers() > 2) {
            return (ShapeLayer) this.layerDrawable.getDrawable(2);
        }
        return (ShapeLayer) this.layerDrawable.getDrawable(1);
    }

    /**
     * Stores the model first so later rebuilds use it, then updates the current layers.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        updateShapeAppearance(shapeAppearanceModel);
    }

    ShapeAppearanceModel getShapeAppearanceModel() {
        return this.shapeAppearanceModel;
    }

    /**
     * Keeps the current top inset and changes only the bottom.
     */
    public void setInsetBottom(int i) {
        updateInsets(this.insetTop, i);
    }

    public void setInsetTop(int i) {
        updateInsets(i, this.insetBottom);
    }

    /**
     * Shifts the padding by the inset difference instead of overwriting it: with top padding 20,
     * an old insetTop of 4 and a new one of 10, the padding becomes 20 + 10 - 4 = 26. The fields
     * change before updateBackground so that a rebuild picks up the new insets.
     */
    private void updateInsets(int i, int i2) {
        int paddingStart = ViewPaddingUtils.getPaddingStart(this.view);
        int paddingTop = this.view.getPaddingTop();
        int paddingEnd = ViewPaddingUtils.getPaddingEnd(this.view);
        int paddingBottom = this.view.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // With a background supplied by the view, the insets only change the padding.
        if (!this.backgroundOverwritten) {
            updateBackground();
        }
        ViewPaddingUtils.setPaddingRelative(this.view, paddingStart, paddingTop + i - i3, paddingEnd, paddingBottom + i2 - i4);
    }
}
