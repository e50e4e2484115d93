package o

class ViewResolver(
    private val repository: RichContentRepository
) : `MapsInitializer$Renderer`<Unit, StreetViewPanoramaView?> {

    override suspend operator fun invoke(params: Unit): StreetViewPanoramaView? {
        // Only the first carousel is returned; null when the repository returns none.
        return repository.getCarousels().firstOrNull()
    }
}
