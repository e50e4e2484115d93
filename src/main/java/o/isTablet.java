/*
 * Describes a rectangle's outline as four corner treatments, four corner sizes and four edge
 * treatments, and builds these through the nested Builder. Static factories resolve a style and an
 * optional overlay into a theme, read the CornerShape attributes, and pass each corner's type and
 * size into a Builder. Each value falls back from a per-corner setting to a shared one and then to
 * a caller default. Instances are changed only by copying into a Builder with toBuilder, editing
 * it and calling build, which is how withCornerSize and transform derive new shapes.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class isTablet {
    /**
     * Same type that readCornerSize produces for fraction attributes, built here from 0.5f.
     */
    public static final isPhone HALF_CORNER_SIZE = new isUserBuild(0.5f);
    isSevenInchTablet bottomLeftCorner;
    isPhone bottomLeftCornerSize;
    isSevenInchTablet bottomRightCorner;
    isPhone bottomRightCornerSize;
    isAuto bottomEdge;
    isAuto leftEdge;
    isAuto rightEdge;
    isAuto topEdge;
    isSevenInchTablet topLeftCorner;
    isPhone topLeftCornerSize;
    isSevenInchTablet topRightCorner;
    isPhone topRightCornerSize;

    /**
     * Maps one corner size to another; transform applies it to each of the four corners in turn.
     */
    public interface onGetStatsCompleted {
        isPhone apply(isPhone cornerSize);
    }

    /**
     * Starts from the same defaults as the no-argument constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Uses 0 as the fallback corner size, which the next overload wraps in a DeviceProperties.
     */
    public static Builder builderFromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        return builderFromAttributes(context, attributeSet, i, i2, 0);
    }

    /**
     * Wraps the integer i3 in a DeviceProperties to serve as the fallback size for corners that
     * get none from the style.
     */
    public static Builder builderFromAttributes(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
        return builderFromAttributes(context, attributeSet, i, i2, new DeviceProperties(i3));
    }

    /**
     * Only the appearance and overlay style ids are read here, each defaulting to 0. The array is
     * recycled before createBuilder opens its own, and the corner attributes are resolved from
     * those styles, not from attributeSet directly.
     */
    public static Builder builderFromAttributes(Context context, AttributeSet attributeSet, int i, int i2, isPhone cornerSize) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeResources.styleable.ShapeStyle, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(ShapeResources.styleable.ShapeStyle_appearance, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(ShapeResources.styleable.ShapeStyle_appearanceOverlay, 0);
        obtainStyledAttributes.recycle();
        return createBuilder(context, resourceId, resourceId2, cornerSize);
    }

    /**
     * Public entry point that uses 0 as the fallback size for corners whose style gives none.
     */
    public static Builder builderFromStyle(Context context, int i, int i2) {
        return builderFromStyle(context, i, i2, 0);
    }

    private static Builder builderFromStyle(Context context, int i, int i2, int i3) {
        return createBuilder(context, i, i2, new DeviceProperties(i3));
    }

    private static Builder createBuilder(Context context, int i, int i2, isPhone cornerSize) {
        TypedArray obtainStyledAttributes;
        // The overlay theme is layered over the base style only when i2 is nonzero, so overlay
        // values win where both define the same attribute.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            obtainStyledAttributes = new ContextThemeWrapper(contextThemeWrapper, i2).obtainStyledAttributes(ShapeResources.styleable.CornerShape);
        } else {
            obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(ShapeResources.styleable.CornerShape);
        }
        // Each corner type falls back to the shared type attribute, which itself defaults to 0;
        // for example type 1 with only topRightType 0 set gives top left 1, top right 0, bottom
        // right 1, bottom left 1. Sizes resolve the same way: the per-corner size, else the shared
        // size, else cornerSize.
        try {
            int i3 = obtainStyledAttributes.getInt(ShapeResources.styleable.CornerShape_type, 0);
            int i4 = obtainStyledAttributes.getInt(ShapeResources.styleable.CornerShape_topLeftType, i3);
            int i5 = obtainStyledAttributes.getInt(ShapeResources.styleable.CornerShape_topRightType, i3);
            int i6 = obtainStyledAttributes.getInt(ShapeResources.styleable.CornerShape_bottomRightType, i3);
            int i7 = obtainStyledAttributes.getInt(ShapeResources.styleable.CornerShape_bottomLeftType, i3);
            isPhone readCornerSize = readCornerSize(obtainStyledAttributes, ShapeResources.styleable.CornerShape_size, cornerSize);
            isPhone readCornerSize2 = readCornerSize(obtainStyledAttributes, ShapeResources.styleable.CornerShape_topLeftSize, readCornerSize);
            isPhone readCornerSize3 = readCornerSize(obtainStyledAttributes, ShapeResources.styleable.CornerShape_topRightSize, readCornerSize);
            isPhone readCornerSize4 = readCornerSize(obtainStyledAttributes, ShapeResources.styleable.CornerShape_bottomRightSize, readCornerSize);
            // Each setXCorner(int, isPhone) sets the treatment before the size, so the size read
            // here replaces any size the new treatment would impose.
            return new Builder().setTopLeftCorner(i4, readCornerSize2).setTopRightCorner(i5, readCornerSize3).setBottomRightCorner(i6, readCornerSize4).setBottomLeftCorner(i7, readCornerSize(obtainStyledAttributes, ShapeResources.styleable.CornerShape_bottomLeftSize, readCornerSize));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute or
            // building throws; the returned Builder keeps no reference to it.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Returns cornerSize unchanged when the attribute is absent or has a value type other than the
     * two handled below.
     */
    private static isPhone readCornerSize(TypedArray typedArray, int i, isPhone cornerSize) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue == null) {
            return cornerSize;
        }
        // TypedValue.TYPE_DIMENSION: converted to whole pixels with the current display metrics,
        // so 4dp at density 2.0 gives 8.
        if (peekValue.type == 5) {
            return new DeviceProperties(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        }
        // TypedValue.TYPE_FRACTION: with base and parent base both 1.0 the stored fraction comes
        // back as it is, so both 50% and 50%p give 0.5.
        if (peekValue.type == 6) {
            return new isUserBuild(peekValue.getFraction(1.0f, 1.0f));
        }
        return cornerSize;
    }

    /**
     * Takes the Builder's references directly, so later edits to the Builder don't change this
     * instance, but the treatment and size objects are shared by both.
     */
    private isTablet(Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * Default shape: treatments from ShapeTreatments on every corner and edge and a
     * DeviceProperties of 0 for every size, the same defaults a new Builder starts with.
     */
    public isTablet() {
        this.topLeftCorner = ShapeTreatments.newCornerTreatment();
        this.topRightCorner = ShapeTreatments.newCornerTreatment();
        this.bottomRightCorner = ShapeTreatments.newCornerTreatment();
        this.bottomLeftCorner = ShapeTreatments.newCornerTreatment();
        this.topLeftCornerSize = new DeviceProperties(0.0f);
        this.topRightCornerSize = new DeviceProperties(0.0f);
        this.bottomRightCornerSize = new DeviceProperties(0.0f);
        this.bottomLeftCornerSize = new DeviceProperties(0.0f);
        this.topEdge = ShapeTreatments.newEdgeTreatment();
        this.rightEdge = ShapeTreatments.newEdgeTreatment();
        this.bottomEdge = ShapeTreatments.newEdgeTreatment();
        this.leftEdge = ShapeTreatments.newEdgeTreatment();
    }

    public isSevenInchTablet getTopLeftCorner() {
        return this.topLeftCorner;
    }

    public isSevenInchTablet getTopRightCorner() {
        return this.topRightCorner;
    }

    public isSevenInchTablet getBottomRightCorner() {
        return this.bottomRightCorner;
    }

    public isSevenInchTablet getBottomLeftCorner() {
        return this.bottomLeftCorner;
    }

    public isPhone getTopLeftCornerSize() {
        return this.topLeftCornerSize;
    }

    public isPhone getTopRightCornerSize() {
        return this.topRightCornerSize;
    }

    public isPhone getBottomRightCornerSize() {
        return this.bottomRightCornerSize;
    }

    public isPhone getBottomLeftCornerSize() {
        return this.bottomLeftCornerSize;
    }

    public isAuto getLeftEdge() {
        return this.leftEdge;
    }

    public isAuto getTopEdge() {
        return this.topEdge;
    }

    public isAuto getRightEdge() {
        return this.rightEdge;
    }

    public isAuto getBottomEdge() {
        return this.bottomEdge;
    }

    /**
     * The Builder starts from this instance's current parts, so anything left unedited carries
     * over into what it builds.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Keeps all treatments and edges and replaces only the four sizes with a DeviceProperties of
     * f; this instance is not changed.
     */
    public isTablet withCornerSize(float f) {
        return toBuilder().setAllCornerSizes(f).build();
    }

    public isTablet withCornerSize(isPhone cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Each corner size goes through the operator once, in the order top left, top right, bottom
     * left, bottom right, which matters only if the operator has side effects. Corner and edge
     * treatments are kept.
     */
    public isTablet transform(onGetStatsCompleted cornerSizeUnaryOperator) {
        return toBuilder().setTopLeftCornerSize(cornerSizeUnaryOperator.apply(getTopLeftCornerSize())).setTopRightCornerSize(cornerSizeUnaryOperator.apply(getTopRightCornerSize())).setBottomLeftCornerSize(cornerSizeUnaryOperator.apply(getBottomLeftCornerSize())).setBottomRightCornerSize(cornerSizeUnaryOperator.apply(getBottomRightCornerSize())).build();
    }

    /**
     * True only when three checks all pass. Every edge's runtime class must be exactly isAuto, so
     * a subclass fails. The four sizes, each evaluated against rectF, must equal the top-left one
     * exactly as floats, so 8, 8, 8, 4 fails. Every corner must be an isSidewinder.
     */
    public boolean isRoundRect(RectF rectF) {
        boolean z = this.leftEdge.getClass().equals(isAuto.class) && this.rightEdge.getClass().equals(isAuto.class) && this.topEdge.getClass().equals(isAuto.class) && this.bottomEdge.getClass().equals(isAuto.class);
        float cornerSize = this.topLeftCornerSize.asInterface(rectF);
        boolean z2 = this.topRightCornerSize.asInterface(rectF) == cornerSize && this.bottomLeftCornerSize.asInterface(rectF) == cornerSize && this.bottomRightCornerSize.asInterface(rectF) == cornerSize;
        boolean z3 = (this.topRightCorner instanceof isSidewinder) && (this.topLeftCorner instanceof isSidewinder) && (this.bottomRightCorner instanceof isSidewinder) && (this.bottomLeftCorner instanceof isSidewinder);
        return z && z2 && z3;
    }

    /**
     * Mutable counterpart of isTablet with the same twelve parts. Each setter changes its fields
     * and returns this so calls can be chained, and build copies the current fields into a new
     * isTablet.
     */
    public static final class Builder {
        private isSevenInchTablet bottomLeftCorner;
        private isPhone bottomLeftCornerSize;
        private isSevenInchTablet bottomRightCorner;
        private isPhone bottomRightCornerSize;
        private isAuto bottomEdge;
        private isAuto leftEdge;
        private isAuto rightEdge;
        private isAuto topEdge;
        private isSevenInchTablet topLeftCorner;
        private isPhone topLeftCornerSize;
        private isSevenInchTablet topRightCorner;
        private isPhone topRightCornerSize;

        public Builder() {
            this.topLeftCorner = ShapeTreatments.newCornerTreatment();
            this.topRightCorner = ShapeTreatments.newCornerTreatment();
            this.bottomRightCorner = ShapeTreatments.newCornerTreatment();
            this.bottomLeftCorner = ShapeTreatments.newCornerTreatment();
            this.topLeftCornerSize = new DeviceProperties(0.0f);
            this.topRightCornerSize = new DeviceProperties(0.0f);
            this.bottomRightCornerSize = new DeviceProperties(0.0f);
            this.bottomLeftCornerSize = new DeviceProperties(0.0f);
            this.topEdge = ShapeTreatments.newEdgeTreatment();
            this.rightEdge = ShapeTreatments.newEdgeTreatment();
            this.bottomEdge = ShapeTreatments.newEdgeTreatment();
            this.leftEdge = ShapeTreatments.newEdgeTreatment();
        }

        /**
         * Takes every corner, size and edge reference from the given model, so the built result
         * shares those objects with it.
         */
        public Builder(isTablet shapeAppearanceModel) {
            this.topLeftCorner = ShapeTreatments.newCornerTreatment();
            this.topRightCorner = ShapeTreatments.newCornerTreatment();
            this.bottomRightCorner = ShapeTreatments.newCornerTreatment();
            this.bottomLeftCorner = ShapeTreatments.newCornerTreatment();
            this.topLeftCornerSize = new DeviceProperties(0.0f);
            this.topRightCornerSize = new DeviceProperties(0.0f);
            this.bottomRightCornerSize = new DeviceProperties(0.0f);
            this.bottomLeftCornerSize = new DeviceProperties(0.0f);
            this.topEdge = ShapeTreatments.newEdgeTreatment();
            this.rightEdge = ShapeTreatments.newEdgeTreatment();
            this.bottomEdge = ShapeTreatments.newEdgeTreatment();
            this.leftEdge = ShapeTreatments.newEdgeTreatment();
            this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
            this.topRightCorner = shapeAppearanceModel.topRightCorner;
            this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
            this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
            this.topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
            this.topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
            this.bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
            this.bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
            this.topEdge = shapeAppearanceModel.topEdge;
            this.rightEdge = shapeAppearanceModel.rightEdge;
            this.bottomEdge = shapeAppearanceModel.bottomEdge;
            this.leftEdge = shapeAppearanceModel.leftEdge;
        }

        /**
         * Sets the treatment first and the sizes second, so f replaces any size that the treatment
         * from createCornerTreatment would set.
         */
        public Builder setAllCorners(int i, float f) {
            return setAllCorners(ShapeTreatments.createCornerTreatment(i)).setAllCornerSizes(f);
        }

        public Builder setAllCorners(isSevenInchTablet cornerTreatment) {
            return setTopLeftCorner(cornerTreatment).setTopRightCorner(cornerTreatment).setBottomRightCorner(cornerTreatment).setBottomLeftCorner(cornerTreatment);
        }

        public Builder setAllCornerSizes(isPhone cornerSize) {
            return setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
        }

        public Builder setAllCornerSizes(float f) {
            return setTopLeftCornerSize(f).setTopRightCornerSize(f).setBottomRightCornerSize(f).setBottomLeftCornerSize(f);
        }

        /**
         * A float size is always stored as a new DeviceProperties; the isPhone overloads store the
         * object they are given.
         */
        public Builder setTopLeftCornerSize(float f) {
            this.topLeftCornerSize = new DeviceProperties(f);
            return this;
        }

        public Builder setTopLeftCornerSize(isPhone cornerSize) {
            this.topLeftCornerSize = cornerSize;
            return this;
        }

        public Builder setTopRightCornerSize(float f) {
            this.topRightCornerSize = new DeviceProperties(f);
            return this;
        }

        public Builder setTopRightCornerSize(isPhone cornerSize) {
            this.topRightCornerSize = cornerSize;
            return this;
        }

        public Builder setBottomRightCornerSize(float f) {
            this.bottomRightCornerSize = new DeviceProperties(f);
            return this;
        }

        public Builder setBottomRightCornerSize(isPhone cornerSize) {
            this.bottomRightCornerSize = cornerSize;
            return this;
        }

        public Builder setBottomLeftCornerSize(float f) {
            this.bottomLeftCornerSize = new DeviceProperties(f);
            return this;
        }

        public Builder setBottomLeftCornerSize(isPhone cornerSize) {
            this.bottomLeftCornerSize = cornerSize;
            return this;
        }

        /**
         * Treatment before size: setTopLeftCorner may overwrite the size with the treatment's own
         * value, and the call after it puts back the caller's cornerSize.
         */
        public Builder setTopLeftCorner(int i, isPhone cornerSize) {
            return setTopLeftCorner(ShapeTreatments.createCornerTreatment(i)).setTopLeftCornerSize(cornerSize);
        }

        /**
         * If the treatment carries its own size, per getCornerSizeValue, that value replaces the
         * current top-left size; otherwise the size is kept. The other three corners follow the
         * same rule.
         */
        public Builder setTopLeftCorner(isSevenInchTablet cornerTreatment) {
            this.topLeftCorner = cornerTreatment;
            float cornerSizeValue = getCornerSizeValue(cornerTreatment);
            if (cornerSizeValue != -1.0f) {
                setTopLeftCornerSize(cornerSizeValue);
            }
            return this;
        }

        public Builder setTopRightCorner(int i, isPhone cornerSize) {
            return setTopRightCorner(ShapeTreatments.createCornerTreatment(i)).setTopRightCornerSize(cornerSize);
        }

        public Builder setTopRightCorner(isSevenInchTablet cornerTreatment) {
            this.topRightCorner = cornerTreatment;
            float cornerSizeValue = getCornerSizeValue(cornerTreatment);
            if (cornerSizeValue != -1.0f) {
                setTopRightCornerSize(cornerSizeValue);
            }
            return this;
        }

        public Builder setBottomRightCorner(int i, isPhone cornerSize) {
            return setBottomRightCorner(ShapeTreatments.createCornerTreatment(i)).setBottomRightCornerSize(cornerSize);
        }

        public Builder setBottomRightCorner(isSevenInchTablet cornerTreatment) {
            this.bottomRightCorner = cornerTreatment;
            float cornerSizeValue = getCornerSizeValue(cornerTreatment);
            if (cornerSizeValue != -1.0f) {
                setBottomRightCornerSize(cornerSizeValue);
            }
            return this;
        }

        public Builder setBottomLeftCorner(int i, isPhone cornerSize) {
            return setBottomLeftCorner(ShapeTreatments.createCornerTreatment(i)).setBottomLeftCornerSize(cornerSize);
        }

        public Builder setBottomLeftCorner(isSevenInchTablet cornerTreatment) {
            this.bottomLeftCorner = cornerTreatment;
            float cornerSizeValue = getCornerSizeValue(cornerTreatment);
            if (cornerSizeValue != -1.0f) {
                setBottomLeftCornerSize(cornerSizeValue);
            }
            return this;
        }

        public Builder setTopEdge(isAuto edgeTreatment) {
            this.topEdge = edgeTreatment;
            return this;
        }

        /**
         * Reads a size field from isSidewinder or isBstar treatments and returns -1 for any other
         * type, which callers treat as no size. A treatment whose own field is -1.0f is therefore
         * also treated as having none.
         */
        private static float getCornerSizeValue(isSevenInchTablet cornerTreatment) {
            if (cornerTreatment instanceof isSidewinder) {
                return ((isSidewinder) cornerTreatment).b006300630063c0063c;
            }
            if (cornerTreatment instanceof isBstar) {
                return ((isBstar) cornerTreatment).onGetStatsCompleted;
            }
            return -1.0f;
        }

        /**
         * Each call creates a new isTablet from the current fields, so one Builder can produce
         * several instances and later edits affect only later builds.
         */
        public isTablet build() {
            return new isTablet(this);
        }
    }
}
