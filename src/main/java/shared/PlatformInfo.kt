package shared

/** The platform name the API expects from this app. */
class PlatformInfo {
    fun platform(): String = "Android"
}
