package o

import android.os.Bundle

/*
 * A simple wrapper class for collecting string parameters
 * in a bundle
 */
class StringParametersBuilder {

    /*
     * Each parameter passed is stored in this bundle
     */
    val bundle = Bundle()

    /*
     * Adds a string to the current parameters
     */
    fun putString(key: String, value: String) {
        // A repeated key replaces the earlier value, so only the last one is kept.
        bundle.putString(key, value)
    }
}
