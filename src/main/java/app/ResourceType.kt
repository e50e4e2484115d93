/*
 * Lists resource kinds with their lowercase string values and maps a MIME content type to one of
 * them.
 */
package app

import java.util.Locale

/**
 * Kind of a loaded resource.
 */
public enum class ResourceType(
    internal val value: String
) {
    BEACON("beacon"),

    FETCH("fetch"),

    XHR("xhr"),

    DOCUMENT("document"),

    NATIVE("native"),

    UNKNOWN("unknown"),

    IMAGE("image"),

    JS("js"),

    FONT("font"),

    CSS("css"),

    MEDIA("media"),

    OTHER("other");

    public companion object {
        /**
         * Resolves the resource type from a MIME content type such as "text/css; charset=utf-8".
         */
        public fun fromContentType(
            contentType: String
        ): ResourceType {
            // For "text/css; charset=utf-8", rawType is "text" and subType is "css", giving CSS.
            // Without a '/', both parts are the whole string, so "image" still yields IMAGE.
            val rawType = contentType.substringBefore('/').lowercase(Locale.US)
            val subType = contentType.substringAfter('/').substringBefore(';').lowercase(Locale.US)
            // Only IMAGE, MEDIA, FONT, CSS, JS or NATIVE can result; other text subtypes such as
            // html fall back to NATIVE.
            return when {
                rawType == "image" -> IMAGE

                rawType == "video" || rawType == "audio" -> MEDIA

                rawType == "font" -> FONT

                rawType == "text" && subType == "css" -> CSS

                rawType == "text" && subType == "javascript" -> JS

                else -> NATIVE
            }
        }
    }
}
