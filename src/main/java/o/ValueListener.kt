/*
 * Single-method callback interface that receives an integer value.
 */
package o

interface ValueListener {

    fun onValueChanged(value: Int)
}
