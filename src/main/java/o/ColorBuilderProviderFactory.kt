/*
 * Returns a function rather than a StyleBuilder. Nothing is fetched while invoke runs. Each call
 * of the returned function fetches nine dependencies from widget by class alone, with no
 * qualifier, and passes them to StyleBuilder in the order fetched.
 */
package o

public object ColorBuilderProviderFactory : (Scope, Params) -> () -> StyleBuilder {
    /**
     * The lambda captures widget, so every lookup runs against that Scope when the returned
     * function is called, not when invoke returns it.
     */
    public override fun invoke(widget: Scope, cancelled: Params): () -> StyleBuilder = {
        val config: Config = widget.bindingDelegate(Config::class, null, null)
        val spanFormatter: SpanFormatter = widget.bindingDelegate(SpanFormatter::class, null, null)
        val stampFactory: StampFactory = widget.bindingDelegate(StampFactory::class, null, null)
        val identity: Identity = widget.bindingDelegate(Identity::class, null, null)
        val locationProvider: LocationProvider =
            widget.bindingDelegate(LocationProvider::class, null, null)
        val spriteFactory: SpriteFactory = widget.bindingDelegate(SpriteFactory::class, null, null)
        val basket: Basket = widget.bindingDelegate(Basket::class, null, null)
        val settings: Settings<*> = widget.bindingDelegate(Settings::class, null, null)
        val eventSource: EventSource = widget.bindingDelegate(EventSource::class, null, null)
        StyleBuilder(
            config, spanFormatter, stampFactory, identity, locationProvider,
            spriteFactory, basket, settings, eventSource
        )
    }
}
