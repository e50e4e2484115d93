/*
 * Enumerates header kinds: four device form factors and OTHER.
 */
package app

@Suppress("unused")
enum class HeaderType {
    MOBILE,
    TABLET,
    TV,
    DESKTOP,
    OTHER
}
