/*
 * Sealed hierarchy with exactly two stateless singleton cases, Primary and Secondary.
 */
package checkout

sealed class Marker {

    object Secondary : Marker() {
    }

    object Primary : Marker() {

    }
}
