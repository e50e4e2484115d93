/*
 * Packs a URL, title and optional settings into an Android Bundle under fixed string keys.
 */
package o

import android.os.Bundle
import androidx.core.os.bundleOf

// Builds the argument bundle from the given values.
fun createArguments(url: String, title: String, scheme: String? = null, resultKey: String? = null, disableNestedScroll: Boolean = false): Bundle {
    // When scheme or resultKey is null, its key is still written, holding a null value.
    return bundleOf(
        "key_url" to url,
        "key_title" to title,
        "key_scheme" to scheme,
        "key_resultKey" to resultKey,
        "key_disableNestedScroll" to disableNestedScroll
    )
}
