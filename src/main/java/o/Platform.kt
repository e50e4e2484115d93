/*
 * Enumerates four platforms: Android, browser, React Native and Flutter.
 */
package o

public enum class Platform {
    ANDROID,
    BROWSER,
    REACT_NATIVE,
    FLUTTER
}
