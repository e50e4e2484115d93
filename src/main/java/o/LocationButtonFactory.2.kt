package o

/***
 * Factory for creating [RequestSender] instances.
 *
 * This factory retrieves a [ClickHandler] from the scope and uses it to create a [RequestSender].
 */
object LocationButtonFactory : (ResolutionScope, ResolutionParams) -> RequestSender {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): RequestSender = create(scope, params)

    fun create(scope: ResolutionScope, params: ResolutionParams): RequestSender {
        // Needs the click-qualified handler; an unqualified ClickHandler binding would not match.
        val clickHandler = scope.resolve<ClickHandler>(ClickHandler::class, AppQualifiers.clickQualifier(), null)
        return RequestSender(clickHandler)
    }
}
