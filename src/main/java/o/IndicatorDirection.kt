/*
 * Builds a model from a JsonSource by running separate parsers for shared info, a required flag, a
 * label and attributes. It then answers the CommonInfo and Labeled properties by forwarding each
 * one to the matching parsed part. Any parsing failure surfaces as a JsonException thrown from the
 * constructor.
 */
package o

import com.urbanairship.json.JsonException

class IndicatorDirection @Throws(JsonException::class) constructor(fid: JsonSource) :
    ContainerModel<Children.Item>(null), CommonInfo,
    Labeled {

    private val navigationDelegate: CommonInfo
    private val statusBarSpacer: RequiredInfo
    private val header: Labeled
    val resource: ModelAttributes
    override val childBehaviors: List<Children.Item>

    init {
        // This must be assigned before the child list is built, because the sheetBehavior getter
        // reads this delegate.
        navigationDelegate = InfoParsers.createStub(fid)
        statusBarSpacer = InfoParsers.getStats(fid)
        header = InfoParsers.getHeader(fid)
        resource = ModelAttributes.parse(fid)
        // The list always holds exactly one item, wrapping sheetBehavior even when that value is
        // null.
        val behaviors = listOf(
            Children.Item(sheetBehavior)
        )
        childBehaviors = behaviors
    }

    override val counterOverflowTextColors: List<OverflowColor>
        get() = navigationDelegate.counterOverflowTextColors
    override val cornerRadii: CornerRadii?
        get() = navigationDelegate.cornerRadii
    override val label: String
        get() = header.label
    /**
     * This flag belongs to neither interface and comes from the separately parsed required info.
     */
    val isRequired: Boolean
        get() = statusBarSpacer.isRequired
    override val strokeWidth: StrokeWidth?
        get() = navigationDelegate.strokeWidth
    override val toggleDescription: ToggleDescription?
        get() = navigationDelegate.toggleDescription
    override val sheetBehavior: SheetBehavior?
        get() = navigationDelegate.sheetBehavior
    override val tag: String?
        get() = navigationDelegate.tag
    override val counterMaxLengths: List<MaxLength>
        get() = navigationDelegate.counterMaxLengths
    override val windowInsetsController: InsetsController?
        get() = navigationDelegate.windowInsetsController
}
