/*
 * Writes its text form into any Appendable, passing on the Appendable's IOException.
 */
package o;

import java.io.IOException;

public interface TextAppender {
    void appendTo(Appendable out) throws IOException;
}
