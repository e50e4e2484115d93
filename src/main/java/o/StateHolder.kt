/*
 * Holds a HeldState given at construction in a read-only property.
 */
package o

class StateHolder(holder: HeldState) {
    val holder: HeldState = holder
}
