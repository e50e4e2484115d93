/*
 * Tints an opaque surface color by elevation. computeFactor turns an elevation into a factor from
 * 0 to 1. applyShadow layers the configured color over the input by that factor, adds a faint spot
 * color when one is set, and then restores the input's alpha. blendColor applies this only when
 * the overlay is enabled and the color, ignoring alpha, matches the configured opaque color.
 */
package app;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay {
  /**
   * 255 × 0.02 = 5.1, which rounds to an alpha of 5.
   */
  private static final int spotAlpha = (int)Math.round(255 * 0.02);

  private final boolean enabled;
  private final int blurRadius;
  private final int spotColor;
  private final int opaqueColor;
  private final float scale;

  public ElevationOverlay(Context context) {
    this(
        AttrResolver.resolveBoolean(context, ThemeRes.attr.overlayEnabled, false),
        ColorUtil.resolveColor(context, ThemeRes.attr.overlayColor, 0),
        ColorUtil.resolveColor(context, ThemeRes.attr.spotColor, 0),
        ColorUtil.resolveColor(context, ThemeRes.attr.opaqueColor, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
      boolean enabled, int blurRadius, int spotColor, int opaqueColor, float scale) {
    this.enabled = enabled;
    this.blurRadius = blurRadius;
    this.spotColor = spotColor;
    this.opaqueColor = opaqueColor;
    this.scale = scale;
  }

  public int scaledColor(float elevation) {
    return blendColor(opaqueColor, elevation);
  }

  public int blendColor(int backgroundColor, float elevation) {
    return enabled && isOpaque(backgroundColor) ? applyShadow(backgroundColor, elevation) : backgroundColor;
  }

  public int applyShadow(int color, float elevation) {
    float dpi = computeFactor(elevation);
    int originalA = Color.alpha(color);
    color = AlphaUtil.setAlphaComponent(color, 255);
    int ambientShadowColor = ColorUtil.layer(color, blurRadius, dpi);

    int compositeOriginalShadowColor;
    // Written as !(dpi > 0f), so a NaN factor, which a NaN elevation produces, also skips the spot
    // layer.
    if (!(dpi > 0f) || spotColor == Color.TRANSPARENT) {
      compositeOriginalShadowColor = ambientShadowColor;
    } else {
      int spotShadowColor = AlphaUtil.setAlphaComponent(spotColor, spotAlpha);
      compositeOriginalShadowColor = ColorUtil.composite(ambientShadowColor, spotShadowColor);
    }

    return AlphaUtil.setAlphaComponent(compositeOriginalShadowColor, originalA);
  }

  public float computeFactor(float elevation) {
    // With scale 2 and elevation 2, log1p(1) ≈ 0.693, so (0.693 × 4.5 + 2) / 100 ≈ 0.051. The
    // result is capped at 1.
    return scale <= 0 || elevation <= 0 ? 0.0f : Math.min(((float) Math.log1p(elevation / scale) * 4.5f + 2f) / 100f, 1f);
  }

  public boolean isEnabled() {
    return enabled;
  }

  private boolean isOpaque(int color) {
    return AlphaUtil.setAlphaComponent(color, 255) == opaqueColor;
  }
}
