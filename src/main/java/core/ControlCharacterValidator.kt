package core

import kotlin.ranges.IntRange

internal class ControlCharacterValidator constructor(nextLetterValidator: CounterValue.Control) :
    AbstractLetterValidator(nextLetterValidator) {

    /**
     * Fixed at 0 rather than read from the counter's requiredCount as the other validators do.
     */
    override val code: Int = 0

    // Control characters, space and DEL
    private val controlRanges = listOf(
        IntRange(0, 32),
        IntRange(127, 127)
    )

    override val allowedRanges: List<IntRange>
        get() = controlRanges

    override fun createResult(integer: Int?): ValidationResult.Control {
        val settings = counter as CounterValue.Control
        return ValidationResult.Control(settings.setting, integer)
    }

    // Valid only when the text holds none of these characters
    override fun isValid(o: String): Boolean {
        return countMatches(o) == 0
    }

}
