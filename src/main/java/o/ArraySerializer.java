/*
 * Writes an Object array as a JSON array, passing each element to JsonEscaper.writeValue.
 */
package o;

import java.io.IOException;

public final class ArraySerializer implements JsonValueWriter<Object> {
    @Override // o.JsonValueWriter
    public final <E> void writeJson(E value, Appendable appendable, JsonFormatter format) throws IOException {
        format.writeArrayStart(appendable);
        // First-element flag: a separator goes before every element except the first, so two
        // elements get one separator.
        int i = 0;
        for (Object obj : (Object[]) value) {
            if (i != 0) {
                format.writeArraySeparator(appendable);
            } else {
                i = 1;
            }
            JsonEscaper.writeValue(obj, appendable, format);
        }
        format.writeArrayEnd(appendable);
    }
}
