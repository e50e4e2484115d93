package app;

/**
 * Declares zoom-in and reset actions, plus a zoom state whose value a helper reads.
 */
public interface ZoomControl extends BaseComponent {
    void onZoomIn();

    void onZoomReset();

    ZoomState zoomState();

    final class ZoomLevelUtils {
        public static long extractValue(ZoomControl control) {
            return control.zoomState().value();
        }
    }
}
