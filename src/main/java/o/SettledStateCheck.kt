package o

/**
 * Tells whether the owner's current state is [CartState.Loaded] or [CartState.Failed];
 * the passed state itself is not looked at.
 */
internal class SettledStateCheck(
    private val owner: CartStateHolder
) : suspend (CartState) -> Boolean {

    override suspend fun invoke(cartState: CartState): Boolean = check(cartState)

    public suspend fun check(
        cartState: CartState
    ): Boolean {
        // Any other state gives false; state.value is read on each call, so results follow the
        // current state.
        return owner.state.value is CartState.Loaded ||
            owner.state.value is CartState.Failed
    }
}
