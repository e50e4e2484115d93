/*
 * Draws a stroked rounded-rectangle border with a vertical gradient paint, and gives the decorated
 * view a matching outline and padding. The setters store width, color list, colors and shape, and
 * most of them mark the shader stale. draw then rebuilds the gradient lazily from the current
 * bounds, border width, the four colors and the state-resolved border color before stroking.
 * Bounds changes, and state changes that pick a new border color, also mark the shader stale.
 * Drawing and padding act only when the shape model reports a round rect; otherwise the outline
 * falls back to a computed path.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

class BorderDrawable extends Drawable {

  /**
   * Width as given by the caller. The paint's stroke is this value times 1.3333f, while padding
   * and the gradient stops use it unscaled.
   */
  float borderWidth;

  private final Paint borderPaint;

  private final ShadowFactory shadowFactory =
      ShadowFactory.getInstance();
  private final Path path = new Path();

  private final Rect bounds = new Rect();

  private final RectF strokeRect = new RectF();

  private final RectF boundsRect = new RectF();

  private final ConstantStateImpl constantState = new ConstantStateImpl();

  /**
   * Set by any change that alters the gradient. draw rebuilds the shader only while this is true,
   * then clears it.
   */
  private boolean needsShaderUpdate = true;

  private ColorStateList borderColorList;

  private int currentBorderColor;

  private ShapeModel shapeModel;

  private int colorStart;

  private int colorMiddle;

  private int colorEnd;

  private int colorEndStart;

  BorderDrawable(
      final ShapeModel shapeModel) {
    this.shapeModel = shapeModel;
    this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  public void setBorderWidth(final float width) {
    if (this.borderWidth != width) {
      this.borderWidth = width;
      borderPaint.setStrokeWidth(width * 1.3333f);
      needsShaderUpdate = true;
      invalidateSelf();
    }
  }

  /**
   * @param borderColor A ColorStateList object containing the border color.
   */
  void setBorderColorList(final ColorStateList borderColor) {
    if (borderColor != null) {
      // Resolves the color for the current state, with the previous color as the fallback. A null
      // list leaves currentBorderColor unchanged.
      currentBorderColor = borderColor.getColorForState(getState(),
          currentBorderColor);
    }
    this.borderColorList = borderColor;
    needsShaderUpdate = true;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    borderPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  /**
   * These colors are read only when createGradient next runs.
   */
  void setColors(final int colorStart, final int colorMiddle, final int colorEnd,
      final int colorEndStart) {
    this.colorStart = colorStart;
    this.colorMiddle = colorMiddle;
    this.colorEnd = colorEnd;
    this.colorEndStart = colorEndStart;
  }

  @Override
  public void draw(final Canvas canvas) {
    if (needsShaderUpdate) {
      borderPaint.setShader(createGradient());
      needsShaderUpdate = false;
    }

    // Half the stroke width: a stroke is centered on its path, so insetting by this keeps the
    // whole stroke inside the bounds.
    final float borderWidth = borderPaint.getStrokeWidth() / 2f;
    copyBounds(bounds);
    strokeRect.set(bounds);

    // The radius is capped at half the width. For example, a corner size of 40 on a 60-wide rect
    // gives 30.
    final float radius = Math.min(shapeModel.getCornerSize()
        .getSize(getBoundsRect()), strokeRect.width() / 2f);

    if (shapeModel.isRoundRect(getBoundsRect())) {
      strokeRect.inset(borderWidth, borderWidth);
      canvas.drawRoundRect(strokeRect, radius, radius, borderPaint);

    }
  }

  /** returns the view outline that will cast a shadow  **/
  @Override
  public void getOutline(final Outline outline) {
    if (shapeModel.isRoundRect(getBoundsRect())) {
      final float radius = shapeModel.getCornerSize()
          .getSize(getBoundsRect());
      outline.setRoundRect(getBounds(), radius);
      return;
    }

    copyBounds(bounds);
    strokeRect.set(bounds);
    shadowFactory.calculatePath(shapeModel, 1.0f,
        strokeRect, path);
    OutlineHelper.setPath(outline, path);
  }

  @Override
  public boolean getPadding(final Rect padding) {
    if (shapeModel.isRoundRect(getBoundsRect())) {
      final int borderWidth = Math.round(this.borderWidth);
      padding.set(borderWidth, borderWidth, borderWidth, borderWidth);
    }
    return true;
  }

  /**
   * Reuses one RectF, so each call overwrites the rect returned by earlier calls.
   */
  protected RectF getBoundsRect() {
    boundsRect.set(getBounds());
    return boundsRect;
  }

  public void setBorderParams(final ShapeModel newParams) {
    this.shapeModel = newParams;
    invalidateSelf();
  }

  @Override
  public void setAlpha(final int alpha) {
    borderPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return borderWidth > 0 ? PixelFormat.TRANSLUCENT
        : PixelFormat.TRANSPARENT;
  }

  @Override
  protected void onBoundsChange(final Rect bounds) {
    needsShaderUpdate = true;
  }

  @Override
  public boolean isStateful() {
    if (borderColorList != null && borderColorList.isStateful()) {
      return true;
    }

    return super.isStateful();
  }

  @Override
  protected boolean onStateChange(final int[] state) {
    if (borderColorList != null) {
      int newColor = borderColorList.getColorForState(state,
          currentBorderColor);

      if (newColor != currentBorderColor) {
        needsShaderUpdate = true;
        currentBorderColor = newColor;
      }
    }
    if (needsShaderUpdate) {
      invalidateSelf();
    }

    // Returns the pending flag, which may still be true from an earlier change that has not been
    // drawn yet.
    return needsShaderUpdate;
  }

  private Shader createGradient() {
    copyBounds(bounds);
    // Stop offset as a fraction of height. For example, width 4 over height 100 gives stops 0,
    // 0.04, 0.5, 0.5, 0.96 and 1.
    final float rb = borderWidth / bounds.height();

    final int[] colors = new int[6];
    colors[0] = ColorMixer.composite(this.colorStart, currentBorderColor);
    colors[1] = ColorMixer.composite(this.colorMiddle, currentBorderColor);
    // The middle color fades to zero alpha at the centre, then switches sharply to the faded
    // end-start color at the same 0.5 stop.
    colors[2] = ColorMixer.composite(ColorMixer.withAlpha(this.colorMiddle, 0), currentBorderColor);
    colors[3] = ColorMixer.composite(ColorMixer.withAlpha(this.colorEndStart, 0), currentBorderColor);
    colors[4] = ColorMixer.composite(this.colorEndStart, currentBorderColor);
    colors[5] = ColorMixer.composite(this.colorEnd, currentBorderColor);

    final float[] positions = new float[6];
    positions[0] = 0f;
    positions[1] = rb;
    positions[2] = 1f / 2f;
    positions[3] = 1f / 2f;
    positions[4] = 1f - rb;
    positions[5] = 1f;

    return new LinearGradient(0, bounds.top,
        0, bounds.bottom,
        //Need to make sure colors has same length as positions
        colors,
        positions, Shader.TileMode.CLAMP);
  }

  @Override
  public ConstantState getConstantState() {
    return constantState;
  }

  class ConstantStateImpl extends ConstantState {

    private ConstantStateImpl() {
      super();
    }

    @Override
    public Drawable newDrawable() {
      // Returns this same instance rather than a copy, so every user shares one drawable's state.
      return BorderDrawable.this;
    }

    @Override
    public int getChangingConfigurations() {
      return 0;
    }
  }
}
