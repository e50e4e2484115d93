/*
 * Holds a fixed array of three words as a singleton.
 */
package o

object WordList {
  val words = arrayOf("Welcome", "Green", "Gold")
}
