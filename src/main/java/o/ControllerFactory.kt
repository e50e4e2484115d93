package o

class ControllerFactory : Function2<Scope, ParametersHolder, MapController> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MapController {
        // p1.get() infers its type from MapController's constructor parameter; p2 is ignored.
        return MapController(p1.get())
    }
}
