/*
 * Keeps a session source together with a string-keyed attribute map that starts empty.
 */
package o

class SessionHolder(private val builder: SessionSource) {
    private val attributes = hashMapOf<String, Any>()

}
