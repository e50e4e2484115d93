/*
 * Wraps the AuthRepository singleton in a new AuthStateProviderImpl on each call; because the
 * return type is Any, the registrar's class key sets its registered type.
 */
package o

import kotlin.jvm.internal.Reflection

public class LiteModeFactory : Function2<DiScope, DiParameters, Any> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): Any = create(scope, parameters)

    public fun create(scope: DiScope, parameters: DiParameters): Any {
        val repository: AuthRepository = scope.get(Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null, null)

        return AuthStateProviderImpl(repository)
    }
}
