/*
 * Returns a function that, on each call, fetches fourteen dependencies from widget by class with
 * no qualifier and passes them to AutoReload by position. Nothing is looked up while invoke itself
 * runs. Because the lambda captures widget, the lookups run against it each time the function is
 * called.
 */
package o

/**
 * As an object with no fields, a single instance serves every use and keeps no state between
 * calls.
 */
public object OrientationProviderFactory : (Scope, Params) -> () -> AutoReload {
    /**
     * The AutoReload arguments follow the lookup order exactly, so adding or moving a lookup means
     * keeping that list aligned with AutoReload's parameters. SpanConverter, Tokens and Settings
     * are fetched as star projections.
     */
    public override fun invoke(widget: Scope, cancelled: Params): () -> AutoReload = {
        val basket: Basket = widget.bindingDelegate(Basket::class, null, null)
        val config: Config = widget.bindingDelegate(Config::class, null, null)
        val preferences: Preferences = widget.bindingDelegate(Preferences::class, null, null)
        val locationProvider: LocationProvider =
            widget.bindingDelegate(LocationProvider::class, null, null)
        val capabilities: Capabilities = widget.bindingDelegate(Capabilities::class, null, null)
        val dispatcher: Dispatcher = widget.bindingDelegate(Dispatcher::class, null, null)
        val initializer: Initializer = widget.bindingDelegate(Initializer::class, null, null)
        val tracker: Tracker = widget.bindingDelegate(Tracker::class, null, null)
        val loadBalancer: LoadBalancer = widget.bindingDelegate(LoadBalancer::class, null, null)
        val spanConverter: SpanConverter<*> = widget.bindingDelegate(SpanConverter::class, null, null)
        val session: Session = widget.bindingDelegate(Session::class, null, null)
        val tokens: Tokens<*> = widget.bindingDelegate(Tokens::class, null, null)
        val settings: Settings<*> = widget.bindingDelegate(Settings::class, null, null)
        val eventSource: EventSource = widget.bindingDelegate(EventSource::class, null, null)
        AutoReload(
            basket, config, preferences, locationProvider, capabilities, dispatcher,
            initializer, tracker, loadBalancer, spanConverter, session, tokens, settings, eventSource
        )
    }
}
