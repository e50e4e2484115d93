package o

/**
 * Factory that builds a [PanoramaClick] from the given scope.
 */
val clickFactory: (Scope, Parameters) -> PanoramaClick = { scope, _ ->
    PanoramaClick(
        fragment = scope.resolve(PanoramaFragment::class, ThreadIds.fragmentScope(), null),
        client = ClientFactory().newClient(scope.resolve<EngineProvider>(EngineProvider::class, null, null).engine(), ClientConfigLambda),
        isWatermarked = scope.resolve(WatermarkSettings::class, ThreadIds.watermarkScope(), null),
    )
}
