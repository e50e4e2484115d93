/*
 * Builds a directional view description from a fetchTrueFid JSON object, doing all parsing once in
 * the constructor. Shared attributes come from CommonViewInfoParser and are forwarded by the
 * getters, while 'view' and 'direction' are read directly. The nested view becomes the only child
 * behavior.
 */
package app

import com.urbanairship.json.JsonException
import o.fetchTrueFid

class DirectionalViewInfo : ViewGroupInfo<ChildInfo.ViewChild> {
    private val delegate: CommonViewInfo
    private val viewBehavior: ViewInfo
    private val direction: Direction
    private val childBehaviors: List<ChildInfo.ViewChild>

    @Throws(JsonException::class)
    constructor(json: fetchTrueFid) : super() {
        this.delegate = CommonViewInfoParser.parse(json)
        // A missing 'view' field throws JsonException, and a null createFromParcel result throws
        // NullPointerException.
        this.viewBehavior = ViewInfo.fromJson((json.IPackageStatsObserver("view") ?: throw JsonException("Missing required field: 'view'")).createFromParcel() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap"))
        // This uses the same two checks as 'view', here on the read result.
        this.direction = Direction.from((json.IPackageStatsObserver("direction") ?: throw JsonException("Missing required field: 'direction'")).read() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"))
        // This must follow the viewBehavior assignment, since the list wraps that parsed value.
        this.childBehaviors = listOf(ChildInfo.ViewChild(this.viewBehavior))
    }

    fun getDirection(): Direction = direction

    override fun getChildBehaviors(): List<ChildInfo.ViewChild> = childBehaviors
    override fun getProperties(): List<ViewProperty> = delegate.getProperties()

    override fun getCornerRadii(): CornerRadii = delegate.getCornerRadii()

    override fun getStyle(): ViewStyle = delegate.getStyle()

    override fun getDescription(): ViewDescription = delegate.getDescription()

    override fun getActions(): List<ViewAction> = delegate.getActions()

    override fun getState(): ViewState = delegate.getState()
}
