package app

/**
 * Maps any input to the current value of [target].
 */
class FlagMapper(private val target: StatusFlag) : Mapper<Unit, Boolean> {

    override fun map(input: Unit): Boolean {
        // The input is ignored; each call reads the flag again.
        return target.isSet()
    }
}
