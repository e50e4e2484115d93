/*
 * Exposes one int tint blend mode value for callers to read.
 */
package app;

public interface TintBlendModeSource {

    int getTintBlendMode();
}
