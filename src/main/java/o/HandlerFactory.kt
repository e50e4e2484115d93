/*
 * Builds an EventTypeB whose single constructor argument the scope resolves by inferred type; the
 * parameters go unused.
 */
package o

class HandlerFactory : Function2<Scope, ParametersHolder, EventTypeB> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EventTypeB {
        return EventTypeB(p1.get())
    }
}
