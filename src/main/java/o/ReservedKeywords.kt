/*
 * Holds a fixed list of reserved feature keywords, exposed to Java callers as a static field.
 */
package o

internal interface ReservedKeywords {
  companion object {
    @JvmField
    val RESERVED_KEYWORDS: List<String> = listOf(
      "push",
      "analytics",
      "message_center",
      "in_app_v2",
      "automation",
      "named_user",
      "location",
      "channel",
      "chat",
      "contact",
      "preference_center",
      "experiment"
    )
  }

}
