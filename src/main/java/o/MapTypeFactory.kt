/*
 * Returns map-type settings from a new MapTypeProvider each call, ignoring injector and
 * parameters.
 */
package o

internal object MapTypeFactory : Function2<Injector, InjectionParameters, MapTypeSettings> {
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): MapTypeSettings {
        val provider = MapTypeProvider()
        return provider.getMapType()
    }
}
