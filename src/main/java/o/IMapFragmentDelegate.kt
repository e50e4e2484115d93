/*
 * Reports whether the map toolbar is currently interactive; takes no input.
 */
package o

class IMapFragmentDelegate(private val toolbar: MapToolbar) :
    UseCase<Unit, Boolean> {

    override fun execute(unit: Unit): Boolean =
        toolbar.isInteractive()
}
