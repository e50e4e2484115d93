/*
 * A Canvas that rewrites text before the platform draws it, so selected strings appear as
 * asterisks or spaces. Each text-drawing override sends its input through maskString, maskSequence
 * or maskCharArray. These look up a MaskDecision by ViewUtils.hashChars of the characters. While
 * maskAll is false the lookup reads initialDecisions, and while it is true it reads
 * overrideDecisions through lookupDecision. Masked output keeps the input length, so the start,
 * end, index and count arguments passed on still fit.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.fonts.Font;
import android.graphics.text.MeasuredText;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MaskingCanvas extends Canvas {
    /**
     * Returned by maskString, maskSequence and maskChars for null or empty text.
     */
    public static final CharSequence EMPTY;
    /**
     * Decisions keyed by character hash, consulted only while maskAll is true; addOverrides fills
     * it.
     */
    public final Map<Integer, MaskDecision> overrideDecisions;
    /**
     * Decisions keyed by character hash, consulted only while maskAll is false; being non-empty
     * alone makes shouldMask true.
     */
    public final Map<Integer, MaskDecision> initialDecisions;
    /**
     * Selects which map getDecision reads, and when true also makes drawGlyphs replace every glyph
     * id with zero.
     */
    public boolean maskAll;

    public MaskingCanvas(final Map<Integer, MaskDecision> map, final Bitmap bitmap, final boolean maskAll) {
        super(bitmap);
        this.initialDecisions = new HashMap<Integer, MaskDecision>();
        this.maskAll = maskAll;
        this.overrideDecisions = new HashMap<Integer, MaskDecision>();
        if (map != null) {
            this.initialDecisions.putAll(map);
        }
    }

    public void clear() {
        // Empties both maps and leaves override mode, so shouldMask returns false until new
        // decisions arrive.
        this.overrideDecisions.clear();
        this.initialDecisions.clear();
        this.maskAll = false;
    }

    /**
     * Merges into overrideDecisions without dropping earlier entries, and switches to override
     * mode even when map is null.
     */
    public void addOverrides(final Map<Integer, MaskDecision> map) {
        if (map != null) {
            this.overrideDecisions.putAll(map);
        }
        this.maskAll = true;
    }

    /**
     * Earlier initial entries stay; the new ones are merged in, and then the canvas leaves
     * override mode.
     */
    public void resetDecisions(final Map<Integer, MaskDecision> map) {
        if (map != null) {
            this.initialDecisions.putAll(map);
        }
        this.maskAll = false;
    }

    public void setMaskAll(final boolean maskAll) {
        this.maskAll = maskAll;
    }

    @Override
    public void drawText(final String text, final float x, final float y, final Paint paint) {
        super.drawText(this.maskString(text).toString(), x, y, paint);
    }

    @Override
    public void drawText(final String text, final int start, final int end, final float x, final float y, final Paint paint) {
        // The masked string has the same length as text, so start and end still point at the same
        // positions.
        super.drawText(this.maskString(text).toString(), start, end, x, y, paint);
    }

    @Override
    public void drawText(final char[] text, final int index, final int count, final float x, final float y, final Paint paint) {
        super.drawText(this.maskCharArray(text), index, count, x, y, paint);
    }

    @Override
    public void drawText(final CharSequence text, final int start, final int end, final float x, final float y, final Paint paint) {
        super.drawText(this.maskSequence(text), start, end, x, y, paint);
    }

    @Override
    public void drawTextRun(final char[] text, final int index, final int count, final int contextIndex, final int contextCount, final float x, final float y, final boolean bidiFlag, final Paint paint) {
        super.drawTextRun(this.maskCharArray(text), index, count, contextIndex, contextCount, x, y, bidiFlag, paint);
    }

    @Override
    public void drawTextRun(final CharSequence text, final int start, final int end, final int contextStart, final int contextEnd, final float x, final float y, final boolean isRtl, final Paint paint) {
        super.drawTextRun(this.maskSequence(text), start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    @Override
    public void drawTextRun(final MeasuredText measuredText, final int start, final int end, final int contextStart, final int contextEnd, final float x, final float y, final boolean isRtl, final Paint paint) {
        // The measured text itself is never drawn. A run of contextEnd spaces, with one style run
        // built from paint, is drawn in its place whatever maskAll or the decision maps hold.
        super.drawTextRun(new MeasuredText.Builder(new RepeatedChars(contextEnd, ' ').toString().toCharArray()).appendStyleRun(paint, contextEnd, isRtl).build(), start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    @Override
    public void drawGlyphs(final int[] glyphIds, final int index, final float[] positions, final int positionIndex, final int count, final Font batchFont, final Paint paint) {
        // In maskAll mode a zero-filled glyph array of length index + count covers every slot the
        // call reads; otherwise the glyphs pass through unchanged.
        super.drawGlyphs(this.maskAll ? new int[index + count] : glyphIds, index, positions, positionIndex, count, batchFont, paint);
    }

    @Override
    public void drawPosText(final String text, final float[] pos, final Paint paint) {
        super.drawPosText(this.maskString(text).toString(), pos, paint);
    }

    @Override
    public void drawPosText(final char[] text, final int index, final int count, final float[] pos, final Paint paint) {
        super.drawPosText(this.maskCharArray(text), index, count, pos, paint);
    }

    @Override
    public void drawTextOnPath(final String text, final Path path, final float hOffset, final float vOffset, final Paint paint) {
        super.drawTextOnPath(this.maskString(text).toString(), path, hOffset, vOffset, paint);
    }

    @Override
    public void drawTextOnPath(final char[] text, final int index, final int count, final Path path, final float hOffset, final float vOffset, final Paint paint) {
        super.drawTextOnPath(this.maskCharArray(text), index, count, path, hOffset, vOffset, paint);
    }

    public final CharSequence maskString(final String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            return this.maskChars(s.toCharArray());
        }
        return MaskingCanvas.EMPTY;
    }

    public final CharSequence maskSequence(final CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            return this.maskChars(charSequence.toString().toCharArray());
        }
        return MaskingCanvas.EMPTY;
    }

    /**
     * Returns the caller's array itself when nothing is masked and a new array of the same length
     * otherwise, so the input is never written to. Null passes through as null.
     */
    public char[] maskCharArray(final char[] array) {
        if (array == null) {
            return null;
        }
        // E.g. with maskAll false and initialDecisions holding the hash of "1234" with a spaces
        // decision, "1234" becomes four spaces. Text whose hash is absent gets a null decision and
        // is masked only if it starts with a bullet.
        if (this.shouldMask(array)) {
            final MaskDecision decision = this.getDecision(array);
            if (decision != null) {
                if (decision.isUnmasked()) {
                    return array;
                }
                final char[] array2 = new char[array.length];
                if (decision.masksWithSpaces()) {
                    Arrays.fill(array2, ' ');
                }
                else {
                    Arrays.fill(array2, '*');
                }
                return array2;
            }
            // Text that starts with a bullet is treated as password input
            if ('\u2022' == array[0]) {
                final char[] array3 = new char[array.length];
                Arrays.fill(array3, '*');
                return array3;
            }
        }
        return array;
    }

    /**
     * Follows the same decision steps as maskCharArray but returns a CharSequence. Masked results
     * are RepeatedChars, which hold no character array, and unmasked ones are a new String copy.
     */
    public CharSequence maskChars(final char[] array) {
        if (array == null || array.length == 0) {
            return MaskingCanvas.EMPTY;
        }
        if (this.shouldMask(array)) {
            final MaskDecision decision = this.getDecision(array);
            if (decision != null) {
                if (decision.isUnmasked()) {
                    return new String(array);
                }
                if (decision.masksWithSpaces()) {
                    return new RepeatedChars(array.length, ' ');
                }
                return new RepeatedChars(array.length, '*');
            }
            else if ('\u2022' == array[0]) {
                return new RepeatedChars(array.length, '*');
            }
        }
        return new String(array);
    }

    public final boolean shouldMask(final char[] array) {
        // False for empty arrays, which also keeps the later array[0] bullet check in bounds.
        return array.length > 0 && (!this.initialDecisions.isEmpty() || this.maskAll);
    }

    /**
     * In maskAll mode this delegates to lookupDecision; otherwise a hash missing from
     * initialDecisions yields null.
     */
    public final MaskDecision getDecision(final char[] array) {
        if (this.maskAll) {
            return this.lookupDecision(array);
        }
        return this.initialDecisions.get(ViewUtils.hashChars(array));
    }

    public final MaskDecision lookupDecision(final char[] array) {
        final MaskDecision decision = this.overrideDecisions.get(ViewUtils.hashChars(array));
        // A stored override is used only if it unmasks or masks with spaces. Any other stored
        // decision, like a missing one, falls back to DefaultValues.DEFAULT_DECISION.
        if (decision != null && (decision.isUnmasked() || decision.masksWithSpaces())) {
            return decision;
        }
        return DefaultValues.DEFAULT_DECISION;
    }

    static {
        EMPTY = new StringBuffer();
    }

    // A character sequence of one repeated character
    public static class RepeatedChars implements CharSequence
    {
        public final int length;
        public final char fillChar;

        public RepeatedChars(final int length, final char fillChar) {
            this.length = length;
            this.fillChar = fillChar;
        }

        /**
         * Every index yields fillChar, so masked text of any size needs no backing array until
         * toString is called.
         */
        @Override
        public char charAt(final int index) {
            return this.fillChar;
        }

        @Override
        public int length() {
            return this.length;
        }

        @Override
        public CharSequence subSequence(final int start, final int end) {
            // The result's length is end - start, with the same fill character.
            return new RepeatedChars(end - start, this.fillChar);
        }

        /**
         * Copies length fillChar characters into a new String through TextUtils.substring.
         */
        @Override
        public String toString() {
            return TextUtils.substring((CharSequence)this, 0, this.length);
        }
    }
}
