package app

class InvertedCondition(flags: ConditionFlags) : FlagCondition<Boolean>(flags) {
    // Passes only when the value is false.
    override fun test(t: Boolean): Boolean = !t
    /**
     * Enabled while bindingDelegate3 is active, independent of the tested value.
     */
    override fun isEnabled(model: SavedStateRegistryLambda): Boolean = model.bindingDelegate3.isActive()
}
