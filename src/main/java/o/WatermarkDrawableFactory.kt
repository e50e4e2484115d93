/*
 * Builds the ChipDrawable from the WatermarkEnabled value bound under the watermark qualifier.
 * OfferWalletInitializer registers it with StatsScope.Singleton and always passes it to
 * prepareEager.
 */
package o

object WatermarkDrawableFactory : (ResolutionScope, ResolutionParams) -> ChipDrawable {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): ChipDrawable = createDrawable(scope, params)
    
    fun createDrawable(scope: ResolutionScope, params: ResolutionParams): ChipDrawable {
        val named = AppQualifiers.watermarkQualifier()
        val enabled = scope.resolve<WatermarkEnabled>(WatermarkEnabled::class, named, null)
        val drawable = ChipDrawable(enabled)
        return drawable
    }
}
