/*
 * Builds a StreetViewPanoramaCamera from a Span and a MapsInitializer, both resolved from the
 * scope; params are ignored.
 */
package o

class CameraFactory : Function2<ServiceScope,Params,StreetViewPanoramaCamera>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): StreetViewPanoramaCamera = StreetViewPanoramaCamera(
        serviceScope.resolve(Span::class, null, null),
        serviceScope.resolve(MapsInitializer::class, null, null)
    )
}
