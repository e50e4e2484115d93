package o

/**
 * Builds a [PanoramaClick] whose client uses [pluginInstaller].
 */
val viewClickFactory: (Scope, Parameters) -> PanoramaClick = { scope, _ ->
    PanoramaClick(
        fragment = scope.resolve(PanoramaFragment::class, ThreadIds.viewFragmentScope(), null),
        client = ClientFactory().newClient(scope.resolve<EngineProvider>(EngineProvider::class, null, null).engine(), pluginInstaller),
        isWatermarked = scope.resolve(WatermarkSettings::class, ThreadIds.watermarkScope(), null),
    )
}
