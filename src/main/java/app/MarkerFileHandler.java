/*
 * Checks whether a named marker exists for a crash context, and sets one.
 */
package app;

public interface MarkerFileHandler {
    boolean hasMarker(String markerName, CrashContext context);

    boolean setMarker(String markerName, CrashContext context);
}
