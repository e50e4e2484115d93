/*
 * JsonBase that writes itself to an Appendable with a given Escaper and may throw IOException.
 */
package o;

import java.io.IOException;

public interface JsonWritable extends JsonBase {
    void writeTo(Appendable appendable, Escaper escaper) throws IOException;
}
