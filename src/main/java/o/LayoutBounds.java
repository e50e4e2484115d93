/*
 * Supplies the far extent that MotionPath compares entry offsets and edges against.
 */
package o;

public interface LayoutBounds {
    int getMaxExtent();
}
