package o

internal object DeviceCallableProvider : (parseOs, parseEventExecutionException) -> Suppliers.Supplied {
    /**
     * The cast throws if the supplier returns any other type; each resolution calls the supplier
     * again.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): Suppliers.Supplied {
        val qualifier = mapId.PlaybackStateCompat()
        // The value comes from a qualified supplier function registered elsewhere.
        val supplier = os.get(Function0::class, qualifier, null) as () -> Any?
        return supplier.invoke() as Suppliers.Supplied
    }
}
