/*
 * Gives a static helper that renders a camera through Renderer.RendererDefaults; the counter
 * arithmetic around the call only rewrites the two static fields and never changes the rendering.
 */
package o;

import kotlin.Unit;

public interface PanoramaCameraRenderer extends Renderer<Unit, Unit> {

    public static final class CameraUtil {
        private static int sIndex;
        private static int sCounter = 1;

        public static void renderCamera(PanoramaCameraRenderer camera) {
            int i = sCounter + 117;
            sIndex = i % 128;
            int i1 = i % 2;
            Renderer.RendererDefaults.render(camera);
            int i2 = sIndex + 119;
            sCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }
}
