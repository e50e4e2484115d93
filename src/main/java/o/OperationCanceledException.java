/*
 * Wraps one glyph entry of a FontSource, chosen by index, so it can be drawn and its metadata
 * read. Metadata getters share one GlyphMetadata per thread, which getHolder reloads from the
 * source's lookup on every call, so each value comes fresh from the lookup rather than from state
 * kept on this object. drawCodepoint draws this entry's two chars of the source text with the
 * source typeface. A separate volatile state field records 0 until setState marks it 1 or 2.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class OperationCanceledException {

    /**
     * Shared by every instance on the same thread, so a holder's contents belong only to the most
     * recent getHolder call.
     */
    private static final ThreadLocal<GlyphMetadata> threadLocalHolder = new ThreadLocal<GlyphMetadata>();

    /**
     * 0 means unset; setState stores 2 for true and 1 for false.
     */
    private volatile int state = 0;

    OperationCanceledException(FontSource source, int index)
    {
        super();
        fontSource = source;
        this.index = index;

    }

    public void drawCodepoint(Canvas canvas, float x, float y, Paint paint)
    {
        // The paint's typeface is saved so the caller's paint is left as it was after drawing.
        Typeface typeface = fontSource.getTypeface();
        Typeface oldTypeface = paint.getTypeface();

        // Make sure we draw using the new typeface.
        paint.setTypeface(typeface);
        // Each entry takes two chars of the text, so index 3 draws the chars at offsets 6 and 7.
        canvas.drawText(fontSource.getText(), 2* index, 2 , x, y, paint);
        paint.setTypeface(oldTypeface);
    }

    public int getId()
    {
        return getHolder().getId();
    }

    public short getLeadingShort()
    {
        return getHolder().getLeadingShort();
    }

    public short getTrailingShort()
    {
        return getHolder().getFlags();
    }

    public short getAdvance()
    {
        return getHolder().getAdvance();
    }

    public int getState()
    {
        return state;
    }

    public void setState(boolean hasClickable)
    {
        state = hasClickable ? 2 : 1;
    }

    public boolean isFlagSet()
    {
        return getHolder().isFlagSet();
    }

    public int getCodepoint(int index)
    {
        return getHolder().codepointAt(index);
    }

    public int getCodepointCount()
    {
        return getHolder().getCodepointCount();
    }

    // One holder per thread, refilled with this glyph's data on every call.
    private GlyphMetadata getHolder()
    {
        GlyphMetadata holder = threadLocalHolder.get();
        if(holder == null)
        {
            holder = new GlyphMetadata();
            threadLocalHolder.set(holder);
        }
        // Reloading on every call is required because another instance on this thread may have
        // filled the shared holder since.
        fontSource.getLookup().load(holder, index);
        return holder;
    }

    private final FontSource fontSource;

    private final int index;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each getter reloads the holder, so building this string loads the entry once per
        // codepoint plus twice more.
        sb.append(super.toString()).append(", id:").append(Integer.toHexString(getId())).append(", codepoints:");
        final int count = getCodepointCount();
        for(int index = 0; index < count; index++)
        {
            sb.append(Integer.toHexString(getCodepoint(index))).append(" ");
        }

        return sb.toString();
    }
}
