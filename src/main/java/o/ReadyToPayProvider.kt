/*
 * Supplies the () -> ReadyToPay registered in ModuleInitializer as a ReadyToPayFactory that
 * captures the resolving container, so resolution waits until it is invoked.
 */
package o

internal class ReadyToPayProvider : Function2<Container, Params, () -> ReadyToPay> {
    override fun invoke(scope: Container, params: Params): () -> ReadyToPay {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): () -> ReadyToPay {
        return ReadyToPayFactory(scope)
    }
}
