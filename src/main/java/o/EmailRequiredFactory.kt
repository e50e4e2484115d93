/*
 * Builds EmailRequired as an EmailRequiredImpl around a ClickListener resolved under
 * Qualifiers.clickListener(). ModuleInitializer registers it as a Factory definition with no
 * qualifier.
 */
package o

internal class EmailRequiredFactory : Function2<Container, Params, EmailRequired> {
    override fun invoke(scope: Container, params: Params): EmailRequired {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): EmailRequired {
        val clickListener: ClickListener = scope.resolve(ClickListener::class, Qualifiers.clickListener(), null)

        return EmailRequiredImpl(clickListener)
    }
}
