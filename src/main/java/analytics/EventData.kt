package analytics

/** A tracking record (as opposed to a named analytics event). */
class EventData(val name: String, val attributes: Map<String, Any?> = emptyMap())
