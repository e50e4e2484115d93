/*
 * Records how a piece of text is shown (color, line count, size, bounds and alignment) and writes
 * it to JSON through JsonMap and JsonUtils. The from factory reads these values from an Android
 * TextView, while the caller passes in the text and bounds. encryptedText and transformation can
 * be set after creation. encryptedText takes the place of text in the JSON, and setting a
 * transformation also sets isRender. equals and hashCode cover the same fields, including the ones
 * that can change.
 */
package o;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class TextInfo implements JsonProvider {
    /**
     * Public and mutable; setTransformation overwrites it with whether the transformation is
     * non-null.
     */
    public boolean isRender;
    public final Integer color;
    public final Integer numberOfLines;
    public final Integer size;
    public final Rect loc;
    public final String alignment;
    public final String text;
    public String encryptedText;
    public String transformation;
    /**
     * Text-only form: every styling field is null and isRender is false.
     */
    public TextInfo(String str) {
        this(str, null, null, null, null,null,false);
    }

    public TextInfo(String txt, Integer color, Integer numberOfLines, Integer textSize, Rect loc,String alignment,boolean isRender) {
        this.color = color;
        this.numberOfLines = numberOfLines;
        this.size = textSize;
        this.loc = loc;
        this.alignment = alignment;
        this.text = txt;
        this.isRender = isRender;
    }

    /**
     * Maps the view's text alignment to "left", "center" or "right". Under TEXT_ALIGNMENT_GRAVITY
     * the gravity is matched as one whole value, so only exactly CENTER or CENTER_HORIZONTAL gives
     * "center" and only exactly RIGHT or END gives "right". A combined value such as
     * CENTER_VERTICAL | RIGHT falls to "left", as do start-side and unknown alignments.
     */
    public static String alignmentOf(TextView tx) {
        switch (tx.getTextAlignment()) {
            case View.TEXT_ALIGNMENT_GRAVITY:
                switch (tx.getGravity()) {
                    case Gravity.CENTER_HORIZONTAL:
                    case Gravity.CENTER:
                        return "center";
                    case Gravity.RIGHT:
                    case Gravity.END:
                        return "right";
                    default:
                        return "left";
                }
            case View.TEXT_ALIGNMENT_CENTER:
                return "center";
            case View.TEXT_ALIGNMENT_TEXT_END:
            case View.TEXT_ALIGNMENT_VIEW_END:
                return "right";
            default:
                return "left";
        }
    }

    /**
     * Returns null for a null view. The text is passed in rather than read from the view, the
     * float text size is rounded to the nearest int (14.6 becomes 15), and isRender starts false.
     */
    public static TextInfo from(TextView tx,String txt, Rect rect) {
        if (tx != null) {
            return new TextInfo(
                    txt,
                    tx.getCurrentTextColor(),
                    tx.getLineCount(),
                    Math.round(tx.getTextSize()),
                    rect,
                    alignmentOf(tx),
                    false
            );
        }
        return null;
    }

    @Override
    public JSONObject toJson() {
        JsonMap map = new JsonMap();
        JsonUtils.maybePut(map, "color", JsonUtils.from(color));
        JsonUtils.maybePut(map, "numberOfLines", numberOfLines);
        JsonUtils.maybePut(map, "size", size);
        // Once setEncryptedText has given a value, that value is written under "text" instead of
        // the plain text.
        JsonUtils.putText(map, "text", encryptedText != null ? encryptedText : text);
        JsonUtils.maybePut(map, "loc", JsonUtils.rectToJson(loc));
        JsonUtils.maybePut(map, "alignment", alignment);
        JsonUtils.maybePut(map, "transformation", transformation);
        JsonUtils.maybePut(map, "isRender", isRender);
        return map;
    }

    public String getTransformation() {
        return transformation;
    }

    /**
     * Returns this for chaining; passing null clears the transformation and sets isRender back to
     * false.
     */
    public TextInfo setTransformation(String transformation) {
        this.isRender = transformation!=null;
        this.transformation = transformation;
        return this;
    }

    public boolean isRender() {
        return isRender;
    }

    public String getText() {
        return text;
    }

    /**
     * Compares every field, including isRender, encryptedText and transformation, which can change
     * after construction; changing them changes equality and the hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TextInfo textInfo = (TextInfo) o;

        if (isRender != textInfo.isRender) return false;
        if (!text.equals(textInfo.text)) return false;
        if (encryptedText != null ? !encryptedText.equals(textInfo.encryptedText) : textInfo.encryptedText != null)
            return false;
        if (color != null ? !color.equals(textInfo.color) : textInfo.color != null) return false;
        if (numberOfLines != null ? !numberOfLines.equals(textInfo.numberOfLines) : textInfo.numberOfLines != null)
            return false;
        if (size != null ? !size.equals(textInfo.size) : textInfo.size != null) return false;
        if (loc != null ? !loc.equals(textInfo.loc) : textInfo.loc != null) return false;
        if (alignment != null ? !alignment.equals(textInfo.alignment) : textInfo.alignment != null)
            return false;
        return transformation != null ? transformation.equals(textInfo.transformation) : textInfo.transformation == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual multiply-by-31 step, with null fields
        // counting as 0 and isRender as 1 or 0.
        int result = text.hashCode();
        result = 31 * result + (encryptedText != null ? encryptedText.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (numberOfLines != null ? numberOfLines.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (loc != null ? loc.hashCode() : 0);
        result = 31 * result + (alignment != null ? alignment.hashCode() : 0);
        result = 31 * result + (transformation != null ? transformation.hashCode() : 0);
        result = 31 * result + (isRender ? 1 : 0);
        return result;
    }

    public void setEncryptedText(String encryptedText) {
        this.encryptedText = encryptedText;
    }

    @Override
    public String toString() {
        // isRender is not included in this text form.
        return "TextInfo{" +
                "text='" + text + '\'' +
                ", encryptedText='" + JsonUtils.valueToString((Object) encryptedText) + '\'' +
                ", color=" + JsonUtils.valueToString(color) +
                ", numberOfLines=" + JsonUtils.valueToString(numberOfLines) +
                ", size=" + JsonUtils.valueToString(size) +
                ", loc=" + JsonUtils.valueToString(loc) +
                ", alignment='" + JsonUtils.valueToString((Object) alignment) + '\'' +
                ", transformation='" + JsonUtils.valueToString((Object) transformation) + '\'' +
                '}';
    }
}
