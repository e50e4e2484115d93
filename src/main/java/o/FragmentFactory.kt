package o

/**
 * Factory that builds a [PanoramaFragment] from the given scope.
 */
val fragmentFactory: (Scope, Parameters) -> PanoramaFragment = { scope, _ ->
    PanoramaFragment(
        resName = scope.resolve(String::class, ThreadIds.nameScope(), null),
        order = scope.resolve(PanoramaOrder::class, null, null),
        displayName = scope.resolve(PanoramaDisplayName::class, null, null),
        serviceUrl = scope.resolve(String::class, ThreadIds.serviceUrlScope(), null),
        contentType = scope.resolve(String::class, ThreadIds.labelScope(), null),
        eTag = scope.resolve(String::class, ThreadIds.textScope(), null),
        url = scope.resolve(String::class, ThreadIds.urlScope(), null),
    )
}
