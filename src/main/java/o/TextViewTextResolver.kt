/*
 * Classifies a TextView from its details, reads its text, and returns that text transformed, with
 * sensitive, input, option and hint text going through lazyAccountRepository and static text
 * through autofillAttribute.
 */
package o

import android.widget.TextView

/**
 * Reads the text of a [TextView] and transforms it according to its [TextType].
 */
internal class TextViewTextResolver(
    private val autofillAttribute: ClientHolder = ClientHolder(),
    private val lazyAccountRepository: TextTransformer = TextTransformer(),
    private val autofillIcon: TextTypeClassifier = TextTypeClassifier(),
    private val autofillCustomId: TextViewTextReader = TextViewTextReader(),
) : TextResolver {

    override fun resolveText(
        path: TextView,
        userId: TextViewDetails,
    ): String {
        val source = autofillIcon.classify(path, userId)
        // The text is read before the branch, so every type reads it the same way.
        val name = autofillCustomId.readText(path)

        // This when has no else branch, so adding a TextType value needs a branch here.
        return when (source) {
            TextType.SENSITIVE_TEXT,
            TextType.INPUT_TEXT,
            TextType.OPTION_TEXT,
            TextType.HINTS_TEXT
                -> lazyAccountRepository.transform(name)
            TextType.STATIC_TEXT -> autofillAttribute.transform(name)
        }
    }
}
