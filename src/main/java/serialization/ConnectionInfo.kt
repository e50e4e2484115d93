/*
 * Serializable holder of seven string fields that describe a connection.
 */
package serialization

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionInfo(
    val first: String,
    val host: String,
    val path: String,
    val query: String,
    val token: String,
    val salt: String,
    val password: String
) {
    /**
     * Prints every field, including password and token, under labels that differ from the property
     * names.
     */
    override fun toString(): String =
        "position(asInterface=$first, IPackageStatsObserver=$host, IPackageStatsObserver\$Stub\$dppppp=$path, " +
            "onGetStatsCompleted=$query, IPackageStatsObserver\$Stub=$token, bc00630063c0063c=$salt, " +
            "b006300630063c0063c=$password)"

    companion object {
    }
}
