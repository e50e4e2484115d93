/*
 * Holds two read-only strings; as a plain class, equality is by reference.
 */
package app

class StringPair(val first: String, val second: String)
