/*
 * Wraps a LayoutConstraints object and fills it through chained calls that each return the
 * builder. Margin and size values pass through DimensionConverter.toPixels with the stored context
 * and are cast to int before being stored. Links are written as numeric side codes: 1 and 2 on one
 * axis and 3 and 4 on the other, with 6 and 7 also used for margins. create starts from empty
 * constraints, and the result is read from data or getData.
 */
package o;

import android.content.Context;

public final class ConstraintBuilder {
    private final Context context;
    public final LayoutConstraints data;

    private ConstraintBuilder(Context context) {
        this(context, (LayoutConstraints) null);
    }

    /**
     * A non-null source is handed to copyFrom on a new object, so the builder never holds source
     * itself.
     */
    private ConstraintBuilder(Context context, LayoutConstraints source) {
        this.context = context;
        this.data = new LayoutConstraints();
        if (source != null) {
            this.data.copyFrom(source);
        }

    }

    public static ConstraintBuilder create(Context context) {
        return new ConstraintBuilder(context);
    }

    public ConstraintBuilder clearMargins(int viewId) {
        return this.setMargins(viewId, (Margins) null);
    }

    /**
     * With null margins the view is centered on both axes with zero offsets. Otherwise, sides 1
     * and 2 get the start and end margins and sides 3 and 4 get top and bottom, all linked to the
     * parent because every neighbor id is 0.
     */
    public ConstraintBuilder setMargins(int viewId, Margins margins) {
        if (margins == null) {
            this.data.centerHorizontally(viewId, 0, 0);
            this.data.centerVertically(viewId, 0, 0);
        } else {
            this.connectTopBottom(viewId, 0, 0, margins.getStart(), margins.getEnd());
            this.connectVertically(viewId, 0, 0, margins.getTop(), margins.getBottom());
        }

        return this;
    }

    // An id of 0 links the side to the same side of the parent; otherwise to the opposite side of that view.
    public ConstraintBuilder connectVertically(int viewId, int aboveId, int belowId, int topMargin, int bottomMargin) {
        this.data.connect(viewId, 3, aboveId, aboveId == 0 ? 3 : 4, (int)DimensionConverter.toPixels(this.context, topMargin));
        this.data.connect(viewId, 4, belowId, belowId == 0 ? 4 : 3, (int)DimensionConverter.toPixels(this.context, bottomMargin));
        // A non-zero neighbor gets a zero-margin back link from its facing side. For example, with
        // aboveId 5, side 3 of this view links to side 4 of view 5, and side 4 of view 5 links to
        // side 3 of this view.
        if (aboveId != 0) {
            this.data.connect(aboveId, 4, viewId, 3, 0);
        }

        if (belowId != 0) {
            this.data.connect(belowId, 3, viewId, 4, 0);
        }

        return this;
    }

    /**
     * Uses the same scheme as connectVertically, but on sides 1 and 2: id 0 links to the parent's
     * same side, and any other id links to that view's opposite side with a back link.
     */
    public ConstraintBuilder connectTopBottom(int viewId, int startId, int endId, int startMargin, int endMargin) {
        this.data.connect(viewId, 1, startId, startId == 0 ? 1 : 2, (int)DimensionConverter.toPixels(this.context, startMargin));
        this.data.connect(viewId, 2, endId, endId == 0 ? 2 : 1, (int)DimensionConverter.toPixels(this.context, endMargin));
        if (startId != 0) {
            this.data.connect(startId, 2, viewId, 1, 0);
        }

        if (endId != 0) {
            this.data.connect(endId, 1, viewId, 2, 0);
        }

        return this;
    }

    /**
     * Applies one value to every id through setIntProperty; an empty array changes nothing.
     */
    public ConstraintBuilder setAll(int[] viewIds, int value) {
        for(int index = 0; index < viewIds.length; ++index) {
            this.data.setIntProperty(viewIds[index], value);
        }

        return this;
    }

    /**
     * Links the ids in array order on sides 1 and 2, and pins each one to the parent on sides 3
     * and 4 with edgeMargin. For {a, b, c}: a spans from the parent to b, b sits between a and c,
     * and c spans from b to the parent, with chainMargin on each inner gap. The first id reads
     * viewIds[1], so at least two ids are needed.
     */
    public ConstraintBuilder createChain(int[] viewIds, int edgeMargin, int chainMargin) {
        for(int index = 0; index < viewIds.length; ++index) {
            int viewId = viewIds[index];
            if (index == 0) {
                this.connectTopBottom(viewId, 0, viewIds[index + 1], 0, chainMargin);
            } else if (index == viewIds.length - 1) {
                this.connectTopBottom(viewId, viewIds[index - 1], 0, chainMargin, 0);
            } else {
                this.connectTopBottom(viewId, viewIds[index - 1], viewIds[index + 1], chainMargin, chainMargin);
            }

            this.connectVertically(viewId, 0, 0, edgeMargin, edgeMargin);
        }

        return this;
    }

    public ConstraintBuilder setSquare(int viewId) {
        this.data.setDimensionRatio(viewId, "1:1");
        return this;
    }

