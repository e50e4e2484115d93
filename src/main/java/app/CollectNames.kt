package app

/**
 * Non-group variants are skipped; with no groups, the result is empty.
 */
class CollectNames {
	
	/**
	 * Lists the patch version of every entry held by the model's grouped variants.
	 */
	suspend operator fun invoke(observer: StatsCatalog.StatsModel): List<String> =
		observer
			.variants
			.filterIsInstance<ProductVariant.Group>()
			.flatMap(ProductVariant.Group::members)
			.map { it.entry.patchVersion }
}
