package o

class BooleanNegation(parent: BooleanStateSource) :
    ConditionCheck<Boolean>(parent) {

    /**
     * Only tasks that require the flag are affected by this check.
     */
    override fun appliesTo(spec: TaskSpec): Boolean {
        return spec.conditions.requiresFlag()
    }

    override fun acceptsValue(value: Boolean): Boolean {
        // The check passes only when the parent value is false.
        return !value
    }
}
