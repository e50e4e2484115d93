/*
 * Deprecated callback with one method for a begin point and one for an end point.
 */
package o;

@Deprecated
public interface BeginEndCallback {
    void onBegin();

    void onEnd();
}
