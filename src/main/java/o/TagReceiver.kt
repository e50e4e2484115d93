/*
 * Marker interface with no members, used as a view tag value.
 */
package o

interface TagReceiver
