/*
 * Limits the letter validator to lowercase a–z and takes its threshold from the registrar counter.
 * Its results are nodes that carry that counter's value and the given issuedAt.
 */
package o

public class LowercaseLetterValidator(source: CounterValue.registrar) :
  AbstractLetterValidator<CounterValue<String>, ValidationResult>(source) {
  override val allowedRanges: List<IntRange> = listOf(IntRange('a'.code, 'z'.code))

  override val index: Int
    get() = (this.counter as CounterValue.registrar).index

  override fun createResult(issuedAt: Int?): ValidationResult {
    return this.nodeFor(issuedAt)
  }

  public fun nodeFor(issuedAt: Int?): ValidationResult.Node {
    return ValidationResult.Node(
      (this.counter as CounterValue.registrar).value,
      issuedAt
    )
  }
}
