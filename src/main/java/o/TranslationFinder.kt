package o

object TranslationFinder {

    // Returns the first customisation that has an option or a selected option with the given value.
    fun findCustomisation(
        list: List<ProductCustomisation>,
        key: String
    ): ProductCustomisation? = run {
        // List order decides: the first customisation matching either by options or by
        // selectedOption wins.
        list.forEach { productCustomisation: ProductCustomisation ->

            val option = productCustomisation.options.find { option ->
                option.value == key
            }
            if (option != null) {
                return@run productCustomisation
            }
            else {
                if (productCustomisation.selectedOption?.value == key) {
                    return@run productCustomisation
                }
            }
        }
        // Reached when nothing matches, including an empty list.
        null
    }
}
