/*
 * Builds a TextureBuilder anew on every invoke, because only widget is kept as a field and no
 * result is cached. It makes eighteen lookups. ModeState goes only into a locally built Toolbar,
 * and the other seventeen values plus that Toolbar make up the eighteen constructor arguments.
 */
package o

public class TextureStyleBuilderProvider(
    private val widget: Scope
) : () -> TextureBuilder {
    public override fun invoke(): TextureBuilder {
        // Two String values are needed, so only the qualifier tells them apart: this one uses
        // ThreadIds.threadFor1_18() and the later one ThreadIds.secondaryTextQualifier().
        val isNative: String =
            widget.bindingDelegate(String::class, ThreadIds.threadFor1_18(), null)
        val meshInfo: Config = widget.bindingDelegate(Config::class, null, null)
        val currentOwner: Endpoint = widget.bindingDelegate(Endpoint::class, null, null)
        val owner: Preferences = widget.bindingDelegate(Preferences::class, null, null)
        val isSpecial: LocationProvider =
            widget.bindingDelegate(LocationProvider::class, null, null)
        val modName: ModeState = widget.bindingDelegate(ModeState::class, null, null)
        // Toolbar is made here from modName rather than fetched, and it is passed in place of the
        // ModeState itself.
        val typeComponent: Toolbar = Toolbar(modName)
        val isAbstract: Acceptor = widget.bindingDelegate(Acceptor::class, null, null)
        val isComposite: Dispatcher = widget.bindingDelegate(Dispatcher::class, null, null)
        val parentType: Tracker = widget.bindingDelegate(Tracker::class, null, null)
        val `import`: LoadBalancer = widget.bindingDelegate(LoadBalancer::class, null, null)
        val text: SpanConverter<*> =
            widget.bindingDelegate(SpanConverter::class, null, null)
        val rl: Basket = widget.bindingDelegate(Basket::class, null, null)
        val name: Session = widget.bindingDelegate(Session::class, null, null)
        val bindingDelegate: Tokens<*> = widget.bindingDelegate(Tokens::class, null, null)
        val parentTypeParameters: Settings<*> =
            widget.bindingDelegate(Settings::class, null, null)
        val eventSource: EventSource = widget.bindingDelegate(EventSource::class, null, null)
        val `package`: Initializer =
            widget.bindingDelegate(Initializer::class, null, null)
        val isDefault: String =
            widget.bindingDelegate(String::class, ThreadIds.secondaryTextQualifier(), null)
        // Argument order differs from lookup order: `package` comes ninth after isComposite,
        // isDefault comes eleventh, and rl comes before `import`. Keep this list matched to
        // TextureBuilder's parameters, not to the lookups above.
        return TextureBuilder(
            isNative, meshInfo, currentOwner, owner,
            isSpecial, typeComponent, isAbstract,
            isComposite, `package`, parentType, isDefault,
            rl, `import`, text, name,
            bindingDelegate, parentTypeParameters, eventSource
        )
    }
}
