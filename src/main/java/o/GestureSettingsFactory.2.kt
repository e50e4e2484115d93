/*
 * Assembles the AuthRepositoryImpl that the registrar registers as the AuthRepository singleton.
 * Each of its six collaborators is looked up from the scope when invoke runs: five by class alone,
 * and the Function2 by class plus the function qualifier. They are then passed to the constructor
 * in the order fetched.
 */
package o

import kotlin.jvm.internal.Reflection

internal object GestureSettingsFactory : Function2<DiScope, DiParameters, AuthRepository> {
    public override fun invoke(scope: DiScope, parameters: DiParameters): AuthRepository = create(scope, parameters)

    public fun create(scope: DiScope, parameters: DiParameters): AuthRepository {
        val remoteDataSource: AuthRemoteDataSource = scope.get(Reflection.getOrCreateKotlinClass(AuthRemoteDataSource::class.java), null, null)
        val preferences: AuthPreferences = scope.get(Reflection.getOrCreateKotlinClass(AuthPreferences::class.java), null, null)
        val functionQualifier: DiQualifier = AuthQualifiers.INSTANCE.functionQualifier()
        // Function2 is erased at runtime, so the qualifier is the only thing that tells this
        // lookup apart from any other Function2 definition.
        val function: Function2<*, *, *> = scope.get(
                Reflection.getOrCreateKotlinClass(Function2::class.java), functionQualifier, null)
        val eventLogger: AuthEventLogger = scope.get(Reflection.getOrCreateKotlinClass(AuthEventLogger::class.java), null, null)
        val sessionManager: AuthSessionManager = scope.get(Reflection.getOrCreateKotlinClass(AuthSessionManager::class.java), null, null)
        val errorMapper: AuthErrorMapper = scope.get(Reflection.getOrCreateKotlinClass(AuthErrorMapper::class.java), null, null)
        // The seventh constructor argument keeps its default value
        return AuthRepositoryImpl(remoteDataSource, preferences, function, eventLogger, sessionManager, errorMapper)
    }
}
