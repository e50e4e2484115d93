/*
 * A ComponentViewFactory of type EMPTY_VIEW that builds TimeModel$1 views. The secondary
 * constructor unpacks a ComponentSpec into the primary constructor's arguments. buildView hands
 * off to createView, which builds the view and sets its id.
 */
package o

import android.content.Context
import android.view.View

class TabViewFactory(
    attributes: ComponentAttributes?,
    style: ComponentStyle?,
    behavior: ComponentBehavior?,
    actions: List<ComponentAction>?,
    children: List<ChildComponent>?,
    activeIndicatorWidth: ComponentContext,
    rippleColor: ComponentHost
) : ComponentViewFactory(
    ComponentType.EMPTY_VIEW,
    attributes,
    style,
    behavior,
    actions,
    children,
    activeIndicatorWidth,
    rippleColor
) {
    /**
     * The spec's getStub result is passed as the style argument, and the two context objects are
     * forwarded unchanged.
     */
    constructor(
        source: ComponentSpec,
        activeIndicatorWidth: ComponentContext,
        rippleColor: ComponentHost
    ) : this(
        source.attributes(),
        source.getStub(),
        source.behavior(),
        source.actions(),
        source.children(),
        activeIndicatorWidth,
        rippleColor
    )

    override fun buildView(
        context: Context,
        statusCode: ComponentData
    ): View = createView(context, statusCode)

    protected fun createView(
        context: Context,
        statusCode: ComponentData
    ): `TimeModel$1` =
        `TimeModel$1`(context, this).apply {
            // viewId() is called on the factory once for each created view.
            id = viewId()
        }
}
