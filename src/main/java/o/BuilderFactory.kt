/*
 * Builds an `AutocompletePrediction$Builder` from thirteen dependencies resolved out of p0,
 * leaving the second argument unused. ShortcutRegistrar registers this object under
 * ServiceLifetime.Factory as the creator for that type. Every lookup passes null for both extra
 * arguments except the MutableStateFlow lookup.
 */
package o

import kotlinx.coroutines.flow.MutableStateFlow
import o.ILocationSourceDelegate
import o.SpriteStyle
import o.TileOverlay
import o.`AutocompletePrediction$Builder`
import o.`StreetViewPanorama$OnStreetViewPanoramaChangeListener`

public object BuilderFactory: Function2<Os, ExecException, `AutocompletePrediction$Builder`> {
    override fun invoke(p0: Os, p1: ExecException): `AutocompletePrediction$Builder` {
        val registerInstanceAction = p0.resolve(PanoramaChangeSource::class, null, null)
        val registerInstanceAction2 = p0.resolve(StreetNamesOption::class, null, null)
        val registerInstanceAction3 = p0.resolve(PositionSource::class, null, null)
        val registerInstanceAction4 = p0.resolve(SimpleSender::class, null, null)
        val registerInstanceAction5 = p0.resolve(SpriteStyle::class, null, null)
        val registerInstanceAction6 = p0.resolve(RefreshAction::class, null, null)
        val eventDevice = CollectionsJVM.WidgetLocationUpdate()
        // The state flow is the only lookup given a non-null second argument: the value from
        // CollectionsJVM.WidgetLocationUpdate() built just above.
        val stateFlow = p0.resolve(MutableStateFlow::class, eventDevice, null)
        val registerInstanceAction7 = p0.resolve(RotateGesturesOption::class, null, null)
        val registerInstanceAction8 = p0.resolve(ChipIconOption::class, null, null)
        val registerInstanceAction9 = p0.resolve(`StreetViewPanorama$OnStreetViewPanoramaChangeListener`::class, null, null)
        val registerInstanceAction10 = p0.resolve(CameraTargetBounds::class, null, null)
        val registerInstanceAction11 = p0.resolve(TileOverlay::class, null, null)
        val registerInstanceAction12 = p0.resolve(ILocationSourceDelegate::class, null, null)
        // The constructor's parameter order differs from the lookup order. The state flow comes
        // seventh, then CameraTargetBounds, then lookups 7 to 9, and ILocationSourceDelegate comes
        // before TileOverlay. Passing the values in lookup order would put them into the wrong
        // parameters.
        return `AutocompletePrediction$Builder`(registerInstanceAction, registerInstanceAction2, registerInstanceAction3, registerInstanceAction4, registerInstanceAction5, registerInstanceAction6, stateFlow, registerInstanceAction10, registerInstanceAction7, registerInstanceAction8, registerInstanceAction9, registerInstanceAction12, registerInstanceAction11)
    }
}
