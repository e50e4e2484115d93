/*
 * Builds a CardLoader from the SpanStore, ModeState and Initializer that widget supplies by class,
 * fetching each once per invoke call.
 */
package o

public class SetColorFactory : (Scope, Params) -> CardLoader {
    public override fun invoke(widget: Scope, cancelled: Params): CardLoader {
        val isAbstract: SpanStore =
            widget.bindingDelegate(SpanStore::class, null, null)
        val modName: ModeState =
            widget.bindingDelegate(ModeState::class, null, null)
        val assistedAction: Initializer =
            widget.bindingDelegate(Initializer::class, null, null)
        return CardLoader(isAbstract, modName, assistedAction)
    }
}
