package common

// The reward tier levels the app knows, lowest first.
object TierNames {
    fun getTierNames(): List<String> = listOf("Welcome", "Green", "Gold")
}
