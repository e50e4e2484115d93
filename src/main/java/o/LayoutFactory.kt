/*
 * Builds a ScreenLayout by casting the untyped arguments and resolving LayoutSettings and
 * LayoutDelegate from the scope; the parameters argument goes unused.
 */
package o

import kotlin.jvm.functions.Function2

public object LayoutFactory: Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any = createLayout(
        p1 as DiScope,
        p2 as DefinitionParameters
    )

    public fun createLayout(pen: DiScope, parameters: DefinitionParameters) = ScreenLayout(
        pen.bindingDelegate(LayoutSettings::class, null, null) as LayoutSettings,
        pen.bindingDelegate(LayoutDelegate::class, null, null) as LayoutDelegate
    )

}
