/*
 * Debug categories, each paired with a readable display label.
 */
package o

enum class DebugCategory(val label: String) {
    ANALYTICS("Analytics"),
    FEATURE_FLAGS("Feature flags"),
    GENERAL("General"),
    TEST("Test");
}
