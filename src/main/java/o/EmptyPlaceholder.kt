/*
 * Declares an empty class with only a no-argument constructor.
 */
package o

class EmptyPlaceholder constructor()
