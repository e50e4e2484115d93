/*
 * Builds a CardRepository, typed as Anchor, from the ErrorHandler that widget.bindingDelegate
 * returns under ThreadIds.errorHandlerQualifier().
 */
package o

public object AnchorFactory : (Scope, Params) -> Anchor {
    public override fun invoke(widget: Scope, cancelled: Params): Anchor {
        val tabColor: ErrorHandler =
            widget.bindingDelegate(ErrorHandler::class, ThreadIds.errorHandlerQualifier(), null)
        return CardRepository(tabColor)
    }
}
