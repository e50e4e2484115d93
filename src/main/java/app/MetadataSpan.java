/*
 * Replacement span that sizes an emoji glyph to the paint's font height. getSize reads the paint's
 * metrics, derives a scale from the glyph height, and stores the scaled width and ascent. It then
 * copies the paint's metrics into the caller's. getWidth stays -1 until getSize has run.
 */
package app;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public abstract class MetadataSpan extends ReplacementSpan {
    
	private final TypefaceEmojiRasterizer metadata;

    public final TypefaceEmojiRasterizer getMetadata() {
        return metadata;
    }

    private final Paint.FontMetricsInt fontMetrics;
    private short width;
    private short ascent;
    private float scale;

    MetadataSpan(TypefaceEmojiRasterizer metadata) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.width = -1;
        this.ascent = -1;
        this.scale = 1.0f;
        Checks.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.fontMetrics);
        // scale the glyph so that its height matches the font height of the paint
        this.scale = Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0f / this.metadata.getHeight();
        // Example: ascent -28 and descent 8 span 36; a glyph 72 high gives scale 0.5, so a glyph
        // 100 wide measures 50.
        this.ascent = (short)(this.metadata.getHeight() * this.scale);
        this.width = (short)(this.metadata.getWidth() * this.scale);
        // When fm is given, the paint's own metrics are copied, so the line height matches the
        // font.
        if (fm != null) {
            fm.ascent = this.fontMetrics.ascent;
            fm.descent = this.fontMetrics.descent;
            fm.top = this.fontMetrics.top;
            fm.bottom = this.fontMetrics.bottom;
        }
        return this.width;
    }

    final int getWidth() {
        return this.width;
    }
}
