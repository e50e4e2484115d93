/*
 * Abstract map fragment factory whose subclasses must supply the concrete fragment.
 */
package o

abstract class GestureMapFragment(options: MapFragmentOptions, listener: ILocationSourceDelegate):
    MapFragmentFactory(options, listener){

    abstract override fun createFragment(): MapFragment<out MapModel>
}
