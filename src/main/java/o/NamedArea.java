/*
 * Exposes an area's name together with its rectangular bounds.
 */
package o;

import android.graphics.Rect;

public interface NamedArea {
    String getName();

    Rect getBounds();
}
