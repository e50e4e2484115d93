package o

class ControllerFactory : Function2<Scope, ParametersHolder, UpdateEmailPreferencesUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateEmailPreferencesUseCase {
        // p1.get() infers its type from UpdateEmailPreferencesUseCase's constructor parameter; p2 is ignored.
        return UpdateEmailPreferencesUseCase(p1.get())
    }
}
