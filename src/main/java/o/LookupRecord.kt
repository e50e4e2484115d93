/*
 * Data record pairing a reference with a string key, a parameter map and a flag; toString uses its
 * own labels.
 */
package o

import java.lang.ref.Reference

data class LookupRecord(val reference: Reference<Any>, val key: String, val params: Map<String, Any?>, val flag: Boolean) {
    override fun toString(): String =
        "zzx(asInterface=$reference, b006300630063c0063c=$key, IPackageStatsObserver\$Stub=$params, onGetStatsCompleted=$flag)"
}
