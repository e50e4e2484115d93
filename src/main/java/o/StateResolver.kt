/*
 * Produces a ScreenState by fetching a Function0 under the stateProvider qualifier from the scope
 * and invoking it; the parameters go unused.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

public object StateResolver: Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any = resolve(
        p1 as DiScope,
        p2 as DefinitionParameters
    )

    public fun resolve(pen: DiScope, parameters: DefinitionParameters): ScreenState =
        (pen.bindingDelegate(Function0::class, StateQualifiers.stateProvider() as DiQualifier, null) as Function0<*>).invoke() as ScreenState
}