    public ConstraintBuilder setDimension(int viewId, int size) {
        this.data.setDimension(viewId, (int)DimensionConverter.toPixels(this.context, size));
        return this;
    }

    // -2 is passed as the size for AUTO dimensions.
    public ConstraintBuilder setWidthConstraintDefault(SizeSpec spec, int viewId) {
        return this.setWidthConstraint(spec, viewId, -2);
    }

    /**
     * Sets both width and height from spec; a null spec leaves data unchanged. AUTO passes
     * autoSize through unconverted, while ABSOLUTE values are converted to pixels.
     */
    public ConstraintBuilder setWidthConstraint(SizeSpec spec, int viewId, int autoSize) {
        if (spec != null) {
            SizeSpec.Dimension width = spec.getWidth();
            switch (width.getType()) {
                case AUTO:
                    this.data.constrainWidth(viewId, autoSize);
                    break;
                case PERCENT:
                    // A percent of exactly 1.0 is stored as size 0 rather than as a percent; any
                    // other value, such as 0.5, goes to constrainPercentWidth.
                    if (width.getPercent() == 1.0F) {
                        this.data.constrainWidth(viewId, 0);
                    } else {
                        this.data.constrainPercentWidth(viewId, width.getPercent());
                    }
                    break;
                case ABSOLUTE:
                    this.data.constrainWidth(viewId, (int)DimensionConverter.toPixels(this.context, width.getValue()));
                    break;
                default:
                    break;
            }

            SizeSpec.Dimension height = spec.getHeight();
            switch (height.getType()) {
                case AUTO:
                    this.data.constrainHeight(viewId, autoSize);
                    break;
                case PERCENT:
                    if (height.getPercent() == 1.0F) {
                        this.data.constrainHeight(viewId, 0);
                    } else {
                        this.data.constrainPercentHeight(viewId, height.getPercent());
                    }
                    break;
                case ABSOLUTE:
                    this.data.constrainHeight(viewId, (int)DimensionConverter.toPixels(this.context, height.getValue()));
                    break;
                default:
                    break;
            }
        }

        return this;
    }

    /**
     * Margins are cleared first, which centers the view with zero offsets, and the bias then
     * places it: 0 for START or TOP, 1 for END or BOTTOM, 0.5 for CENTER. A null alignment changes
     * nothing.
     */
    public ConstraintBuilder setBias(Alignment alignment, int viewId) {
        if (alignment != null) {
            this.clearMargins(viewId);
            switch (alignment.getHorizontal()) {
                case START:
                    this.data.setHorizontalBias(viewId, 0.0F);
                    break;
                case END:
                    this.data.setHorizontalBias(viewId, 1.0F);
                    break;
                case CENTER:
                    this.data.setHorizontalBias(viewId, 0.5F);
                    break;
                default:
                    break;
            }

            switch (alignment.getVertical()) {
                case TOP:
                    this.data.setVerticalBias(viewId, 0.0F);
                    break;
                case BOTTOM:
                    this.data.setVerticalBias(viewId, 1.0F);
                    break;
                case CENTER:
                    this.data.setVerticalBias(viewId, 0.5F);
                    break;
                default:
                    break;
            }
        }

        return this;
    }

    /**
     * Sets margins on sides 3, 4, 6 and 7 from top, bottom, start and end without touching links;
     * null margins leave data unchanged.
     */
    public ConstraintBuilder setMarginsAll(Margins margins, int viewId) {
        if (margins != null) {
            this.data.setMargin(viewId, 3, (int)DimensionConverter.toPixels(this.context, margins.getTop()));
            this.data.setMargin(viewId, 4, (int)DimensionConverter.toPixels(this.context, margins.getBottom()));
            this.data.setMargin(viewId, 6, (int)DimensionConverter.toPixels(this.context, margins.getStart()));
            this.data.setMargin(viewId, 7, (int)DimensionConverter.toPixels(this.context, margins.getEnd()));
        }

        return this;
    }

    /**
     * Null margins become zeros, so the insets alone apply. Insets are added after conversion, so
     * they count as raw pixels: a top of 8 with insets.top of 24 gives toPixels(8) plus 24.
     */
    public ConstraintBuilder setMarginsWithOffsets(Margins margins, ViewInsets insets, int viewId) {
        if (margins == null) {
            margins = new Margins(0, 0, 0, 0);
        }

        this.data.setMargin(viewId, 3, (int)DimensionConverter.toPixels(this.context, margins.getTop()) + insets.top);
        this.data.setMargin(viewId, 4, (int)DimensionConverter.toPixels(this.context, margins.getBottom()) + insets.bottom);
        this.data.setMargin(viewId, 6, (int)DimensionConverter.toPixels(this.context, margins.getStart()) + insets.left);
        this.data.setMargin(viewId, 7, (int)DimensionConverter.toPixels(this.context, margins.getEnd()) + insets.right);
        return this;
    }

    /**
     * Returns the same object as the public data field.
     */
    public LayoutConstraints getData() {
        return this.data;
    }
}
