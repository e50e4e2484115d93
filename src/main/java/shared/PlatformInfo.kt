package shared

// Names the platform the app reports to the server (risk bodies).
class PlatformInfo {
    fun platform(): String = "Android"
}
