/*
 * Resets and the current type go to the inner source, the level to the provider.
 */
package o

class ZoomLevelDelegate(
    private val innerZoomLevel: ZoomLevelSource, private val zoomLevel: ZoomLevelProvider
) : ZoomLevel {

    override fun onZoomReset() {
        innerZoomLevel.resetZoom()
    }

    override fun onSourceReset() {
        innerZoomLevel.resetSource()
    }

    override fun level(): Long {
        return zoomLevel.level()
    }

    override fun currentType(): ZoomType {
        // With no source type, builds one from the provider's base type.
        return innerZoomLevel.currentType() ?: ZoomType(zoomLevel.baseType(), null)
    }
}
