package o

/**
 * Returns [callback] unchanged; [items] only has to be non-null.
 */
@Suppress("UNUSED_PARAMETER")
fun callbackFor(
    items: List<ListItem>,
    callback: `SavedStateRegistry$$ExternalSyntheticLambda0`
): `SavedStateRegistry$$ExternalSyntheticLambda0` = callback
