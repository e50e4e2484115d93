/*
 * Declares a renderer from Unit to Float whose nested helper passes a source to the binding
 * delegate held statically by MapsInitializer$Renderer.
 */
package o;

import kotlin.Unit;

public interface LocationSource extends MapsInitializer$Renderer<Unit, Float> {
    final class RendererDelegate {
        private static int IPackageStatsObserver = 1;
        private static int IPackageStatsObserver$Stub;

        // Delegates to the renderer's default implementation; the counter updates do not affect it.
        public static void getInitialExpandState(final LocationSource source) {
            // IPackageStatsObserver$Stub is only read here and stays 0, so read is 99 and
            // IPackageStatsObserver becomes 99.
            int read = IPackageStatsObserver$Stub + 99;
            IPackageStatsObserver = read % 128;
            int readParity = read % 2;
            MapsInitializer$Renderer.bindingDelegate.IPackageStatsObserver$Stub(source);
            int remove = IPackageStatsObserver$Stub + 123;
            // Likewise 123 % 128 leaves IPackageStatsObserver at 123 after every call.
            IPackageStatsObserver = remove % 128;
            int removeParity = remove % 2;
        }
    }
}
