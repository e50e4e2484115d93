package o

public class ServiceProvider(
  private val scope: Scope) : Function0<EmailPreferencesViewModel> {
  /**
   * Each invoke resolves four dependencies and constructs a fresh EmailPreferencesViewModel.
   */
  override fun invoke(): EmailPreferencesViewModel {
    return EmailPreferencesViewModel(scope.get<UpdateEmailPreferencesUseCase>(), scope.get<GetEmailPreferencesUseCase>(), scope.get<LocationSourceDelegate>(),
        scope.get<RotateGestures>())
  }
}
