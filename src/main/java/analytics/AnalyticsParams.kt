package analytics

/** What an event says about the element it happened on. */
object AnalyticsParams {
    sealed class Click {
        abstract fun params(): List<Pair<String, Any?>>

        class Button(val buttonText: String) : Click() {
            override fun params() = listOf("button_text" to buttonText)
        }
    }
}

/** Names of the parameters the view models add to events. */
enum class AnalyticsParam(val param: String) {
    ERROR("error"),
    IS_SILENT("is_silent"),
}
