package common

import java.text.Normalizer

object TextNormalizer {
    // Decomposes the text (NFD) and drops the resulting combining diacritical marks.
    fun removeDiacritics(data: String) : String {
        val nfdNormalized: String = Normalizer.normalize(data, Normalizer.Form.NFD)
        var doubleRegex: Regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        // For example, "café" becomes "cafe", because the accent is now a separate mark.
        return nfdNormalized.replace(doubleRegex, "")
    }
}
