/*
 * Package-private interface with no methods, usable only as a type tag.
 */
package o;

interface Marker {
}
