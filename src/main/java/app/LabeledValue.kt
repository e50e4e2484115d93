/*
 * Pairs a float value with a label that may be null.
 */
package app

data class LabeledValue(val value: Float, val label: String?)
