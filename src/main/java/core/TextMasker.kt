/*
 * Produces the text to show for a TextView. The classifier picks a category from the view and
 * config, the extractor reads its text, and the formatter masks it for sensitive, input or option
 * categories.
 */
package core

import android.widget.TextView

internal class TextMasker(
    private val masker: TextMaskFormatter = TextMaskFormatter(),
    private val classifier: TextClassifier = TextClassifier(),
    private val extractor: TextExtractor = TextExtractor(),
) : MaskedTextProvider {
    override fun maskedText(
        view: TextView,
        config: MaskingConfig,
    ): String {
        val classification = classifier.classify(view, config)
        val text = extractor.extractText(view)
        // Any other category returns the extracted text unmasked.
        return when (classification) {
            TextClassification.SENSITIVE_TEXT -> masker.mask(text)
            TextClassification.INPUT_TEXT -> masker.mask(text)
            TextClassification.OPTION_TEXT -> masker.mask(text)
            else -> text
        }
    }
}
