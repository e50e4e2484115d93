/*
 * Describes a container component whose items each pair an ItemInfo with a child ComponentModel,
 * passing the shared settings to ComponentModel as type CONTAINER. The secondary constructor reads
 * those settings from a ComponentSpec, and createView builds a ContainerView tied to this model.
 */
package app

import android.content.Context

class ContainerModel(
    val items: List<Item>,
    overlap: OverlapSpec?,
    defaultValues: DefaultValues?,
    motionScheme: MotionSpec?,
    feedbackEffects: List<FeedbackEffect>?,
    times: List<TimeSpec>?,
    squeakyView: ComponentActions,
    textField: ComponentTracker
) : ComponentModel<ContainerView, ViewType>(
    ComponentType.CONTAINER,
    overlap,
    defaultValues,
    motionScheme,
    feedbackEffects,
    times,
    squeakyView,
    textField
) {

    /**
     * Unpacks each spec getter into the matching primary-constructor argument, so both
     * constructors yield the same model.
     */
    constructor(
        spec: ComponentSpec,
        items: List<Item>,
        squeakyView: ComponentActions,
        textField: ComponentTracker
    ) : this(
        items,
        spec.getOverlap(),
        spec.getDefaultValues(),
        spec.getMotionScheme(),
        spec.getFeedbackEffects(),
        spec.getTimes(),
        squeakyView,
        textField
    )

    data class Item(
        val info: ItemInfo,
        val model: ComponentModel<*, *>
    )

    override fun createView(context: Context, type: ViewType): ContainerView {
        val stack = ContainerView(context, this, type)
        // Each call builds a new view with an id from generateViewId.
        stack.id = generateViewId()
        return stack
    }
}
