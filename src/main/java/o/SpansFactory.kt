/*
 * Builds a CardService, exposed to callers only as a SpanStore. Its Anchor, CardObserver and
 * PanningPolicy are each fetched from widget by class once per call.
 */
package o

public object SpansFactory : (Scope, Params) -> SpanStore {
    public override fun invoke(widget: Scope, cancelled: Params): SpanStore {
        val tabName: Anchor = widget.bindingDelegate(Anchor::class, null, null)
        val tabColor: CardObserver = widget.bindingDelegate(CardObserver::class, null, null)
        val visitor: PanningPolicy = widget.bindingDelegate(PanningPolicy::class, null, null)
        return CardService(tabName, tabColor, visitor)
    }
}
