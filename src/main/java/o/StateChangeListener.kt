/*
 * Declares one no-argument callback, onStateChanged, for implementers to receive.
 */
package o

interface StateChangeListener {
	fun onStateChanged()
}
