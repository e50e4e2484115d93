/*
 * Binders that set text, hints, tooltips, prefix or suffix text and toolbar titles from a resource
 * id, each doing nothing unless the id names a string resource. Every accepted id goes through
 * resolveText, which swaps the navigate-up description for the resolver's own resource, logs the
 * entry name and asks ResourceTextResolver for the text by id and name.
 */
package shared

import android.content.res.Resources
import android.view.View
import android.widget.TextView

private const val RESOURCE_STRING = "string"

fun applyTooltipText(view: View, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    view.tooltipText = resolveText(resources, resId)
}

fun applyText(view: TextView, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    view.text = resolveText(resources, resId)
}

fun applyHint(view: TextView, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    view.hint = resolveText(resources, resId)
}

fun applyHint(host: TextInputHost, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    host.hint = resolveText(resources, resId)
}

fun applyPrefixText(host: TextInputHost, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    host.prefixText = resolveText(resources, resId)
}

fun applySuffixText(host: TextInputHost, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    host.suffixText = resolveText(resources, resId)
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun applyTextField(wrapper: TextWrapper, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    // getDeclaredField searches only the wrapper's own runtime class, so a text field inherited
    // from a superclass raises NoSuchFieldException, while isAccessible lets a private field be
    // written.
    val field = wrapper.javaClass.getDeclaredField("text")
    field.isAccessible = true
    field.set(wrapper, resolveText(resources, resId))
}

fun applyToolbarTitles(toolbar: android.widget.Toolbar, resources: Resources, titleResId: Int, subtitleResId: Int) {
    if (isStringResource(resources, titleResId)) {
        toolbar.title = resolveText(resources, titleResId)
    }
    // The title and subtitle are checked separately, so a valid subtitle is still applied when the
    // title id is NO_ID.
    if (isStringResource(resources, subtitleResId)) {
        toolbar.subtitle = resolveText(resources, subtitleResId)
    }
}

fun applyToolbarTitle(toolbar: androidx.appcompat.widget.Toolbar, resources: Resources, resId: Int) {
    if (!isStringResource(resources, resId)) return
    toolbar.title = resolveText(resources, resId)
}

/**
 * Resolves the text for a string resource through [ResourceTextResolver], looked up by its entry name.
 */
private fun resolveText(resources: Resources, resId: Int): CharSequence {
    // The framework's "navigate up" description is swapped for the resolver's own resource.
    val actualResId = if (resources.getResourceEntryName(resId) == "abc_action_bar_up_description") {
        ResourceTextResolver.navigateUpResId()
    } else {
        resId
    }
    // The key is read from actualResId, so for the swapped description it is the entry name of the
    // resolver's resource.
    val key = resources.getResourceEntryName(actualResId)

    DebugLogger.log(
        logType = LogType.SDK,
        message = "EXT: try to get text with key: '$key'"
    )

    return ResourceTextResolver.resolve(actualResId, key)
}

/**
 * The NO_ID test runs first because getResourceTypeName throws Resources.NotFoundException for an
 * id it cannot find.
 */
private fun isStringResource(resources: Resources, resId: Int): Boolean =
    resId != View.NO_ID && RESOURCE_STRING == resources.getResourceTypeName(resId)
