/*
 * Holds a base URL that only the Endpoints object can change.
 */
package app

class LokaliseConfig {
    object Endpoints {
        var baseUrl = "https://ota.lokalise.co/"
            private set
    }
}
