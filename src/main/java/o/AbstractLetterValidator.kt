/*
 * Accepts a string when enough of its characters fall in code ranges supplied by the subclass,
 * with the subclass's index as the threshold.
 */
package o

import o.FirebaseRemoteConfigServerException

abstract class AbstractLetterValidator<IN: CounterValue<String>, OUT: ValidationResult> constructor(source: IN) : FirebaseRemoteConfigServerException<IN, String, OUT>(source) {

   abstract val index: Int

   abstract val allowedRanges: List<IntRange>

   /** Counts each character of [string] once for every allowed range that contains it. */
   protected fun countLetters(string: String): Int {
      var count = 0
      for (letter in string) {
         for (range in allowedRanges) {
            if (range.contains(letter.code)) {
               count++
            }
         }
      }

      return count
   }

   public override fun validate(input: String): Boolean {
      // Example: with range a..z and index 2, "a1b" counts 2 and passes, while an empty string
      // counts 0.
      return countLetters(input) >= index
   }
}
